/*
 * Wraps DynamicService so that callers pass plain values instead of request bodies. Methods that
 * post JSON build a fastjson object from their arguments, serialize it to a UTF-8 JSON RequestBody
 * and hand it to the matching service method. The others forward their arguments unchanged as
 * query values. Each method returns the service's Observable as is, so the request is made only
 * when the caller subscribes, and the raw ResponseBody is left for the caller to parse. The
 * service reference comes from the ApiDal singleton when the first instance is constructed.
 */
package com.cr.apimodule;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

// 动态
public class DynamicApi {
    /**
     * Created once by getInstance and kept for the life of the process.
     */
    private static DynamicApi instance;
    /**
     * Static but assigned in the constructor, so it stays null until getInstance has run once.
     */
    private static DynamicService mDynamicService;

    /**
     * Synchronized so that concurrent first calls create only one instance; every later call still
     * takes the lock before returning the cached object.
     */
    public static synchronized DynamicApi getInstance() {
        if (instance == null) {
            instance = new DynamicApi();
        }
        return instance;
    }

    private DynamicApi() {
        mDynamicService = ApiDal.getInstance().getDynamicService();
    }

    // 获取动态列表
    public Observable<ResponseBody> getDynamicList(String keyword, int pageNo, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null keyword is stored but left out of the serialized body, since fastjson's
            // default output skips null values.
            jsonObject.put("keyword", keyword);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            // If a put fails, the stack trace is printed and the body is still sent with only the
            // keys added before the failure.
            e.printStackTrace();
        }
        // The body is the object's JSON text encoded as UTF-8, e.g. keyword "a", page 1 and size
        // 10 give an object with keyword "a", pageNo 1 and pageSize 10.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        return mDynamicService.getDynamicList(requestBody);
    }

    // 发布动态
    public Observable<ResponseBody> postDynamic(String content, String img, String audio, String video) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Any of content, img, audio or video may be null; null values are omitted from the
            // posted JSON instead of being sent as null.
            jsonObject.put("content", content);
            jsonObject.put("img", img);
            jsonObject.put("audio", audio);
            jsonObject.put("video", video);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the complete JSON body at info level before sending it.
        Log.i("====", "=======+++json:" + jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        return mDynamicService.postDynamic(requestBody);
    }


    // 转发动态
    public Observable<ResponseBody> shareDynamic(String forwardContent, String forwardObjectId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("forwardContent", forwardContent);
            // The id string is parsed to a number, so "123" is sent as 123. A null or non-numeric
            // id throws NumberFormatException, which the JSONException catch does not handle, so
            // it reaches the caller before any Observable exists.
            jsonObject.put("forwardObjectId", Long.parseLong(forwardObjectId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        return mDynamicService.shareDynamic(requestBody);
    }

    // 删除动态
    public Observable<ResponseBody> delDynamic(String dtId) {
        // Parsed the same way; "42" becomes the query value dtId=42, and a non-numeric id throws
        // before any request is built.
        return mDynamicService.delDynamic(Long.parseLong(dtId));
    }

    // 动态一键已读
    public Observable<ResponseBody> readDynamic(JSONArray jsonArray) {
        // The caller's array is posted as given; nothing here checks or reshapes its elements.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonArray.toString());
        return mDynamicService.readDynamic(requestBody);
    }

    // 获取动态详情
    public Observable<ResponseBody> getDynamicDetail(long dtId) {
        return mDynamicService.getDynamicDetail(dtId);
    }

    // 动态报名
    public Observable<ResponseBody> signUpDynamicAct(long dtId, int operationType) {
        // Both values go unchanged into the query string; no range is checked here.
        return mDynamicService.signUpDynamicAct(dtId, operationType);
    }

    // 获取投票选项
    public Observable<ResponseBody> getTpOption(long dtId) {
        return mDynamicService.getTpOption(dtId);
    }

    // 动态投票选项
    public Observable<ResponseBody> dyVote(long dtId, String option) {
        // The option string is placed in the query string, where Retrofit URL-encodes it.
        return mDynamicService.dyVote(dtId, option);
    }

    // 动态点赞
    public Observable<ResponseBody> likeDynamic(long objectId) {
        return mDynamicService.likeDynamic(objectId);
    }

    // 动态取消点赞
    public Observable<ResponseBody> likeNoDynamic(long objectId) {
        return mDynamicService.likeNoDynamic(objectId);
    }

    // 动态评论列表
    public Observable<ResponseBody> getDyComment1(long objectId, int pageNo, int pageSize) {
        // Top-level list; pageNo and pageSize are forwarded without checking their range.
        return mDynamicService.getDyComment1(objectId, pageNo, pageSize);
    }

    // 动态回复列表
    public Observable<ResponseBody> getDyComment2(long objectId, int pageNo, int pageSize, long parentCommentId) {
        // Same endpoint as getDyComment1; the extra parentCommentId query value is the only
        // difference between the two.
        return mDynamicService.getDyComment2(objectId, pageNo, pageSize, parentCommentId);
    }

    // 评论发布
    public Observable<ResponseBody> postDyComment1(long objectId, String content) {
        // The comment text travels as a URL-encoded query parameter, not in a body, so long text
        // lengthens the URL.
        return mDynamicService.postDyComment1(objectId, content);
    }

    // 回复发布
    public Observable<ResponseBody> postDyComment2(long objectId, String content, long parentCommentId) {
        // Same endpoint as postDyComment1, with parentCommentId added to the query.
        return mDynamicService.postDyComment2(objectId, content, parentCommentId);
    }

    // 他人动态统计
    public Observable<ResponseBody> getAllStatisticsByUser(long userId, int userType) {
        return mDynamicService.getAllStatisticsByUser(userId, userType);
    }

    // 获取用户发布的动态列表
    public Observable<ResponseBody> getUserDynamicList(long userId, int userType, int pageNo, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sent as JSON numbers; the service receives this body in place of query values.
            jsonObject.put("userId", userId);
            jsonObject.put("userType", userType);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        return mDynamicService.getUserDynamicList(requestBody);
    }


    //------------------------------个人主页--------------------------------

    // 获取我的动态数据统计
    public Observable<ResponseBody> getMyStatistics() {
        // Takes no arguments; the user is identified only by the Authorization header that
        // ApiDal's interceptor adds.
        return mDynamicService.getMyStatistics();
    }

    // 个人：获取我的动态列表全部
    public Observable<ResponseBody> getMyDynamicListAll(int pageNo, int pageSize) {
        // The body carries only the two paging keys, e.g. page 2 with size 20 posts pageNo 2 and
        // pageSize 20.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        return mDynamicService.getMyDynamicListAll(requestBody);
    }


    // 个人：获取我的动态下评论列表
    public Observable<ResponseBody> getMyDynamicListComment(int pageNo, int pageSize) {
        // Same paging body as getMyDynamicListAll, posted to the comment-list endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        return mDynamicService.getMyDynamicListComment(requestBody);
    }

    // 个人：获取我的点赞动态列表
    public Observable<ResponseBody> getMyDynamicListLike(int pageNo, int pageSize) {
        // Same two-key body, posted to the liked-article endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        return mDynamicService.getMyDynamicListLike(requestBody);
    }

    // 个人：我的转发列表
    public Observable<ResponseBody> getMyDynamicListShare(int pageNo, int pageSize) {
        // Same two-key body, posted to the share-list endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        return mDynamicService.getMyDynamicListShare(requestBody);
    }

    // 个人：我的的发布列表
    public Observable<ResponseBody> getMyDynamicListPost(int pageNo, int pageSize) {
        // Same two-key body, posted to the publish-list endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        return mDynamicService.getMyDynamicListPost(requestBody);
    }

    // 个人: 获取我点赞过的人
    public Observable<ResponseBody> getMyLikepeopleList(int pageNo, int pageSize) {
        // Paging goes into the query string here, unlike the neighbouring list calls, which post a
        // JSON body.
        return mDynamicService.getMyLikepeopleList(pageNo, pageSize);

    }

    // 个人：我点赞过的人的动态列表
    public Observable<ResponseBody> getMyLikpeopleLikeDynamic(long userId, int userType, int pageNo, int pageSize) {
        // Same four keys as getUserDynamicList, posted to a different endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("userType", userType);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        return mDynamicService.getMyLikpeopleLikeDynamic(requestBody);
    }


    //------------------------------班级相册--------------------------------

    // 班级相册-获取相册列表
    public Observable<ResponseBody> getClassAlbumList(long objectId, int pageNo, int pageSize, int type) {
        // All four values are forwarded unchanged as query parameters; type is not checked here.
        return mDynamicService.getClassAlbumList(objectId, pageNo, pageSize, type);
    }

    // 班级相册-获取相册图片列表
    public Observable<ResponseBody> getClassAlbumPhotoList(long albumId, int pageNo, int pageSize) {
        return mDynamicService.getClassAlbumPhotoList(albumId, pageNo, pageSize);
    }

    // 班级相册-点赞和取消点赞
    public Observable<ResponseBody> likeAlbumPhoto(long objectId) {
        // Liking and unliking are separate calls: this one POSTs, and likeNoAlbumPhoto sends a
        // DELETE for the same objectId.
        return mDynamicService.likeAlbumPhoto(objectId);
    }

    public Observable<ResponseBody> likeNoAlbumPhoto(long objectId) {
        return mDynamicService.likeNoAlbumPhoto(objectId);
    }

    // 班级相册-获取评论与回复
    public Observable<ResponseBody> getAlbumPhotoComment1(long objectId, int pageNo, int pageSize) {
        return mDynamicService.getAlbumPhotoComment1(objectId, pageNo, pageSize);
    }

    /**
     * Same endpoint as getAlbumPhotoComment1, with parentCommentId added to the query.
     */
    public Observable<ResponseBody> getAlbumPhotoComment2(long objectId, int pageNo, int pageSize, long parentCommentId) {
        return mDynamicService.getAlbumPhotoComment2(objectId, pageNo, pageSize, parentCommentId);
    }

    // 班级相册-发布评论与回复
    public Observable<ResponseBody> postAlbumPhotoComment1(long objectId, String content) {
        // Content is sent URL-encoded in the query string, as in postDyComment1.
        return mDynamicService.postAlbumPhotoComment1(objectId, content);
    }

    /**
     * Same endpoint as postAlbumPhotoComment1, with parentCommentId added.
     */
    public Observable<ResponseBody> postAlbumPhotoComment2(long objectId, String content, long parentCommentId) {
        return mDynamicService.postAlbumPhotoComment2(objectId, content, parentCommentId);
    }

    //-------------我的克拉---------------
    // 学生获取所有班级
    public Observable<ResponseBody> getClassList() {
        // No arguments; the class list is resolved from the request headers alone.
        return mDynamicService.getClassList();
    }

    // 班级：获取学生个人基本资料
    public Observable<ResponseBody> getMyselfInfo() {
        // No arguments; the server picks the student from the Authorization header.
        return mDynamicService.getMyselfInfo();
    }


    // 班级：获取学生个人基本资料 -- 修改
    public Observable<ResponseBody> getXsRxQualificationRoster(long id,
                                                               String sfzghPhotosUrl,
                                                               String sfzrxPhotosUrl,
                                                               String studentSignatureUrl) {
        // Despite the get prefix, this posts the id and three URL strings as JSON to the roster
        // edit endpoint. A null URL is left out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("sfzghPhotosUrl", sfzghPhotosUrl);
            jsonObject.put("sfzrxPhotosUrl", sfzrxPhotosUrl);
            jsonObject.put("studentSignatureUrl", studentSignatureUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        // Returns the edit call's Observable; no request is made until it is subscribed.
        return mDynamicService.getXsRxQualificationRoster(requestBody);
    }
}
