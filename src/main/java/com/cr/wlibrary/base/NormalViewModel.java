/*
 * Gives screens one Android view model over the repository returned by getRepository(). Nearly
 * every method hands its arguments unchanged to a repository method of the same or a close name
 * and returns that call's LiveData, so results reach the UI wrapped in Resource. Only two methods
 * do work of their own: downloadFile builds a file name from the URL and always targets
 * SystemConst.fileDownLoadPath, and getStudyProgress logs its arguments before delegating. Four
 * methods add a fixed argument of 1 that callers cannot set. The class keeps no fields, so it
 * holds no state between calls and enforces no order of calls.
 */
package com.cr.wlibrary.base;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cr.wlibrary.base.bean.basebean.Resource;
import com.cr.wlibrary.bean.ActivityBean;
import com.cr.wlibrary.bean.AppLikeAddBean;
import com.cr.wlibrary.bean.AppLikeBean;
import com.cr.wlibrary.bean.BannerBean;
import com.cr.wlibrary.bean.ChapterBean;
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
import com.cr.wlibrary.common.SystemConst;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed on RepositoryImpl so that getRepository() returns the type that carries every request
 * method used below. Because nothing is stored here, callers must keep the returned LiveData
 * themselves.
 */
public class NormalViewModel extends BaseViewModel<RepositoryImpl> {
    /**
     * Only hands the Application to the superclass; no other setup happens here.
     */
    public NormalViewModel(@NonNull Application application) {
        super(application);
    }

    /*下载文件*/
    public MutableLiveData<Resource<File>> downloadFile(String url) {
        // The last '/' marks where the name starts. A url with no '/' gives -1, and the next line
        // then throws StringIndexOutOfBoundsException; a null url throws NullPointerException
        // here.
        int pos = url.lastIndexOf("/");
        String fileName = url.substring(pos);
        // Unlike the other methods, this one returns MutableLiveData, matching what downFile gives
        // back.
        return getRepository().downFile(SystemConst.fileDownLoadPath, fileName, url);
    }


    /*保存个人信息接口*/
    public LiveData<Resource<String>> savePersonalInfo(File file, String nickName) {
        // The picture file and the nickname go out together in one request, so a screen that
        // changes only one of them still sends both.
        return getRepository().savePersonalInfo(file, nickName);
    }

    /*专题列表*/
    public LiveData<Resource<ClassfyBean>> getThematicList(String thematicId, String status) {
        return getRepository().getThematicList(thematicId,status);
    }

    /*获取专题列表和详情列表*/
    public LiveData<Resource<LmxjBean>> appThematicSub(String thematicId) {
        return getRepository().appThematicSub(thematicId);
    }

    /*获取专题列表和详情列表*/
    public LiveData<Resource<LmxjBean>> appThematicSubForId(String thematicId) {
        return getRepository().appThematicSubForId(thematicId);
    }


    /*Home页面banner*/
    public LiveData<Resource<BannerBean>> getBanner() {
        return getRepository().getBanner();
    }

    /*检测版本信息*/
    public LiveData<Resource<VersionBean>> getVersionInfo() {
        return getRepository().getVersionInfo();
    }

    /*获取学习记录*/
    public LiveData<Resource<List<VTimeBean>>> getStudyRecordList() {
        return getRepository().getStudyRecordList();
    }

    /*添加更新学习记录*/
    public LiveData<Resource<String>> updateStudyRecordList(String json) {
        return getRepository().updateStudyRecordList(json);
    }

    /*获取活动信息*/
    public LiveData<Resource<ActivityBean>> getActivityInfo() {
        return getRepository().getActivityInfo();
    }

    /*Home页面专题请求接口*/
    public LiveData<Resource<CourseBean>> getBannerManage(int id) {
        return getRepository().getBannerManage(id);
    }

    /*课程列表*/
    public LiveData<Resource<CourseBean>> getCourseList(String classId,String id){
        return getRepository().getCourseList(classId,id);
    }

    /*消息列表*/
    public LiveData<Resource<MessageBean>> getMessageList(int type,int page,String userId){
        // page is a plain int, so any paging state lives with the caller.
        return getRepository().getMessageList(type,page,userId);
    }

