/*
 * Declares the Retrofit endpoints that DynamicApi calls, each relative to ApiDal.baseUrl and
 * returning the raw response as an RxJava2 Observable. Methods that take a RequestBody send it as
 * the request body unchanged. Every other parameter becomes a URL query value, including comment
 * text and the ids on POST and DELETE calls that carry no body. Several pairs share one path and
 * differ only by an extra parentCommentId query value.
 */
package com.cr.apimodule;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit implements this interface at runtime in ApiDal, and all of its methods share that
 * client's headers and timeouts. None of the paths start with a slash, so each is appended after
 * the base URL's last path segment instead of replacing the base path.
 */
public interface DynamicService {

    // 获取动态列表
    @POST("app/student/dtmain/getDtList")
    Observable<ResponseBody> getDynamicList(@Body RequestBody params);


    // 发布动态
    @POST("app/student/dtmain/addStudentPublishPersonal")
    Observable<ResponseBody> postDynamic(@Body RequestBody requestBody);

    // 转发
    @POST("app/student/dtmain/addPublishPersonalByForward")
    Observable<ResponseBody> shareDynamic(@Body RequestBody requestBody);

    // 删除动态
    @GET("app/student/dtmain/delDt")
    Observable<ResponseBody> delDynamic(@Query("dtId") long dtId);

    // 动态一键已读
    @POST("app/student/dtmain/setRead")
    Observable<ResponseBody> readDynamic(@Body RequestBody jsonArray);

    // 获取动态详情
    @GET("app/student/dtmain/getDtDetails")
    Observable<ResponseBody> getDynamicDetail(@Query("dtId") long dtId);

    // 动态报名
    @GET("app/student/dtmain/baoming")
    Observable<ResponseBody> signUpDynamicAct(@Query("dtId") long dtId, @Query("operationType") int operationType);

    // 获取投票选项
    @GET("app/student/dtmain/getDtTpOptionList")
    Observable<ResponseBody> getTpOption(@Query("dtId") long dtId);

    // 投票
    @GET("app/student/dtmain/toupiao")
    Observable<ResponseBody> dyVote(@Query("dtId") long dtId, @Query("option") String option);

    // 点赞
    @POST("app/student/appLike/dtAdd")
    Observable<ResponseBody> likeDynamic(@Query("objectId") long objectId);

    // 取消点赞
    @DELETE("app/student/appLike/dtDel")
    Observable<ResponseBody> likeNoDynamic(@Query("objectId") long objectId);

    // 评论列表
    @GET("app/student/comment/activityDtList")
    Observable<ResponseBody> getDyComment1(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 回复列表
    @GET("app/student/comment/activityDtList")
    Observable<ResponseBody> getDyComment2(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("parentCommentId") long parentCommentId);

    // 评论
    @POST("app/student/comment/activityDtAdd")
    Observable<ResponseBody> postDyComment1(@Query("objectId") long objectId, @Query("content") String content);

    // 回复
    @POST("app/student/comment/activityDtAdd")
    Observable<ResponseBody> postDyComment2(@Query("objectId") long objectId, @Query("content") String content, @Query("parentCommentId") long parentCommentId);


    // 他人动态数据统计
    @GET("app/student/dtmain/getAllStatisticsByUser")
    Observable<ResponseBody> getAllStatisticsByUser(@Query("userId") long userId, @Query("userType") int userType);

    // 获取用户发布的动态列表
    @POST("app/student/dtmain/selectArticleListByUser")
    Observable<ResponseBody> getUserDynamicList(@Body RequestBody requestBody);

    //------------------------------个人主页--------------------------------

    // 获取我的动态数据统计
    @GET("app/student/dtmain/getMyAllStatistics")
    Observable<ResponseBody> getMyStatistics();

    // 个人：获取我的动态列表全部
    @POST("app/student/dtmain/getMyAllList")
    Observable<ResponseBody> getMyDynamicListAll(@Body RequestBody requestBody);

    // 个人：获取我的动态下评论列表
    @POST("app/student/dtmain/getMyCommentList")
    Observable<ResponseBody> getMyDynamicListComment(@Body RequestBody requestBody);

    // 个人：获取我的点赞动态列表
    @POST("app/student/dtmain/getMyDianzanArticleList")
    Observable<ResponseBody> getMyDynamicListLike(@Body RequestBody requestBody);


    // 个人：我的转发列表
    @POST("app/student/dtmain/getMyShareArticleList")
    Observable<ResponseBody> getMyDynamicListShare(@Body RequestBody requestBody);

    // 个人：我的的发布列表
    @POST("app/student/dtmain/getMyPublishArticleList")
    Observable<ResponseBody> getMyDynamicListPost(@Body RequestBody requestBody);

    // 个人：获取我点赞过的人
    @GET("app/student/dtmain/getMyDianzanUserList")
    Observable<ResponseBody> getMyLikepeopleList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    // 个人：我点赞过的人的动态列表
    @POST("app/student/dtmain/getMyReceiveDianzanArticleList")
    Observable<ResponseBody> getMyLikpeopleLikeDynamic(@Body RequestBody requestBody);

    //------------------------------班级相册--------------------------------

    // 获取班级相册列表
    @GET("app/student/dtmain/getAlbumList")
    Observable<ResponseBody> getClassAlbumList(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type);

    // 获取相册图片列表
    @GET("app/student/dtmain/getAlbumImgListByAlbumId")
    Observable<ResponseBody> getClassAlbumPhotoList(@Query("albumId") long albumId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // 点赞和取消点赞
    @POST("app/student/appLike/albumImgAdd")
    Observable<ResponseBody> likeAlbumPhoto(@Query("objectId") long objectId);

    /**
     * Sends a DELETE carrying only the objectId query value and no body; it pairs with
     * likeAlbumPhoto, which POSTs the same objectId to the add path.
     */
    @DELETE("app/student/appLike/albumImgDel")
    Observable<ResponseBody> likeNoAlbumPhoto(@Query("objectId") long objectId);

    // 获取评论与回复
    @GET("app/student/comment/activityAlbumImgList")
    Observable<ResponseBody> getAlbumPhotoComment1(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Same path as getAlbumPhotoComment1; adding parentCommentId to the query is the only
     * difference, and both take the same pageNo and pageSize values.
     */
    @GET("app/student/comment/activityAlbumImgList")
    Observable<ResponseBody> getAlbumPhotoComment2(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("parentCommentId") long parentCommentId);

    // 发布与回复
    @POST("app/student/comment/activityAlbumImgAdd")
    Observable<ResponseBody> postAlbumPhotoComment1(@Query("objectId") long objectId, @Query("content") String content);

    /**
     * Same path as postAlbumPhotoComment1 with parentCommentId added. The content travels in the
     * query string, so Retrofit URL-encodes it and longer text produces a longer URL.
     */
    @POST("app/student/comment/activityAlbumImgAdd")
    Observable<ResponseBody> postAlbumPhotoComment2(@Query("objectId") long objectId, @Query("content") String content, @Query("parentCommentId") long parentCommentId);

    //-------------我的克拉---------------
    // 学生获取所有班级
    @GET("app/student/appUserInfo/selectStudentAllClass")
    Observable<ResponseBody> getClassList();


    // 班级：获取学生个人基本资料
    @GET("app/student/xs/xsRxQualificationRoster/queryMyselfInfo")
    Observable<ResponseBody> getMyselfInfo();


    // 班级：获取学生个人基本资料 -- 修改
    @POST("app/student/xs/xsRxQualificationRoster/edit")
    public Observable<ResponseBody> getXsRxQualificationRoster(@Body RequestBody requestBody);
}
