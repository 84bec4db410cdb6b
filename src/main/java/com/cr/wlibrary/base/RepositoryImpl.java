/*
 * Builds requests for a remote API and hands each one back as a MutableLiveData that the caller
 * observes for the outcome. Each public method makes a fresh MutableLiveData and packs its
 * arguments in one of two ways: into a HashMap that createRequestBody turns into a JSON body, or
 * as direct arguments to the matching getApiService() call. The call and the live data then go to
 * observeGo, downLoadFile or upLoadFile from BaseModel. List queries mostly send PAGE_SIZE
 * together with the sort pair "DESC"/"createTime". No mutable state is shared between calls; each
 * request has its own live data.
 */
package com.cr.wlibrary.base;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cr.wlibrary.base.bean.basebean.ParamsBuilder;
import com.cr.wlibrary.base.bean.basebean.Resource;
import com.cr.wlibrary.base.bean.basebean.ResponModel;
import com.cr.wlibrary.bean.ActivityBean;
import com.cr.wlibrary.bean.AppLikeAddBean;
import com.cr.wlibrary.bean.AppLikeBean;
import com.cr.wlibrary.bean.BannerBean;
import com.cr.wlibrary.bean.ChapterBean;
import com.cr.wlibrary.bean.CheckUser;
import com.cr.wlibrary.bean.ClassfyBean;
import com.cr.wlibrary.bean.CollectionAddBean;
import com.cr.wlibrary.bean.CollectionBean;
import com.cr.wlibrary.bean.CourseBean;
import com.cr.wlibrary.bean.JiFenBean;
import com.cr.wlibrary.bean.LmxjBean;
import com.cr.wlibrary.bean.MessageBean;
import com.cr.wlibrary.bean.OutBean;
import com.cr.wlibrary.bean.PingLunBean;
import com.cr.wlibrary.bean.ResourceBean;
import com.cr.wlibrary.bean.StudyProgress;
import com.cr.wlibrary.bean.StudyProgressBean;
import com.cr.wlibrary.bean.User;
import com.cr.wlibrary.bean.UserCollectionBean;
import com.cr.wlibrary.bean.VTimeBean;
import com.cr.wlibrary.bean.VersionBean;
import com.cr.wlibrary.common.JSONS;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RepositoryImpl extends BaseModel {
    /**
     * Page size sent to the list endpoints, so each request asks for up to 100 items in one go.
     * getCommentClass and getCommentChapter take their page size from the caller instead.
     */
    public static final int PAGE_SIZE = 100;

    /**
     * Serializes the map with JSONS.toJsonStr and tags it with the JSON media type, since
     * getMediaType(1) selects JSON. Every map-based method below builds its body here.
     */
    private RequestBody createRequestBody(HashMap<String, Object> hashValue) {
        return RequestBody.create(getMediaType(1), JSONS.toJsonStr(hashValue));
    }

    /**获取请求体的类型*/
    private MediaType getMediaType(int type) {
        // Only 1 selects JSON; any other value falls through to multipart. For example, 1 gives
        // "application/json;charset=UTF-8", while 0 or 2 gives
        // "multipart/form-data;charset=UTF-8".
        if (type==1){
            return MediaType.parse("application/json;charset=UTF-8");
        }else {
            return MediaType.parse("multipart/form-data;charset=UTF-8");
        }
    }

    @Override
    public <T> MutableLiveData<T> upLoadFile(Observable observable, MutableLiveData<T> liveData) {
        // Passes null params, which the three-argument overload replaces with
        // ParamsBuilder.build() defaults.
        return upLoadFile(observable, liveData, null);
    }

    @Override
    public <T> MutableLiveData<T> upLoadFile(Observable observable, MutableLiveData<T> liveData, final ParamsBuilder params) {
        // A null builder becomes the default one. The dialog flag and message are read into finals
        // before subscribing, so the lambdas below capture fixed values.
        final ParamsBuilder builder = null == params ? ParamsBuilder.build() : params;
        final boolean isShowDialog = builder.isShowDialog();
        final String loadMsg = builder.getLoadingMessage();
        // The live data is returned at once while the request runs asynchronously. Results arrive
        // later through postValue, so observers must already be attached or will receive the
        // latest value when they attach.
        observable
                .subscribeOn(Schedulers.io())//发起也执行与io线程
                .doOnSubscribe(disposable -> {
                    // A loading Resource is posted only when the builder asks for a dialog.
                    // doOnSubscribe sits below subscribeOn, so it runs on the thread that calls
                    // subscribe, and postValue makes that safe from any thread.
                    if (isShowDialog) {
                        liveData.postValue((T) Resource.loading(loadMsg));
                    }
                })//onSubscribe 方法执行开始之前，执行
                .observeOn(AndroidSchedulers.mainThread())//执行在主线程，接收到数据，在主线程执行
                .subscribe(stringResponse -> {
                    // The unchecked cast assumes T is a Resource type and the emitted item is a
                    // ResponModel. In RxJava 2 a cast failure inside this consumer is routed to
                    // the error consumer below.
                    liveData.postValue((T) Resource.response((ResponModel) stringResponse));
                }, throwable -> {
                    // Any failure becomes Resource.error on the same live data. Because an error
                    // consumer is supplied, failures are not reported as undeliverable to
                    // RxJavaPlugins.
                    liveData.postValue((T) Resource.error((Throwable) throwable));
                });
        return liveData;
    }

    /**
     * 下载文件
     *
     * @param destDir 存储目标目录
     * @param fileName 目标文件名字
     * @param url  远端文件地址
     */
    public MutableLiveData<Resource<File>> downFile(String destDir, String fileName,String url) {
        // Logs the target directory and file name, then the remote address.
        Log.v("下载文件路径",destDir+">>"+fileName);
        Log.v("下载文件路径",url+"远程文件地址");
        File file=new File(fileName);
        MutableLiveData<Resource<File>> liveData = new MutableLiveData();
        // Requests the whole file with no range and lets downLoadFile write it as destDir plus
        // fileName and report through the new live data.
        return downLoadFile(getApiService().downloadFile(url), liveData, destDir, fileName);
    }
    /**
     * Resume overload: note that url comes first here but last in the other downFile, so swapped
     * arguments still compile.
     */
    public MutableLiveData<Resource<File>> downFile(String url,String destDir, String fileName,long currentLength) {
        Log.v("下载文件路径",destDir+">>"+fileName);
        Log.v("下载文件路径",url+"远程文件地址");
        // Range value in HTTP Range syntax asking for everything from byte currentLength onward.
        // For example, 2048 gives "bytes=2048-", and 0 gives "bytes=0-", which asks for the whole
        // file.
        String downloadSize = "bytes=" + currentLength + "-";
        MutableLiveData<Resource<File>> liveData = new MutableLiveData();
        // currentLength is passed on as well, so downLoadFile knows how many bytes are already on
        // disk.
        return downLoadFile(getApiService().downloadFile(url, downloadSize), liveData, destDir, fileName,currentLength);
    }

    /**
     * All five arguments go straight to the service call with no body map.
     */
    public  MutableLiveData<Resource<String>> renameAlbum(String cid,int type,int category,String name,String rename){
        MutableLiveData<Resource<String>> liveData = new MutableLiveData();
        return observeGo(getApiService().renameAlbum(cid,type,category,name, rename), liveData);
    }

    /**
     * Builds the JSON body from username and password plus the fixed literal channel "1".
     */
    public MutableLiveData<Resource<OutBean>> userLogin( String phone, String pwd) {
        MutableLiveData<Resource<OutBean>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        hashMap.put("username",phone);
        hashMap.put("password",pwd);
        hashMap.put("channel","1");
        return observeGo(getApiService().userLogin(createRequestBody(hashMap)), liveData);
    }

    /**
     * tplCode stays an int in the map, unlike the string fields, so the JSON serializer receives
     * an Integer.
     */
    public MutableLiveData<Resource<String>> sendCode(String phone, int tplCode) {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        hashMap.put("mobile",phone);
        hashMap.put("tplCode",tplCode);
        return observeGo(getApiService().sendCode(createRequestBody(hashMap)), liveData);
    }

    /**
     * Sends mobile and smsCode to the phoneLogin endpoint and yields an OutBean, as userLogin
     * does.
     */
    public MutableLiveData<Resource<OutBean>> codeAuth(String mobile, String code) {
        MutableLiveData<Resource<OutBean>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        hashMap.put("mobile",mobile);
        hashMap.put("smsCode",code);
        return observeGo(getApiService().phoneLogin(createRequestBody(hashMap)), liveData);
    }

    public MutableLiveData<Resource<OutBean>> register(String phone, String code) {
        MutableLiveData<Resource<OutBean>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        hashMap.put("phone",phone);
        hashMap.put("code",code);
        return observeGo(getApiService().register(createRequestBody(hashMap)), liveData);
    }

    /**
     * Besides the phone, every call sends the fixed literals "110" for idCardNo and "111" for
     * userName.
     */
    public MutableLiveData<Resource<CheckUser>> checkUserExist(String phone){
        MutableLiveData<Resource<CheckUser>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        hashMap.put("phone",phone);
        hashMap.put("idCardNo","110");
        hashMap.put("userName","111");
        return observeGo(getApiService().checkUserExist(createRequestBody(hashMap)), liveData);
    }

    /**
     * Takes no arguments; the service call alone defines the request.
     */
    public MutableLiveData<Resource<BannerBean>> getBanner(){
        MutableLiveData<Resource<BannerBean>> liveData = new MutableLiveData<>();
        return observeGo(getApiService().getBanner(), liveData);
    }

    public MutableLiveData<Resource<VersionBean>> getVersionInfo(){
        MutableLiveData<Resource<VersionBean>> liveData = new MutableLiveData<>();
        return observeGo(getApiService().getVersionInfo(), liveData);
    }
    /**
     * The response payload is a list of VTimeBean rather than a single bean.
     */
    public MutableLiveData<Resource<List<VTimeBean>>> getStudyRecordList() {
        MutableLiveData<Resource<List<VTimeBean>>> liveData = new MutableLiveData<>();
        return observeGo(getApiService().getStudyRecordList(), liveData);
    }
    /**
     * The string is sent as the JSON body unchanged, without createRequestBody, so the caller must
     * pass text that is already serialized.
     */
    public MutableLiveData<Resource<String>> updateStudyRecordList(String json) {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        return observeGo(getApiService().updateStudyRecordList(RequestBody.create(getMediaType(1), json)), liveData);
    }
    public MutableLiveData<Resource<ActivityBean>> getActivityInfo(){
        MutableLiveData<Resource<ActivityBean>> liveData = new MutableLiveData<>();
        return observeGo(getApiService().getActivityInfo(), liveData);
    }
    public MutableLiveData<Resource<ClassfyBean>> getThematicList(String thematicId, String status) {
        MutableLiveData<Resource<ClassfyBean>> liveData = new MutableLiveData<>();
        // Passes the thematic id and status with PAGE_SIZE and no sort fields.
        return observeGo(getApiService().getThematicList(thematicId, status, PAGE_SIZE), liveData);
    }
    public MutableLiveData<Resource<LmxjBean>> appThematicSub(String thematicId) {
        MutableLiveData<Resource<LmxjBean>> liveData = new MutableLiveData<>();
        // Sorted newest first by createTime, with up to PAGE_SIZE entries.
        return observeGo(getApiService().appThematicSub(thematicId, "DESC", "createTime", PAGE_SIZE), liveData);
    }
    public MutableLiveData<Resource<LmxjBean>> appThematicSubForId(String id) {
        MutableLiveData<Resource<LmxjBean>> liveData = new MutableLiveData<>();
        return observeGo(getApiService().appThematicSubForId(id), liveData);
    }
    public MutableLiveData<Resource<CourseBean>> getCourseList(String classId, String id) {
        MutableLiveData<Resource<CourseBean>> liveData = new MutableLiveData<>();
        // The course list uses the same DESC/createTime sort and PAGE_SIZE, with id as the last
        // argument after them.
        return observeGo(getApiService().getCourseList(classId, "DESC", "createTime", PAGE_SIZE, id), liveData);
    }
    public MutableLiveData<Resource<MessageBean>> getMessageList(int type, int page, String userId) {
        MutableLiveData<Resource<MessageBean>> liveData = new MutableLiveData<>();
        // A type of 0 is sent as null; any other value is turned into a string, e.g. 3 becomes
        // "3". Messages are sorted by receivedTime descending rather than by createTime.
        return observeGo(getApiService().getMessageList(type == 0 ? null : type + "", page, "DESC", userId, "receivedTime", PAGE_SIZE), liveData);
    }
    public MutableLiveData<Resource<JiFenBean>> getJiFenList(String studentNo) {
        MutableLiveData<Resource<JiFenBean>> liveData = new MutableLiveData<>();
        // Points entries for one studentNo, newest createTime first.
        return observeGo(getApiService().getJiFenList(studentNo, "DESC", "createTime", PAGE_SIZE), liveData);
    }
    public MutableLiveData<Resource<CourseBean>> getCourseChapter(int page) {
        MutableLiveData<Resource<CourseBean>> liveData = new MutableLiveData<>();
        return observeGo(getApiService().getCourseChapter(), liveData);
    }
    public MutableLiveData<Resource<CourseBean>> getCourseChapterSubList(String id, String classId) {
        MutableLiveData<Resource<CourseBean>> liveData = new MutableLiveData<>();
        // Sends id and classId with PAGE_SIZE and no sort fields.
        return observeGo(getApiService().getCourseChapterSubList(id, classId, PAGE_SIZE), liveData);
    }
    public MutableLiveData<Resource<CollectionBean>> getMyCollection(String collectType, String userId, int page) {
        MutableLiveData<Resource<CollectionBean>> liveData = new MutableLiveData<>();
        // The collectType and userId filters are combined with the usual DESC/createTime sort and
        // PAGE_SIZE.
        return observeGo(getApiService().getMyCollection(collectType, userId, "DESC", "createTime", PAGE_SIZE), liveData);
    }
    public MutableLiveData<Resource<List<UserCollectionBean>>> getUserCollection(String userId) {
        MutableLiveData<Resource<List<UserCollectionBean>>> liveData = new MutableLiveData<>();
        // Same query shape as getMyCollection without a type filter, returning a list of
        // UserCollectionBean.
        return observeGo(getApiService().getUserCollection(userId, "DESC", "createTime", PAGE_SIZE), liveData);
    }
    public MutableLiveData<Resource<CollectionBean>> myCollectionId(String collectId, String collectType, String userId, int page) {
        MutableLiveData<Resource<CollectionBean>> liveData = new MutableLiveData<>();
        // Narrows the collection query to one collectId, so the result shows whether that item is
        // collected for this user and type.
        return observeGo(getApiService().myCollectionId(collectId, collectType, userId, "DESC", "createTime", PAGE_SIZE), liveData);
    }

    public MutableLiveData<Resource<AppLikeBean>> appLikeListId(String likeId, String likeType, String userId, int page) {
        MutableLiveData<Resource<AppLikeBean>> liveData = new MutableLiveData<>();
        // Same pattern for likes: likeId, likeType and userId select the record.
        return observeGo(getApiService().appLikeListId(likeId, likeType, userId, "DESC", "createTime", PAGE_SIZE), liveData);
    }

    public LiveData<Resource<String>> savePersonalInfo(File file, String nickName) {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        // The part stays null when no file is given, and the request then carries only the
        // nickname.
        MultipartBody.Part part = null;
        if (null != file) {
            // This uses a bare "multipart/form-data" type without the charset that getMediaType
            // adds.
            MediaType mediaType = MediaType.parse("multipart/form-data");
            RequestBody requestBodyPic = RequestBody.create(mediaType, file);
            // Form field "multipartFile", with the file's own name as the uploaded filename.
            part = MultipartBody.Part.createFormData("multipartFile", file.getName(), requestBodyPic);
        }
        Observable instance= getApiService().updateAvatar(nickName, part);
        // Goes through upLoadFile with default ParamsBuilder settings instead of observeGo, so the
        // dialog flag comes from ParamsBuilder.build().
        return upLoadFile(instance, liveData);
    }

    public LiveData<Resource<CollectionAddBean>> collectionAdd(String collectId,
                                                               String collectType, String userId, String cover) {
        MutableLiveData<Resource<CollectionAddBean>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        // collectId is sent under the key "sourceId", and cover below becomes "collectPicUrl".
        hashMap.put("sourceId",collectId);
        hashMap.put("collectType",collectType);
        hashMap.put("userId",userId);
        hashMap.put("collectPicUrl",cover);
        return observeGo(getApiService().collectionAdd(createRequestBody(hashMap)), liveData);
    }

    public LiveData<Resource<AppLikeAddBean>> appLikeAdd(String likeId, String likeType, String userId) {
        MutableLiveData<Resource<AppLikeAddBean>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        // likeId is sent under "sourceId", matching the key collectionAdd uses.
        hashMap.put("sourceId",likeId);
        hashMap.put("likeType",likeType);
        hashMap.put("userId",userId);
        return observeGo(getApiService().appLikeAdd(createRequestBody(hashMap)), liveData);
    }

    public LiveData<Resource<Object>> appLikeDelete(String likeId) {
        MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        // Deletes by a single id passed straight to the service call; the result type is left as
        // Object.
        return observeGo(getApiService().appLikeDelete(likeId), liveData);
    }

    public LiveData<Resource<Object>> appLikeDeleteId(String likeId, String collectType) {
        MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        // Like appLikeDelete, but also passes the collectType to the service call.
        return observeGo(getApiService().appLikeDeleteId(likeId, collectType), liveData);
    }

    public LiveData<Resource<Object>> appCollectionDelete(String collectId) {
        MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        // Removes a collection entry by its id.
        return observeGo(getApiService().appCollectionDelete(collectId), liveData);
    }

    public LiveData<Resource<ChapterBean>> getAppResourceManager(String chapterId) {
        MutableLiveData<Resource<ChapterBean>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        // The chapterId argument is sent under the key "chapterSubId".
        hashMap.put("chapterSubId",chapterId);
        return observeGo(getApiService().getAppResourceManager(createRequestBody(hashMap)), liveData);
    }

    public LiveData<Resource<ResourceBean>> getAppResourceManagerD(String chapterId, String thematicSubId, String resourceId) {
        MutableLiveData<Resource<ResourceBean>> liveData = new MutableLiveData<>();
        // All three ids go with the DESC/createTime sort and PAGE_SIZE; getAppResource below
        // builds the same arguments for a different endpoint.
        return observeGo(getApiService().getAppResourceManagerD(chapterId, thematicSubId, resourceId, "DESC", "createTime", PAGE_SIZE), liveData);
    }

    public LiveData<Resource<List<PingLunBean>>> getCommentClass(String objectId, int pageNo, int pageSize) {
        MutableLiveData<Resource<List<PingLunBean>>> liveData = new MutableLiveData<>();
        // Paging is fully caller-controlled here: pageNo and pageSize are passed through as given.
        return observeGo(getApiService().getCommentClass(objectId, pageNo, pageSize), liveData);
    }

    public LiveData<Resource<List<PingLunBean>>> getCommentChapter(String objectId, int pageNo, int pageSize) {
        MutableLiveData<Resource<List<PingLunBean>>> liveData = new MutableLiveData<>();
        return observeGo(getApiService().getCommentChapter(objectId, pageNo, pageSize), liveData);
    }

    public LiveData<Resource<Object>> addComment(String objectId, String content, String type, String uid) {
        MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        // Body keys are objectId, content, type and userId, with uid renamed to userId.
        hashMap.put("objectId",objectId);
        hashMap.put("content",content);
        hashMap.put("type",type);
        hashMap.put("userId",uid);
        return observeGo(getApiService().addComment(createRequestBody(hashMap)), liveData);
    }

    public LiveData<Resource<Object>> getCommentNum(String objectId, String type) {
        MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        // Sends objectId and type as direct arguments; the count comes back untyped as Object.
        return observeGo(getApiService().getCommentNum(objectId, type), liveData);
    }

    public LiveData<Resource<ResourceBean>> getAppResource(String chapterId, String thematicSubId, String resourceId) {
        MutableLiveData<Resource<ResourceBean>> liveData = new MutableLiveData<>();
        return observeGo(getApiService().getAppResource(chapterId, thematicSubId, resourceId, "DESC", "createTime", PAGE_SIZE), liveData);
    }

    public LiveData<Resource<CourseBean>> getAppStudentCourse(String classId, String id) {
        MutableLiveData<Resource<CourseBean>> liveData = new MutableLiveData<>();
        // Course query by class and id, sorted DESC by createTime with PAGE_SIZE.
        return observeGo(getApiService().getAppStudentCourse(classId, id, "DESC", "createTime", PAGE_SIZE), liveData);

    }

    public LiveData<Resource<OutBean>> getStudyInfo(String id) {
        MutableLiveData<Resource<OutBean>> liveData = new MutableLiveData<>();
        return observeGo(getApiService().getStudyInfo(id), liveData);
    }

    public LiveData<Resource<StudyProgress>> appStudyProgress(String userId) {
        MutableLiveData<Resource<StudyProgress>> liveData = new MutableLiveData<>();
        // Progress for one user, newest createTime first, up to PAGE_SIZE records.
        return observeGo(getApiService().appStudyProgress(userId, "DESC", "createTime", PAGE_SIZE), liveData);
    }

    public LiveData<Resource<Object>> appStudyAdd(String chapterSubId, String learnTotal, String userId) {
        MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        hashMap.put("chapterSubId",chapterSubId);
        // learnTotal is passed as a String, not a number.
        hashMap.put("learnTotal",learnTotal);
        hashMap.put("userId",userId);
        return observeGo(getApiService().appStudyAdd(createRequestBody(hashMap)), liveData);
    }

    public LiveData<Resource<Object>> joinStudy(String id, String userId) {
        MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        // The id argument is sent under the key "classId".
        hashMap.put("classId",id);
        hashMap.put("userId",userId);
        return observeGo(getApiService().joinStudy(createRequestBody(hashMap)), liveData);
    }

    public LiveData<Resource<Object>> bindStudyInfo(String idCard, String name) {
        MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        // Body keys are idCardNo and realName.
        hashMap.put("idCardNo",idCard);
        hashMap.put("realName",name);
        return observeGo(getApiService().bindStudyInfo(createRequestBody(hashMap)), liveData);
    }

    public LiveData<Resource<User>> getUserInfo(String phone) {
        MutableLiveData<Resource<User>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        // The user is looked up by phone through a JSON body rather than a query argument.
        hashMap.put("phone",phone);
        return observeGo(getApiService().getUserInfo(createRequestBody(hashMap)), liveData);
    }

    public LiveData<Resource<Object>> addReadPText(String studyProcessType, String chapterSubId, String chapterId, String thematicSubId, String classId, String picTextKey, String userId) {
        MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        // picTextKey, studyProcessType and userId are always put in the map; the four ids below
        // are added only when non-null. For example, with chapterSubId "a" and classId null, the
        // body has a chapterSubId key and no classId key.
        hashMap.put("picTextKey",picTextKey);
        hashMap.put("studyProcessType",studyProcessType);
        if (chapterSubId!=null){
            hashMap.put("chapterSubId",chapterSubId);
        }
        if (thematicSubId!=null){
            hashMap.put("thematicSubId",thematicSubId);
        }
        if (classId!=null){
            hashMap.put("classId",classId);
        }
        if (chapterId!=null){
            hashMap.put("chapterId",chapterId);
        }
        hashMap.put("userId",userId);
        return observeGo(getApiService().addReadPText(createRequestBody(hashMap)), liveData);
    }

    public LiveData<Resource<Object>> addStudyTime(String studyProcessType, String chapterSubId, String thematicSubId,String id,String classId, String learnTime, String userId,String chapterId) {
        // Logs every argument except chapterId before the body is built.
        Log.v("repository","studyProcessType:"+studyProcessType +" chapterSubId:"+chapterSubId+" thematicSubId:"+
                thematicSubId+" id:"+id + "  classId:"+classId +" learnTime:"+learnTime+" userId:"+userId );
        MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        // id and chapterId are always put, even when null; only chapterSubId, thematicSubId and
        // classId are left out when null.
        hashMap.put("id",id);
        hashMap.put("chapterId",chapterId);
        hashMap.put("studyProcessType",studyProcessType);
        if (chapterSubId!=null){
            hashMap.put("chapterSubId",chapterSubId);
        }
        if (thematicSubId!=null){
            hashMap.put("thematicSubId",thematicSubId);
        }
        if (classId!=null){
            hashMap.put("classId",classId);
        }
        hashMap.put("learnTime",learnTime);
        hashMap.put("userId",userId);
        return observeGo(getApiService().addStudyTime(createRequestBody(hashMap)), liveData);
    }

    public LiveData<Resource<Object>> suggestAdd(String content, int type,String studentNo,String name) {
        MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        hashMap.put("content",content);
        hashMap.put("studentNo",studentNo);
        hashMap.put("name",name);
        // Exactly one flag key is set to 1: type 1 gives suggestType, 2 gives course, and 3 gives
        // interactive. Any other value, such as 0, 4 or a negative number, gives others.
        switch (type){
            case 1:
                hashMap.put("suggestType",1);
                break;
            case 2:
                hashMap.put("course",1);
                break;
            case 3:
                hashMap.put("interactive",1);
                break;
            default:
                hashMap.put("others",1);
                break;
        }
        return observeGo(getApiService().suggestAdd(createRequestBody(hashMap)), liveData);
    }

    public LiveData<Resource<CourseBean>> getBannerManage(int id) {
        MutableLiveData<Resource<CourseBean>> liveData = new MutableLiveData<>();
        // The int id is passed straight through, and the reply is read as a CourseBean.
        return observeGo(getApiService().getBannerManage(id), liveData);
    }

    public LiveData<Resource<Object>> upPlaySum(String resourceId, boolean isSub, String type) {
        MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        // isSub is stored as a Boolean, so it reaches the serializer as a boolean value rather
        // than text.
        hashMap.put("isSub",isSub);
        hashMap.put("resourceId",resourceId);
        hashMap.put("sourceType",type);
        return observeGo(getApiService().upPlaySum(createRequestBody(hashMap)), liveData);
    }

    public LiveData<Resource<StudyProgressBean>> getStudyProgress(String classId, String studentNo, String studyProcessType, String thematicId, String userId) {
        MutableLiveData<Resource<StudyProgressBean>> liveData = new MutableLiveData<>();
        HashMap<String, Object> hashMap=new HashMap<>();
        // All five keys are put unconditionally, unlike addReadPText and addStudyTime, so null
        // arguments are still present in the map.
        hashMap.put("classId",classId);
        hashMap.put("studentNo",studentNo);
        hashMap.put("studyProcessType",studyProcessType);
        hashMap.put("thematicId",thematicId);
        hashMap.put("userId",userId);
        return observeGo(getApiService().getStudyProgress(createRequestBody(hashMap)), liveData);
    }
}
