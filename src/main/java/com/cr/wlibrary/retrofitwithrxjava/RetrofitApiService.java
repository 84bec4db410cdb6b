/*
 * Declares the Retrofit endpoints of the app's backend, each returning an RxJava Observable that
 * sends its HTTP request once subscribed and emits the parsed reply. Most endpoints are wrapped in
 * the ResponModel envelope with a typed payload, while renameAlbum and both downloadFile overloads
 * hand back the raw ResponseBody. List-style GET calls use the order, column and pageSize query
 * keys for sorting and paging. POST calls take a prebuilt RequestBody, except the profile edits,
 * which send multipart parts, and the suggestion and album-rename calls, which send form fields.
 * Query and field keys come from the annotation strings, not from the Java parameter names, so a
 * parameter such as sourceId can carry the collectType key. Paths that start with a slash replace
 * any path in the base URL, while the relative album path is appended to it.
 */
package com.cr.wlibrary.retrofitwithrxjava;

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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 网络请求接口
 */
public interface RetrofitApiService {

   //提交登录信息
   @GET("/rgs-Server/sys/login")
   Observable<ResponModel<Object>> messageList(
           @Query("pageNo") int pageNo,
           @Query("status") int status
   );

   // 我的收藏
   @GET("/rgs-Server/rgs/appCollection/myList")
   Observable<ResponModel<List<UserCollectionBean>>> getUserCollection(
           @Query("userId") String userId,
           @Query("order") String desc,
           @Query("column") String collect_time,
           @Query("pageSize") int pageSize
   );

   //消息列表
   @GET("/rgs-Server/rgs/appUserMsg/list")
   Observable<ResponModel<MessageBean>> getMessageList(
           @Query("type") String pageNo,
           @Query("page") int status,
           @Query("order") String desc,
           @Query("userid") String userid,
           @Query("column") String colu,
           @Query("pageSize") int pageSize
   );

   //我的收藏
   @GET("/rgs-Server/rgs/appCollection/list")
   Observable<ResponModel<Object>> myCollection(
           @Query("pageNo") int pageNo,
           @Query("collectType") int collectType
   );

   // 我的收藏
   @GET("/rgs-Server/rgs/appCollection/list")
   Observable<ResponModel<CollectionBean>> myCollectionId(
           @Query("sourceId") String sourceId,
           @Query("collectType") String collectType,
           @Query("userId") String userId,
           @Query("order") String order,
           @Query("column") String column,
           @Query("pageSize") int pageSize
   );

   //发送验证码
   @POST("/rgs-Server/sys/sms/sendMessage")
   Observable<ResponModel<Object>> sendCode(
           @Body RequestBody body);

   //检查用户是否存在
   @POST("/rgs-Server/sys/checkUserExist")
   Observable<ResponModel<CheckUser>> checkUserExist(
           @Body RequestBody body);

   //通过手机号直接登录
   @POST("/rgs-Server/sys/phoneLogin")
   Observable<ResponModel<OutBean>> phoneLogin(
           @Body RequestBody str);

   //通过用户名密码登录
   @POST("/rgs-Server/sys/login")
   Observable<ResponModel<OutBean>> userLogin(
           @Body RequestBody str);

   //注册
   @POST("/rgs-Server/sys/registerUser")
   Observable<ResponModel<OutBean>> register(
           @Body RequestBody str);

   //绑定学号
   @POST("/rgs-Server/sys/bindStudyInfo")
   Observable<ResponModel<Object>> bindStudyInfo(
           @Body RequestBody str);

   //获取用户信息
   @POST("/rgs-Server/sys/getUserInfo")
   Observable<ResponModel<User>> getUserInfo(
           @Body RequestBody str);

   //修改用户名称
   @Multipart
   @POST("/rgs-Server/sys/savePersonalInfo")
   Observable<ResponModel<String>> updateNickName(@Part("nickName") String nickName);

   //修改用户头像
   @Multipart
   @POST("/rgs-Server/sys/savePersonalInfo")
   Observable<ResponModel<String>> updateAvatar(@Part("nickName") String nickName,
                                                @Part MultipartBody.Part file);


   //版本信息
   @GET("/rgs-Server/version/islatest/1")
   Observable<ResponModel<VersionBean>> getVersionInfo();

   //活动信息
   @GET("/rgs-Server/activity/status")
   Observable<ResponModel<ActivityBean>> getActivityInfo();


   //我的收藏
   @GET("/rgs-Server/rgs/appCollection/list")
   Observable<ResponModel<CollectionBean>> getMyCollection(
           @Query("collectType") String sourceId,
           @Query("userId") String collectType,
           @Query("order") String userId,
           @Query("column") String order,
           @Query("pageSize") int column
   );