    /*积分列表*/
    public LiveData<Resource<JiFenBean>> getJiFenList(String studentNo){
        return getRepository().getJiFenList(studentNo);
    }

    /*获取章节列表*/
    public LiveData<Resource<CourseBean>> getCourseChapter(){
        // Takes no parameters and always sends the fixed 1, so every caller makes the same
        // request.
        return getRepository().getCourseChapter(1);
    }

    /*获取章节子列表*/
    public LiveData<Resource<CourseBean>> getCourseChapterSubList(String id,String classId) {
        return getRepository().getCourseChapterSubList(id, classId);
    }

    /*根据id查询用户是否收藏*/
    public LiveData<Resource<CollectionBean>> getMyCollection(String collectType,String userId){
        // The trailing 1 is fixed here; only collectType and userId vary from call to call.
        return getRepository().getMyCollection(collectType,userId,1);
    }

    /*根据用户id，查询用户收藏列表*/
    public LiveData<Resource<List<UserCollectionBean>>> getUserCollection(String userId){
        return getRepository().getUserCollection(userId);
    }

    /*根据collectId，collectType,查询收藏信息ID
    判断用户是否有收藏*/
    public LiveData<Resource<CollectionBean>> myCollectionId(String collectId,String collectType,String userId){
        // The same fixed 1 is added after the three caller-supplied values.
        return getRepository().myCollectionId(collectId,collectType, userId,1);
    }

    /*检测用户是否有点赞功能*/
    public LiveData<Resource<AppLikeBean>> appLikeListId(String collectId,String likeType,String userId){
        // The fixed 1 follows the three caller-supplied values, as in myCollectionId.
        return getRepository().appLikeListId(collectId,likeType,userId,1);
    }

    /*用户收藏增加*/
    public LiveData<Resource<CollectionAddBean>> collectionAdd(String collectId,String collectType,String userId,String cover){
        return getRepository().collectionAdd(collectId,collectType,userId,cover);
    }

    /*app 点赞添加接口*/
    public LiveData<Resource<AppLikeAddBean>> appLikeAdd(String likeId,String likeType,String userId){
        return getRepository().appLikeAdd(likeId,likeType,userId);
    }

    /*根据点赞id删除点赞*/
    public LiveData<Resource<Object>> appLikeDelete(String likeId){
        return getRepository().appLikeDelete(likeId);
    }

    /*根据id删除点赞*/
    public LiveData<Resource<Object>> appLikeDeleteId(String likeId,String collectType){
        return getRepository().appLikeDeleteId(likeId,collectType);
    }

    /*收藏信息删除*/
    public LiveData<Resource<Object>> appCollectionDelete(String likeId){
        return getRepository().appCollectionDelete(likeId);
    }

    /*资源播放列表*/
    public LiveData<Resource<ChapterBean>> getAppResourceManager(String chapterId){
        return getRepository().getAppResourceManager(chapterId);
    }

    /*播放视频接口*/
    public LiveData<Resource<ResourceBean>> getAppResourceManagerD(String chapterId,String thematicSubId,String resourceId){
        return getRepository().getAppResourceManagerD(chapterId,thematicSubId, resourceId);
    }


    /*根据课程获取评论信息*/
    public LiveData<Resource<List<PingLunBean>>> getCommentClass(String objectId, int pageNo, int pageSize){
        // pageNo and pageSize are forwarded as given, so paging through comments means calling
        // again with a new pageNo.
        return getRepository().getCommentClass(objectId, pageNo, pageSize);
    }

    /*根据科目获取评论信息*/
    public LiveData<Resource<List<PingLunBean>>> getCommentChapter(String objectId,int pageNo, int pageSize){
        return getRepository().getCommentChapter(objectId,pageNo,pageSize);
    }

    /*增加评论信息*/
    public LiveData<Resource<Object>> addComment(String objectId, String content, String type, String uid){
        return getRepository().addComment(objectId,content,type,uid);
    }

    /*获取评论数*/
    public LiveData<Resource<Object>> getCommentNum(String objectId,String type){
        return getRepository().getCommentNum(objectId,type);
    }