   //获取除专题分类外的课程信息
   @GET("/rgs-Server/rgs/appStudentCourse/list")
   Observable<ResponModel<CourseBean>> getAppStudentCourse(
           @Query("classId") String sourceId,
           @Query("userId") String collectType,
           @Query("order") String userId,
           @Query("column") String order,
           @Query("pageSize") int column
   );

   //扫描课程
   @POST("/rgs-Server/rgs/appStudentCourse/add")
   Observable<ResponModel<Object>> joinStudy(
           @Body RequestBody str);

   //删除点赞
   @DELETE("/rgs-Server/rgs/appLike/delete")
   Observable<ResponModel<Object>> appLikeDeleteId(
           @Query("id") String ids,
           @Query("collectType") String type
   );

   //添加点赞
   @POST("/rgs-Server/rgs/appLike/add")
   Observable<ResponModel<AppLikeAddBean>> appLikeAdd(
           @Body RequestBody str);

   //获取点赞信息
   @GET("/rgs-Server/rgs/appLike/list")
   Observable<ResponModel<AppLikeBean>> appLikeListId(
           @Query("sourceId") String sourceId,
           @Query("likeType") String type,
           @Query("userId") String userId,
           @Query("order") String order,
           @Query("column") String column,
           @Query("pageSize") int pageSize
   );

   //批量删除点赞信息
   @DELETE("/rgs-Server/rgs/appLike/deleteBatch")
   Observable<ResponModel<Object>> appLikeDelete(
           @Query("ids") String ids
   );

   //评论数量
   @GET("/rgs-Server/comment/count")
   Observable<ResponModel<Object>> getCommentNum(
           @Query("objectId") String ids,
           @Query("type") String type
   );

   //获取出章节评论
   @GET("/rgs-Server/comment/ChapterSubList")
   Observable<ResponModel<List<PingLunBean>>> getCommentChapter(
           @Query("objectId") String ids,
           @Query("pageNo") int pageNo,
           @Query("pageSize") int pageSize
   );

   //获取课程评论
   @GET("/rgs-Server/comment/classList")
   Observable<ResponModel<List<PingLunBean>>> getCommentClass(
           @Query("objectId") String ids,
           @Query("pageNo") int pageNo,
           @Query("pageSize") int pageSize
   );

   //添加评论
   @POST("/rgs-Server/comment")
   Observable<ResponModel<Object>> addComment(
           @Body RequestBody str);

   //已上课上程
   @GET("/rgs-Server/rgs/appClass/list")
   Observable<ResponModel<CourseBean>> getCourseList(
           @Query("classId") String classid,
           @Query("order") String order,
           @Query("column") String column,
           @Query("pageSize") int pageSize,
           @Query("id") String id
   );

   //上课 任务 资源
   @GET("/rgs-Server/rgs/appChapter/list")
   Observable<ResponModel<CourseBean>> getCourseChapter();

   //上课 任务 -课节
   @GET("/rgs-Server/rgs/appChapterSub/list")
   Observable<ResponModel<CourseBean>> getCourseChapterSubList(
           @Query("classId") String classId,
           @Query("id") String id,
           @Query("pageSize") int pageSize
   );

   //专题分类
   @GET("/rgs-Server/rgs/appThematic/list")
   Observable<ResponModel<ClassfyBean>> getThematicList(
           @Query("id") String classId,
           @Query("status") String id,
           @Query("pageSize") int pageSize
   );

   //分类专题
   @GET("/rgs-Server/rgs/appThematicSub/list")
   Observable<ResponModel<LmxjBean>> appThematicSub(
           @Query("thematicId") String thematicId,
           @Query("order") String order,
           @Query("column") String column,
           @Query("pageSize") int pageSize
   );

   //根据id获取分类专题
   @GET("/rgs-Server/rgs/appThematicSub/list")
   Observable<ResponModel<LmxjBean>> appThematicSubForId(
           @Query("id") String id
   );

   //Banner
   @GET("/rgs-Server/rgs/appBannerInfo/list")
   Observable<ResponModel<BannerBean>> getBanner();

   //BannerManager
   @GET("/rgs-Server/rgs/appBannerManager/list")
   Observable<ResponModel<CourseBean>> getBannerManage(
           @Query("bannerId") int id);

   //根据banner 分类id
   @GET("/rgs-Server/rgs/appResource/list")
   Observable<ResponModel<ResourceBean>> getAppResource(
           @Query("chapterSubId") String id,
           @Query("thematicSubId") String THEMATICSUB_ID,
           @Query("id") String resid,
           @Query("order") String BannerStatus,
           @Query("column") String column,
           @Query("pageSize") int pageSize
   );

   //app _rgs_ resource
   @POST("/rgs-Server/rgs/appResourceManager/list")
   Observable<ResponModel<ChapterBean>> getAppResourceManager(
           @Body RequestBody str);