    /*资源播放列表*/
    public LiveData<Resource<ResourceBean>> getAppResource(String chapterId,String thematicSubId,String resourceId){
        return getRepository().getAppResource(chapterId,thematicSubId,resourceId);
    }


    /*课程学习列表*/

    public LiveData<Resource<CourseBean>> getAppStudentCourse(String classId, @Nullable String id){
        // id is annotated @Nullable and is forwarded as is; this method does no null check.
        return getRepository().getAppStudentCourse(classId,id);
    }

    /*查询学号下的课程记录 外部接入接口*/
    @NotNull
    public LiveData<Resource<OutBean>> getStudyInfo(@Nullable String id){
        // A null id is allowed and passed on unchanged. The returned LiveData itself is marked
        // @NotNull.
        return getRepository().getStudyInfo(id);
    }

    /*外部加入学习列表*/
    public LiveData<Resource<Object>> joinStudy(@NotNull String id,String userId){
        // id is marked @NotNull while userId carries no annotation; neither value is checked
        // before it is sent.
        return getRepository().joinStudy(id,userId);
    }

    /*查询学习进度*/
    public LiveData<Resource<StudyProgress>> appStudyProgress(String userId){
        return getRepository().appStudyProgress(userId);
    }

    /*根据手机号查询用户信息*/
    @NotNull
    public LiveData<Resource<User>> getUserInfo(String phone){
        return getRepository().getUserInfo(phone);
    }

    /*添加课程学习视频进度*/
    public LiveData<Resource<Object>> appStudyAdd(String chapterSubId,String learnTotal,String userId){
        return getRepository().appStudyAdd(chapterSubId,learnTotal,userId);
    }
    /*图文添加记录*/
    @NotNull
    public LiveData<Resource<Object>> addReadPText(String studyProcessType,String chapterSubId,String chapterId,String thematicSubId,String classId,String picTextKey,String userId){
        // The repository takes these arguments in exactly this order; chapterId is third here.
        return getRepository().addReadPText(studyProcessType,chapterSubId,chapterId,thematicSubId,classId,picTextKey, userId);
    }
    /*添加学习时长*/
    @NotNull
    public LiveData<Resource<Object>> addStudyTime(String studyProcessType,String chapterSubId,String thematicSubId,String id,String classId,String learnTime,String userId,String chapterId){
        // In this call chapterId is the last argument, not the third as in addReadPText, so the
        // two calls must not be reordered alike.
        return getRepository().addStudyTime(studyProcessType, chapterSubId, thematicSubId, id, classId, learnTime, userId,chapterId);
    }

    /*意见反馈*/
    public LiveData<Resource<Object>> suggestAdd(@NotNull String content, int type, String studentNo,String name){
        // content is marked @NotNull, and type is an int rather than a String like the type
        // arguments elsewhere.
        return getRepository().suggestAdd(content, type, studentNo,name);
    }


/*外部绑定接口*/
    public LiveData<Resource<Object>> bindStudyInfo(String idCard,String name){
        return getRepository().bindStudyInfo(idCard,name);
    }

    /*验证码认证*/
    public LiveData<Resource<OutBean>> codeAuth(String mobile,String code){
        return getRepository().codeAuth(mobile,code);
    }

    /*修改播放量*/
    public LiveData<Resource<Object>> upPlaySum(String resourceId,boolean isSub,String type){
        // isSub is passed through unchanged; no branching on it happens in this class.
        return getRepository().upPlaySum(resourceId,isSub,type);
    }



    /*查看课程或者专题学习完成进度*/
    public LiveData<Resource<StudyProgressBean>> getStudyProgress(String classId,String studentNo,String studyProcessType,String thematicId,String userId){
        // Logs all five arguments at verbose level under the tag viewModel before the request. A
        // null argument shows up as the text null in the log and does not fail here.
        Log.v("viewModel","classId:"+classId+" studentNo:"+studentNo+" studyProcessType:"+studyProcessType+"  thematicId:"+thematicId+" userId:"+userId);
        // The arguments are passed in the same order they were logged in.
        return getRepository().getStudyProgress(classId,studentNo,studyProcessType,thematicId,userId);
    }

}