   //app _rgs_ resource
   @GET("/rgs-Server/rgs/appResourceManager/list")
   Observable<ResponModel<ResourceBean>> getAppResourceManagerD(
           @Query("chapterSubId") String id,
           @Query("thematicSubId") String THEMATICSUB_ID,
           @Query("resourceId") String resid,
           @Query("order") String BannerStatus,
           @Query("column") String column,
           @Query("pageSize") int pageSize
   );

   //学习进度
   @GET("/rgs-Server/rgs/appStudyProgress/list")
   Observable<ResponModel<StudyProgress>> appStudyProgress(
           @Query("userId") String id,
           @Query("order") String THEMATICSUB_ID,
           @Query("column") String resid,
           @Query("pageSize") int pageSize
   );

   //获取学号信息
   @GET("/rgs-Server/rgs/appStudyInfo/list")
   Observable<ResponModel<OutBean>> getStudyInfo(
           @Query("userId") String userid
   );


   //建议
   @FormUrlEncoded
   @POST("/rgs-Server/rgs/appSuggest/add")
   Observable<ResponModel<String>> addSuggestion(@Field("content") String content);

   //批量删除收藏记录
   @DELETE("/rgs-Server/rgs/appCollection/deleteBatch")
   Observable<ResponModel<Object>> appCollectionDelete(
           @Query("ids") String ids
   );

   //添加收藏
   @POST("/rgs-Server/rgs/appCollection/add")
   Observable<ResponModel<CollectionAddBean>> collectionAdd(
           @Body RequestBody str);

   // 课程积分列表
   @GET("/rgs-Server/rgs/appScoreDetail/list")
   Observable<ResponModel<JiFenBean>> getJiFenList(
           @Query("studentNo") String studentNo,
           @Query("order") String order,
           @Query("column") String column,
           @Query("pageSize") int pageSize
   );

   //学习记录列表
   @GET("/rgs-Server/rgs/appStudyRecord/appAndroidStudyRecordList")
   Observable<ResponModel<List<VTimeBean>>> getStudyRecordList();

   //保存学习记录列表
   @POST("/rgs-Server/rgs/appStudyRecord/saveOrUpdateAndroidStudyRecordList")
   Observable<ResponModel<String>> updateStudyRecordList(
           @Body RequestBody str);

   // 获取学习进度信息
   //POST请求
   @POST("/rgs-Server/rgs/appStudyProgress/ext/getStudyProgress")
   Observable<ResponModel<StudyProgressBean>> getStudyProgress(
           @Body RequestBody str);

   // 增加阅读进度
   //POST请求
   @POST("/rgs-Server/rgs/appStudyProgress/ext/addReadPText")
   Observable<ResponModel<Object>> addReadPText(
           @Body RequestBody str);

   // 增加播放次数
   //POST请求
   @POST("/rgs-Server/rgs/visit/upPlaySum")
   Observable<ResponModel<Object>> upPlaySum(
           @Body RequestBody str);

   // 增加学习时长
   //POST请求
   @POST("/rgs-Server/rgs/appStudyProgress/ext/addStudyTime")
   Observable<ResponModel<Object>> addStudyTime(
           @Body RequestBody str);

   // 添加学习进度
   //POST请求
   @POST("/rgs-Server/rgs/appStudyProgress/add")
   Observable<ResponModel<Object>> appStudyAdd(
           @Body RequestBody str);

   //建议
   //POST请求
   @POST("/rgs-Server/rgs/appSuggest/add")
   Observable<ResponModel<Object>> suggestAdd(
           @Body RequestBody str);

   //重命名专辑
   @POST("api/album/edit/name/")
   @FormUrlEncoded
   Observable<ResponseBody> renameAlbum(
           @Field("app_user_cid") String user_id,
           @Field("type") int relationId,
           @Field("category") int type,
           @Field("name") String name,
           @Field("rename") String reName
   );

   //提交修改后用户信息
   @Multipart
   @POST("/rgs-Server/sys/savePersonalInfo")
   Observable<ResponModel<User>> savePersonalInfo(
           @Part MultipartBody.Part file,
           @Part("nickName") String nickname
   );

  // 下载
  @GET
  @Streaming
  Observable<ResponseBody> downloadFile(@Url String url, @Header("RANGE") String range);

  /**
   * Same streamed download as the overload above, but without a Range header, so the whole
   * resource is requested from the start. The URL passed in is used as given instead of the base
   * URL. Because of Streaming, the body is not read into memory first, so the subscriber must read
   * the stream itself and close the ResponseBody when done. The other overload sends its range
   * string unchanged as the HTTP Range header, whose standard form "bytes=1024-" asks for the
   * content from byte 1024 onward.
   */
  @GET
  @Streaming
  Observable<ResponseBody> downloadFile(@Url String url);
}
