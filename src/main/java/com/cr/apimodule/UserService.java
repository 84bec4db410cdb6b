/*
 * Declares the student app's backend HTTP endpoints as a Retrofit service interface. It covers
 * login, home page, online courses and exams, credit and ranking, leave, repairs, messages,
 * schedules, tasks, comments and likes, internships and dormitory selection. Retrofit's create
 * turns each annotated method into one request, and its path is resolved against the base URL of
 * the Retrofit instance, which is why none of these paths starts with a slash. Every method except
 * download and downloadpost returns an RxJava 2 Observable of the raw ResponseBody, so callers
 * parse the replies and the Retrofit instance needs an RxJava 2 call adapter. The interface keeps
 * no state; the businessId and identifier headers are passed in on each call.
 */
package com.cr.apimodule;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The Observables returned here are cold: nothing is sent until subscription, and each new
 * subscription sends a fresh request, so re-subscribing after an error repeats the call. A reply
 * outside the 2xx range reaches onError as an HttpException rather than arriving as a body.
 * Primitive int and long parameters are always written, even when zero, so the way to drop a
 * filter is to pick an overload without it. Boxed Integer, Long and Double parameters, String
 * queries and headers are left out entirely when null.
 */
public interface UserService {//登录注册

    /**
     * The phone number goes in a mobile request header, not in the body. The body is sent exactly
     * as the caller built it, with the media type that RequestBody carries.
     */
    @POST("msg/sms/loginSms")
    Observable<ResponseBody> getCodeNumber(@Header("mobile") String mobile,
                                       @Body RequestBody requestBody);

    /**
     * Unlike getCodeNumber, this takes no header parameter, so everything the server needs is
     * inside the caller-built body. The auth/ prefix is still resolved against the same base URL
     * as the app/ paths.
     */
    @POST("auth/phoneLoginRegister")
    Observable<ResponseBody> login(@Body RequestBody requestBody);



    //获取首页相关---------------------------

    @GET("app/student/onlineCourse/queryStudyRecord")//查询学生在线课程学习记录
    Observable<ResponseBody> getClassTestDetail(@Query("packId") long packId);

    /**
     * packId is a primitive long, so it is always present in the query. getClassTestDetail and
     * joinLearn send the same packId key.
     */
    @GET("app/student/onlineCourse/queryBeforeInfo")//在线课程考试前信息
    Observable<ResponseBody> getClassBeforeInfo(@Query("packId") long packId);

    @GET("app/student/onlineCourse/queryHaveProcessExam")//查询是否有进行中的考试
    Observable<ResponseBody> getClassTestHint();

    /**
     * Shares the examStudentId query key with postClassTestPicAuto and takes no other parameter.
     */
    @GET("app/student/onlineCourse/getPaperInfo")//获取在线课程试卷
    Observable<ResponseBody> getClassTestQuestionList(@Query("examStudentId") long examStudentId);

    /**
     * Because this is declared as GET, img travels as a URL-encoded query value alongside
     * examStudentId, not as a request body. A space or an ampersand inside img is percent-encoded
     * before it is sent.
     */
    @GET("app/student/onlineCourse/takePhotos")//在线课程考试定时照相
    Observable<ResponseBody> postClassTestPicAuto(@Query("img") String img, @Query("examStudentId") long examStudentId);

    /**
     * A RequestBody parameter skips Retrofit's converters and is written unchanged, so the caller
     * chooses both its bytes and its content type.
     */
    @POST("app/student/onlineCourse/updateExamInfo")//更新在线课程考试信息
    Observable<ResponseBody> postClassTestStudentInfo(@Body RequestBody body);

    /**
     * sectionId is a boxed Integer: null drops the sectionId key completely instead of sending a
     * value.
     */
    @GET("app/student/course/queryCourseSectionQuestionTestInfo")//学习中章节测试信息
    Observable<ResponseBody> getCourseSectionQuestionTestInfo(@Query("sectionId") Integer sectionId);

    /**
     * The section being answered is not in the URL; only the caller-built body identifies it.
     */
    @POST("app/student/course/submitQuestionAnswer")//提交章节测试答案
    Observable<ResponseBody> submitQuestionAnswer(@Body RequestBody body);

    @GET("app/student/course/queryCourseTestInfo")//学习中课程测试信息
    Observable<ResponseBody> getCourseTestInfo();

    @GET("app/student/course/queryMainStudyPageInfo")//课程主页的新版接口
    Observable<ResponseBody> getMainStudyPageInfo();

    /**
     * Two overloads call queryMySelfCourseInfo with different key sets. This one sends only
     * pageSize and semester, with no pageNo key at all.
     */
    @GET("app/student/course/queryMySelfCourseInfo")//获取我的课程信息
    Observable<ResponseBody> getMySelfCourseInfo(@Query("pageSize") int pageSize, @Query("semester") int semester);

    /**
     * Sends orderType, studyType, tagId, pageNo and pageSize in that order. tagId is a boxed Long,
     * so getMySelfCourseInfo(1, 2, null, 1, 10) yields
     * orderType=1&studyType=2&pageNo=1&pageSize=10.
     */
    @GET("app/student/course/queryMySelfCourseInfo")//获取我的课程信息
    Observable<ResponseBody> getMySelfCourseInfo(@Query("orderType") int orderType, @Query("studyType") int studyType, @Query("tagId") Long tagId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //-----------------------学校信息home

    @GET("app/student/course/queryLastStudyData")//获取最后一次学习数据
    Observable<ResponseBody> getLastStudyData(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    /**
     * Same queryLastStudyData path as the two-argument overload, with a type key that is always
     * sent.
     */
    @GET("app/student/course/queryLastStudyData")//获取最后一次学习数据
    Observable<ResponseBody> getLastStudyData(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type);
    /**
     * Adds a date string ahead of the paging keys. date is passed exactly as the caller formats
     * it, and a null date produces the same request as the three-argument overload.
     */
    @GET("app/student/course/queryLastStudyData")//获取最后一次学习数据
    Observable<ResponseBody> getLastStudyData(@Query("date") String date,@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * Uses studyRecord/queryStudyRecord. getClassTestDetail calls onlineCourse/queryStudyRecord,
     * which ends in the same word but is a different endpoint.
     */
    @GET("app/student/studyRecord/queryStudyRecord")//获取课程学习记录
   Observable<ResponseBody> getClassZujiList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("app/student/mySection/user_courseSectionAdd")//添加小节学习足迹
    Observable<ResponseBody> addClassZuji(@Query("sectionId") long sectionId, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("learnedTime") long learnedTime, @Query("playTime") long playTime, @Query("playMaxTime") long playMaxTime, @Query("state") String state, @Query("resourceId") long resourceId);

    /**
     * Carries one answer in the caller's body. The whole paper is submitted through
     * postClasstestPage on the sibling submitPaper path.
     */
    @POST("app/student/onlineCourse/submitAnswer")//提交单选题
    Observable<ResponseBody> postClassTestAnswer(
            @Body RequestBody body
    );
    /**
     * Differs from postClassTestAnswer only in its path, so passing the same body here sends it to
     * the paper-submission endpoint instead.
     */
    @POST("app/student/onlineCourse/submitPaper")//提交试卷
    Observable<ResponseBody> postClasstestPage(
            @Body RequestBody body
    );



    @GET("app/student/studySignInfo/queryHomeStudySignInfo")//查询首页学习签到信息
    Observable<ResponseBody> queryHomeStudySignInfo();

    /**
     * The date string is sent as the caller formats it; nothing here applies a date type or
     * formatter.
     */
    @GET("app/student/studySignInfo/queryAppointDateStudySingInfo")//查询指定日期的学习签到信息
    Observable<ResponseBody> getAppointDateStudySingInfo(@Query("date") String date);


    @GET("app/platform/appProgramaPage/homePage")//获取首页布局模块Data
    Observable<ResponseBody> getHomeLayout();

    /**
     * A POST with no parameters and no body. OkHttp refuses a POST without a body, so Retrofit
     * supplies an empty one.
     */
    @POST("app/student/clockin/add")//首页立即打卡
    Observable<ResponseBody> clockin();

    @GET("app/platform/appProgramaPage/queryFirstPagePicList")//获取首页轮播的图片列表
    Observable<ResponseBody> getFirstPagePicList();

    /**
     * useScope is a primitive int, so every call sends it; passing 0 still produces useScope=0.
     */
    @GET("app/platform/appProgramaPage/getAppPictureUseScope")//按使用范围获取图片
    Observable<ResponseBody> getBanner(@Query("useScope") int useScope);

    /**
     * Same single-int pattern as getBanner, with the key serviceModule on the advertisingPosition
     * path.
     */
    @GET("app/platform/appProgramaPage/advertisingPosition")//获取广告位
    Observable<ResponseBody> getGuanggao(@Query("serviceModule") int serviceModule);

    /**
     * Both getClassForTag overloads call queryByTagId. This one sends no tagId key.
     */
    @GET("app/student/course/queryByTagId")//按标签获取课程列表
    Observable<ResponseBody> getClassForTag(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * tagId is a primitive long and is always sent, so calling this with 0 is not the same request
     * as the two-argument overload.
     */
    @GET("app/student/course/queryByTagId")//通过课程的分类标识查对应的课程列表
    Observable<ResponseBody> getClassForTag(@Query("tagId") long tagId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("app/student/course/recommendList")//首页推荐课程
    Observable<ResponseBody> getHomeClassT(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("app/student/course/getCourseAssignmentData")//获取课程作业数据
    Observable<ResponseBody> getCourseWorkList();

    /**
     * getHomeLanmu3 and the three-argument getHomeLanmu call the same articleList path but filter
     * by different keys: tagId here, programaId there. Both are boxed Long, so getHomeLanmu(null,
     * 1, 10) sends only pageNo=1&pageSize=10.
     */
    @GET("app/platform/sysPrograma/articleList")//获取首页精选栏目三张图片数据
    Observable<ResponseBody> getHomeLanmu3(@Query("tagId") Long tagId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    /**
     * A five-argument getHomeLanmu below calls the same path with two headers and a primitive
     * programaId. Java selects between them by argument count and types.
     */
    @GET("app/platform/sysPrograma/articleList")//获取首页精选栏目数据（全网名师数据）
    Observable<ResponseBody> getHomeLanmu(@Query("programaId") Long programaId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Has the same Chinese description as getHomeLanmu but calls sysPrograma/recommendList, and
     * takes only paging keys with no filter.
     */
    @GET("app/platform/sysPrograma/recommendList")//获取首页精选栏目数据（全网名师数据）
    Observable<ResponseBody> getHomeLanmuT(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * dictType fills the {dictType} path segment. It is URL-encoded first because the annotation
     * does not set encoded = true.
     */
    @GET("app/platform/public/queryDictItemsByType/{dictType}")//通过字典标签查字典的条目
    Observable<ResponseBody> getListByWord(@Path("dictType") String dictType);

    @GET("app/platform/public/queryAreaTreeByType")//按类型获取地区树
    Observable<ResponseBody> queryAreaTreeByType(@Query("type") int type);



    @GET("app/student/appUserInfo/queryBarrageList")//获取弹幕数据
    Observable<ResponseBody> getBarrageList();

    /**
     * A POST with no arguments and no body; nothing that identifies the device passes through this
     * method's parameters.
     */
    @POST("auth/checkDeviceId")//校验设备ID
    Observable<ResponseBody> checkDeviceId();

    //-----------------------plan专业相关
    @GET("app/student/myMajorPlan/getMajorAndSemesterList")//获取在学专业和在学学期
    Observable<ResponseBody> getMajor();

    /**
     * majorId and semester are primitives and always go out together.
     */
    @GET("app/student/myMajorPlan/getListBySemester")//获取课程表
    Observable<ResponseBody> getClassPlan(@Query("majorId") long majorId, @Query("semester") int semester);

    @GET("app/student/studentTotalGrads/student")//获取学生成绩详情
    Observable<ResponseBody> getAchievement();

    //-----------------------user个人信息相关
    @POST("app/student/appUserInfo/cancellation")//账户注销
    Observable<ResponseBody> cancellation();

    /**
     * The identity data is entirely in the caller-built body; nothing is in the query or path.
     */
    @POST("app/student/userNameAuthentication")//实名认证
    Observable<ResponseBody> userNameAuthentication(
           @Body RequestBody body
    );

    @GET("app/student/appUserInfo/info")//获取用户信息
    Observable<ResponseBody> getUserInfo();

    /**
     * avatar travels in the query string of a POST with an empty body, the same shape changeNick
     * uses for nickName.
     */
    @POST("app/student/appUserInfo/editAvatar")//修改用户头像
    Observable<ResponseBody> changeAvatar(@Query("avatar") String avatar);

    @GET("app/student/appUserInfo/selectStuStatusInfo")//获取用户的学籍信息
    Observable<ResponseBody> getStudentXuejiInfo();

    @GET("app/student/appUserInfo/selectStuReadDetail")//获取身份信息
    Observable<ResponseBody> getStudentReadInfo();

    @GET("app/student/appuser/schoolRolls")//获取学校列表的信息直接换学籍信息
    Observable<ResponseBody> getXuejiList();

    /**
     * studentClassId is a String substituted into the path after URL encoding. Because this PUT
     * declares no body, Retrofit sends an empty one.
     */
    @PUT("app/student/appuser/schoolRollSwitch/{studentClassId}")//切换当前的学籍
    Observable<ResponseBody> changeXueji(
            @Path("studentClassId") String studentClassId
    );

    @POST("app/student/appUserInfo/editNick")//修改昵称
    Observable<ResponseBody> changeNick(@Query("nickName") String nickName);

    @GET("app/student/appUserInfo/studentInfo")//获取学生信息
    Observable<ResponseBody> getStudentInfo();

    @GET("app/student/studentCreditScore/getInfo")//获取"学生素质评价"的分数信息
    Observable<ResponseBody> getCreditQuality();

    @GET("app/student/activity/queryList")//获取"活动列表"
    Observable<ResponseBody> getCreditQualityActList(@Query("pageNo") int pageNo,
                                                     @Query("pageSize") int pageSize);

    /**
     * creditClassifyId is the only filter and is always present, followed by the two paging keys.
     */
    @GET("app/student/studentCreditScore/queryDetailsByClassifyId")//获取"活动详情列表"
    Observable<ResponseBody> getCreditQualityByClassId(@Query("creditClassifyId") long creditClassifyId,
                                                       @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);

    /**
     * Both getCreditQualityApplyList overloads are POSTs to one path with values in the query and
     * an empty body. This form omits the status key entirely.
     */
    @POST("app/student/creditApplyFor/queryList")//获取"申请列表"(不选条件)
    Observable<ResponseBody> getCreditQualityApplyList(@Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);

    /**
     * Adds status, which is a primitive and so always sent. To list every status, call the
     * two-argument form.
     */
    @POST("app/student/creditApplyFor/queryList")//获取"申请列表"(选条件)
    Observable<ResponseBody> getCreditQualityApplyList(@Query("status") int status,
                                                       @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);

    /**
     * A long path value is written as its decimal string: getCreditQualityApplyById(42) requests
     * creditApplyFor/queryById/42.
     */
    @GET("app/student/creditApplyFor/queryById/{id}")//"申请详情"
    Observable<ResponseBody> getCreditQualityApplyById(@Path("id") long id);

    /**
     * The score-details id fills the final path segment, formatted the same way as queryById.
     */
    @GET("app/student/studentCreditScore/queryHiTasksDetailsByScoreDetailsId/{studentCreditScoreDetailsId}")//获取得分明细的审批记录
    Observable<ResponseBody> getCreditQualityApplyDeatilById(@Path("studentCreditScoreDetailsId") long studentCreditScoreDetailsId);

    /**
     * Recall is a POST whose only input is the id in the path; the request body is empty.
     */
    @POST("app/student/creditApplyFor/recall/{id}")//撤回"申请"
    Observable<ResponseBody> cancelCreditQualityApplyById(@Path("id") long id);

    @GET("app/student/wf/creditApplyFor/studentWfStatisticsData")//获取"万分考核"的分数信息
    Observable<ResponseBody> getCreditTenthousand();

    /**
     * Same path as the two-argument overload plus reviewStatus, which is always sent. These are
     * POSTs with query values and an empty body.
     */
    @POST("app/student/wf/creditApplyFor/queryStudentAuditList")//获取"待提交申请列表"
    Observable<ResponseBody> getCreditTenthousandApplyList(@Query("reviewStatus") int reviewStatus,
                                                           @Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize);

    @POST("app/student/wf/creditApplyFor/queryStudentAuditList")//获取"全部申请列表"
    Observable<ResponseBody> getCreditTenthousandApplyList(@Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize);

    /**
     * Unlike getCreditQualityApplyById, this detail id goes in the query string
     * (studentCreditDetail?id=...), not in the path.
     */
    @GET("app/student/wf/creditApplyFor/studentCreditDetail")//"申请详情"
    Observable<ResponseBody> getCreditTenthousandApplyDetail(@Query("id") long id);

    /**
     * The recall id is also a query value here, in contrast to the path-segment id of
     * cancelCreditQualityApplyById.
     */
    @POST("app/student/wf/creditApplyFor/creditApplyRecall")//撤回"申请"
    Observable<ResponseBody> cancelCreditTenthousandApplyById(@Query("id") long id);

    @GET("app/student/wf/creditApplyFor/queryTypeList")//获取"申请分类列表"
    Observable<ResponseBody> getTenthousandClass();

    /**
     * The parameter is named id, but it is sent under the key typeId to querySmallTypeList.
     */
    @GET("app/student/wf/creditApplyFor/querySmallTypeList")//获取"申请分类名称列表"
    Observable<ResponseBody> getTenthousandSubClass(@Query("typeId") long id);

    /**
     * Again named id, sent as smallTypeId to querySettingList.
     */
    @GET("app/student/wf/creditApplyFor/querySettingList")//获取"申请分类小类列表"
    Observable<ResponseBody> getTenthousandProject(@Query("smallTypeId") long id);

    @GET("app/student/wf/creditApplyFor/studentSmallTypeDetail")//"申请分类里小类的详情"
    Observable<ResponseBody> getCreditTenthousandSubclassDetail(@Query("id") long id
    );

    /**
     * The application is built entirely by the caller; this method adds no keys of its own.
     */
    @POST("app/student/wf/creditApplyFor/apply")//提交一个万分考核的申请
    Observable<ResponseBody> applyTenthousand(
            @Body RequestBody requestBody
    );

    @GET("app/student/creditGrade/queryMyselfCreditGradeInfo")//获取个人等级
    Observable<ResponseBody> getMyselfCreditGradeInfo();

    /**
     * This overload adds studentId to the same path as the no-argument form. Because it is a
     * primitive long, it is always sent.
     */
    @GET("app/student/creditGrade/queryMyselfCreditGradeInfo")//获取指定学生的等级
    Observable<ResponseBody> getMyselfCreditGradeInfo(@Query("studentId") long studentId);

    @GET("app/student/creditGrade/studyReportInfo")//学习报告
    Observable<ResponseBody> getStudyReportInfo();

    /**
     * studentId is a boxed Long here, so null omits it and the request then carries no query at
     * all.
     */
    @GET("app/student/creditGrade/myselfMedalList")//查看展示个人勋章
    Observable<ResponseBody> getMyselfMedalList(@Query("studentId") Long studentId);

    /**
     * The parameter is spelled OrganizeType, but the key on the wire is organizeType, as the
     * annotation gives it.
     */
    @GET("app/student/creditGrade/queryStudentCreditRankInfoList")//获取排行榜列表信息（分页获取）
    Observable<ResponseBody> getStudentCreditRankInfoList(@Query("organizeType") int OrganizeType,
                                                          @Query("rankType") int rankType,
                                                          @Query("pageNo") int pageNo,
                                                          @Query("pageSize") int pageSize);

    /**
     * year is a primitive int and always sent.
     */
    @GET("app/student/creditGrade/queryGradeCredit")//查询等级最新设置
    Observable<ResponseBody> getGradeCredit(@Query("year") int year);

    /**
     * Sends the same four keys as getStudentCreditRankInfoList, but to queryMyselfCreditRankInfo.
     */
    @GET("app/student/creditGrade/queryMyselfCreditRankInfo")//查询个人排行信息
    Observable<ResponseBody> getMyselfCreditRankInfo(@Query("organizeType") int organizeType,
                                                     @Query("rankType") int rankType,
                                                     @Query("pageNo") int pageNo,
                                                     @Query("pageSize") int pageSize);

    @GET("app/student/creditGrade/queryUpGradeList")//查询升等级信息
    Observable<ResponseBody> getUpGradeList();

    /**
     * smallTypeId is the same key name used by getTenthousandProject, here on a different path.
     */
    @GET("app/student/creditGrade/myselfMedalSeriesList")//查询个人勋章信息
    Observable<ResponseBody> getMyselfMedalSeriesList(@Query("smallTypeId") long smallTypeId);

    @GET("app/student/bankCumulative/listCount")//积分统计
    Observable<ResponseBody> getJifenCount();

    @GET("app/student/bankCumulative/list")//积分列表
    Observable<ResponseBody> getJifenList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //--------------------------------------user个人信息相关 over

    //--------------------------------------act命题活动相关
    @POST("app/student/comment/activityAdd")//添加活动评论
    Observable<ResponseBody> addActivityComment1(@Query("content") String content, @Query("objectId") long objectId, @Query("type") int type);

    /**
     * Same activityAdd path as addActivityComment1. The extra parentCommentId is the only
     * difference and makes this a reply; type is still required.
     */
    @POST("app/student/comment/activityAdd")//添加活动回复评论
    Observable<ResponseBody> addActivityComment2(@Query("content") String content, @Query("objectId") long objectId, @Query("parentCommentId") long parentCommentId, @Query("type") int type);

    @GET("app/student/comment/activityList")//活动评论列表
    Observable<ResponseBody> getActivityComment1(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * Adds parentCommentId to list the replies under one comment. type remains a required int key,
     * as in getActivityComment1.
     */
    @GET("app/student/comment/activityList")//活动评论回复列表
    Observable<ResponseBody> getActivityComment2(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("parentCommentId") long parentCommentId, @Query("type") int type);

    /**
     * Unlike the activity comment pair, the vote-option and works comment methods take no type
     * key; only their paths separate them.
     */
    @POST("app/student/comment/activityVoteOptionAdd")//添加投票选项评论
    Observable<ResponseBody> addActivityVoteComment1(@Query("content") String content, @Query("objectId") long objectId);

    /**
     * Reply form of addActivityVoteComment1, adding only parentCommentId.
     */
    @POST("app/student/comment/activityVoteOptionAdd")//添加投票选项回复评论
    Observable<ResponseBody> addActivityVoteComment2(@Query("content") String content, @Query("objectId") long objectId, @Query("parentCommentId") long parentCommentId);

    @GET("app/student/comment/activityVoteOptionList")//投票选项评论列表
    Observable<ResponseBody> getActivityVoteComment1(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("app/student/comment/activityVoteOptionList")//投票选项评论回复列表
    Observable<ResponseBody> getActivityVoteComment2(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("parentCommentId") long parentCommentId);

    @POST("app/student/comment/activityWorksAdd")//添加活动作品评论
    Observable<ResponseBody> addActivityWorkComment1(@Query("content") String content, @Query("objectId") long objectId);

    /**
     * Reply form of addActivityWorkComment1 on the same activityWorksAdd path.
     */
    @POST("app/student/comment/activityWorksAdd")//添加活动作品回复评论
    Observable<ResponseBody> addActivityWorkComment2(@Query("content") String content, @Query("objectId") long objectId, @Query("parentCommentId") long parentCommentId);

    @GET("app/student/comment/activityWorksList")//活动作品评论列表
    Observable<ResponseBody> getActivityWorkComment1(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Reply listing for works comments, keyed by objectId plus parentCommentId.
     */
    @GET("app/student/comment/activityWorksList")//活动作品评论回复列表
    Observable<ResponseBody> getActivityWorkComment2(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("parentCommentId") long parentCommentId);

    @GET("app/dynamic_activity/AppActivity/getAppVoteOption")//投票选项详情
    Observable<ResponseBody> getActivityOptionDetail(@Query("id") long id);

    @GET("app/dynamic_activity/AppActivity/getAppActivityUserWorks")//活动作品详情
    Observable<ResponseBody> getActivityWorkDetail(@Query("id") long id);

    //--------------------------------------------leave请假相关
    @POST("app/student/ApplyLeave/queryList")//请假列表
    Observable<ResponseBody> getUserLeave(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * businessStatus is a List<Integer>, so Retrofit writes one businessStatus key per element:
     * [1, 3] gives businessStatus=1&businessStatus=3. Null elements are skipped. An empty or null
     * list adds nothing, which makes the request identical to the two-argument overload.
     */
    @POST("app/student/ApplyLeave/queryList")//按状态查询请假列表
    Observable<ResponseBody> getUserLeave(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("businessStatus") List<Integer> businessStatus);

    /**
     * The leave request is entirely in the caller's body.
     */
    @POST("app/student/ApplyLeave/create")//提交请假申请
    Observable<ResponseBody> leaveCreate(@Body RequestBody body);

    @GET("app/student/ApplyLeave/detail")//查看请假详情
    Observable<ResponseBody> getLeaveDetail(@Query("id") int id);

    /**
     * Undo is a GET with the leave id as an int query value.
     */
    @GET("app/student/ApplyLeave/undo")//撤销请假申请
    Observable<ResponseBody> getLeaveUndo(@Query("id") int id);

    //--------------------------------------------leave请假相关over

    //--------------------------------------lanmu栏目相关
    @GET("app/platform/appProgramaPage/list")//获取栏目布局模块Data
    Observable<ResponseBody> getLanmuLayout(@Query("programaId") long programaId);
    /**
     * Adds businessId and identifier request headers to the one-argument overload. Null header
     * values are left out, so passing two nulls sends the same request as
     * getLanmuLayout(programaId).
     */
    @GET("app/platform/appProgramaPage/list")//获取栏目布局模块Data
    Observable<ResponseBody> getLanmuLayout(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("programaId") long programaId);

    /**
     * Takes the two headers plus articleId; the same header pair is repeated across the article
     * comment, like and collect methods below.
     */
    @GET("app/platform/sysPrograma/articleById")//空中课堂-获取详情
    Observable<ResponseBody> getLanmuAirDetail(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("articleId") long articleId);

    @POST("app/student/comment/articleAdd")//空中课堂-添加评论
    Observable<ResponseBody> addAirComment1(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("content") String content, @Query("objectId") long objectId);

    /**
     * Reply form of addAirComment1, with the same headers and an added parentCommentId.
     */
    @POST("app/student/comment/articleAdd")//空中课堂-添加回复评论
    Observable<ResponseBody> addAirComment2(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("content") String content, @Query("objectId") long objectId, @Query("parentCommentId") long parentCommentId);

    @GET("app/student/comment/articleList")//空中课堂-评论列表
    Observable<ResponseBody> getAirComment1(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Lists replies under parentCommentId and needs the same two headers as the top-level list.
     */
    @GET("app/student/comment/articleList")//空中课堂-评论回复列表
    Observable<ResponseBody> getAirComment2(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("parentCommentId") long parentCommentId);

    /**
     * The parameter is named title, but it is sent under the articleName key. The text is
     * URL-encoded into the query.
     */
    @GET("app/platform/sysPrograma/searchArticleList")//空中课堂-分页搜索
    Observable<ResponseBody> getLanmuAicForSearch(@Query("articleName") String title,
                                                  @Query("pageNo") int pageNo,
                                                  @Query("pageSize") int pageSize);

    /**
     * Same articleList path as the three-argument getHomeLanmu, but with two headers and a
     * primitive programaId that is always sent.
     */
    @GET("app/platform/sysPrograma/articleList")//获取栏目空中课堂列表
    Observable<ResponseBody> getHomeLanmu(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("programaId") long programaId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Takes no programaId; orderType and the paging keys are always sent.
     */
    @GET("app/platform/sysPrograma/articleList")//获取空中课堂全部
    Observable<ResponseBody> getHomeLanmu2(@Query("orderType") int orderType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Header form of getHomeLanmu2 that adds programaId and izNeedStudyProgress. Both are
     * primitives and appear on every call.
     */
    @GET("app/platform/sysPrograma/articleList")//获取栏目空中课堂列表
    Observable<ResponseBody> getHomeLanmu2(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("programaId") long programaId, @Query("orderType") int orderType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("izNeedStudyProgress") int izNeedStudyProgress);

    /**
     * Sends only the identifier header, not businessId, together with articleId and paging.
     */
    @GET("app/platform/sysPrograma/queryArticlePlayList")//获取栏目空中课堂播放地址
    Observable<ResponseBody> getArticlePlayList(@Header("identifier") String identifier, @Query("articleId") long articleId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * All four parameters are boxed, so any null one is dropped: getArticlePlayList(7L, null,
     * null, null) sends only articleId=7.
     */
    @GET("app/platform/sysPrograma/queryArticlePlayList")//获取栏目空中课堂播放地址
    Observable<ResponseBody> getArticlePlayList(@Query("articleId") Long articleId, @Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize, @Query("tagId") Long tagId);

    @GET("app/platform/sysPrograma/queryKcRankInfoList")//获取课程排行信息
    Observable<ResponseBody> getKcRankInfoList();

    /**
     * Three getWorkList overloads call assignment/queryList. This one sends sortOrder and type;
     * the other two send submitStatus instead.
     */
    @GET("app/student/assignment/queryList")//获取列表数据
    Observable<ResponseBody> getWorkList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("sortOrder") int sortOrder, @Query("type") int type, @Query("courseId") long courseId);

    /**
     * Differs from the next overload only in whether courseId is long or int. An int argument
     * binds to the int version and a long argument to this one, and both write the same decimal
     * courseId.
     */
    @GET("app/student/assignment/queryList")//获取作业列表数据
    Observable<ResponseBody> getWorkList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("submitStatus") int submitStatus, @Query("courseId") long courseId);

    @GET("app/student/assignment/queryList")//获取作业列表数据
    Observable<ResponseBody> getWorkList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("submitStatus") int submitStatus, @Query("courseId") int courseId);

    @GET("app/student/assignment/myStayCount")//获取未提交作业数量
    Observable<ResponseBody> getWorkNoPostNum();

    /**
     * The parameter is named id but sent as assignmentId.
     */
    @GET("app/student/assignment/info")//获取作业详情
    Observable<ResponseBody> getWorkDetail(@Query("assignmentId") long id);

    /**
     * The submission is entirely in the caller's body.
     */
    @POST("app/student/assignment/add")
    //提交作业
    Observable<ResponseBody> postWork(@Body RequestBody body);

    @GET("app/student/myCourse/finishCourseList")//获取已完成课程列表
    Observable<ResponseBody> getFinishCourseList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("app/student/myCourse/learningCourseList")//获取在线课程在学列表
    Observable<ResponseBody> getLearningCourseList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("app/student/myCourse/getCourseCount")//获取在线课程统计数字
    Observable<ResponseBody> getCourseCount();

    /**
     * semester is a primitive and always included.
     */
    @GET("app/student/myCourse/getCourseScoresStatistics")//获取课程成绩统计
    Observable<ResponseBody> getResultHome(@Query("semester") int semester);

    /**
     * Single-key lookup by scoreRecordId.
     */
    @GET("app/student/myCourse/getAppAssignmentScoreRecord")//获取线下作业成绩记录
    Observable<ResponseBody> getResultOffLine(@Query("scoreRecordId") long scoreRecordId);

    //----------------------------bx相关报修

    @GET("app/student/bx/bxRepairInfo/addRepairInitBasic")//获取房间和报修类型
    Observable<ResponseBody> addRepairInitBasic(@Query("type") int type);

    /**
     * The repair request, including any room or type chosen from addRepairInitBasic, is carried in
     * the caller-built body.
     */
    @POST("app/student/bx/bxRepairInfo/addRepair")//提交报修信息
    Observable<ResponseBody> addRepair(@Body RequestBody body);

    /**
     * id is a boxed Long, so null sends the request with no id key.
     */
    @GET("app/student/bx/bxRepairInfo/getRepairById")//获取报修详情
    Observable<ResponseBody> getRepairById(@Query("id") Long id);

    @GET("app/student/bx/bxRepairInfo/queryMyRepairList")//获取报修列表
    Observable<ResponseBody> queryMyRepairList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * Same path as the three-argument overload, with repairStatus inserted before type. Both are
     * always sent.
     */
    @GET("app/student/bx/bxRepairInfo/queryMyRepairList")//获取报修列表
    Observable<ResponseBody> queryMyRepairList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("repairStatus") int repairStatus, @Query("type") int type);

    @GET("app/student/bx/bxRepairInfo/queryRepairStatusCount")
    //查询所有报修的数量
    Observable<ResponseBody> queryRepairStatusCount();

    /**
     * type is the only input; no building or floor value passes through this method.
     */
    @GET("app/student/bx/bxRepairInfo/queryRelevancyRepair")
    //根据宿舍的楼栋楼层查询相关报修的数据
    Observable<ResponseBody> queryRelevancyRepair(@Query("type") int type);

    /**
     * No id parameter appears in the method, so whatever identifies the repair to cancel must be
     * inside the body. The same is true for the evaluation and reminder calls below.
     */
    @POST("app/student/bx/bxRepairInfo/cancelById")//根据id取消报修
    Observable<ResponseBody> cancelById(@Body RequestBody body);

    @POST("app/student/bx/bxRepairInfo/additionalEvaluation")//追加报修的评价
    Observable<ResponseBody> AdditionalEvaluation(@Body RequestBody body);

    /**
     * Takes only a caller-built body, like additionalEvaluation, and differs from it only by path.
     */
    @POST("app/student/bx/bxRepairInfo/evaluation")
    Observable<ResponseBody> Evaluation(@Body RequestBody body);

    /**
     * Reminder request; the body alone identifies its target.
     */
    @POST("app/student/bx/bxRepairInfo/remindersById")
    Observable<ResponseBody> RemindersById(@Body RequestBody body);

    //-------------------------------------报修over

    //-------------------------------------消息相关
    @GET("app/student/appMsg/list")//获取消息列表
    Observable<ResponseBody> getMsgList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * ids is one String, so the caller decides how several ids are joined. The whole string is
     * URL-encoded into a single ids key, unlike a List parameter, which would repeat the key.
     */
    @POST("app/student/appMsg/delete")//删除消息
    Observable<ResponseBody> deleteMsg(@Query("ids") String ids);

    @GET("app/student/appMsg/queryUnreadMsgCount")//查询未读消息
    Observable<ResponseBody> getMsgNum();

    /**
     * id is a primitive long and always sent.
     */
    @GET("app/student/appMsg/detail")//获取消息详情
    Observable<ResponseBody> getMsgDetail(@Query("id") long id);

    /**
     * Keyed by scheduleCardId only.
     */
    @GET("app/student/daySchedule/queryStudentKcAttendanceInfo")//学生上课考勤数据
    Observable<ResponseBody> queryStudentKcAttendanceInfo(@Query("scheduleCardId") long scheduleCardId);

    //----------------------------campus校园日程相关
    @GET("app/student/daySchedule/getScheduleListByDay")//根据日期获取日程列表
    Observable<ResponseBody> getRichengDetailByTime(@Query("dayStr") String dayStr);

    /**
     * beginTime and endTime are Strings passed in the caller's format, and either one is dropped
     * when null.
     */
    @GET("app/student/daySchedule/getListByTime")//根据日期获取日程列表
    Observable<ResponseBody> getRichengListByTime(@Query("beginTime") String beginTime, @Query("endTime") String endTime);

    /**
     * Add, update and delete use POST, PUT and DELETE respectively; add and update carry the
     * schedule in the body.
     */
    @POST("app/student/mySchedule/add")//添加日程
    Observable<ResponseBody> addRicheng(@Body RequestBody body);

    @PUT("app/student/mySchedule/update")//编辑日程
    Observable<ResponseBody> updateRicheng(@Body RequestBody body);

    /**
     * The id becomes the last path segment, so deleteRicheng(15) sends DELETE
     * app/student/mySchedule/15.
     */
    @DELETE("app/student/mySchedule/{id}")//删除日程
    Observable<ResponseBody> deleteRicheng(@Path("id") long id);

    /**
     * The detail lookup passes its id as a query value rather than a path segment.
     */
    @GET("app/student/mySchedule/getScheduleById")//查询日程详情
    Observable<ResponseBody> getRichengDetailById(@Query("id") long id);

    //----------------------------campus校园日程over

    //----------------------------task任务相关
    @GET("app/student/rwmain/getAppExecuteDetail")//任务详情
    Observable<ResponseBody> getTaskDetail(@Query("rwExecuteLog") long rwExecuteLog);

    /**
     * Same rwExecuteLog key as getTaskDetail, on the sign-in detail path.
     */
    @GET("app/student/rwmain/getAppExecuteDetailBySign")//签到任务详情
    Observable<ResponseBody> getTaskSigninDetail(@Query("rwExecuteLog") long rwExecuteLog);

    @GET("app/student/rwmain/getAppMyExecuteLog")//全部任务列表
    Observable<ResponseBody> getTaskListAll(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * sort and status are ints and always sent. beginDate and endDate are Strings, so a null date
     * drops that bound.
     */
    @GET("app/student/rwmain/getAppMyExecuteLogMx")//筛选任务列表
    Observable<ResponseBody> getTaskListScreen(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("beginDate") String beginDate, @Query("endDate") String endDate, @Query("sort") int sort, @Query("status") int status);

    @GET("app/student/rwmain/getTodayList")//今日任务列表
    Observable<ResponseBody> getTaskTodayList();

    @GET("app/student/rwmain/getToday")//今日任务数量
    Observable<ResponseBody> getTaskTodayNum();

    @GET("app/student/rwmain/getTodayNowClockable")//今日当前可打卡任务
    Observable<ResponseBody> getTodayNowClockable();

    /**
     * setSignin and taskSignin declare the same POST to rwmain/signin with one body parameter, so
     * both produce the same request.
     */
    @POST("app/student/rwmain/signin")//任务签到
    Observable<ResponseBody> setSignin(@Body RequestBody body);

    @POST("app/student/rwmain/signin")//任务签到
    Observable<ResponseBody> taskSignin(@Body RequestBody body);

    /**
     * The submitted work travels only in the body.
     */
    @POST("app/student/rwmain/submitWorks")//提交任务作品
    Observable<ResponseBody> upTaskWork(@Body RequestBody body);

    //----------------------------task任务相关over


    //----------------------------Class课程


    //-----------------------class笔记相关

    @POST("app/student/experiencelike")//笔记点赞
    Observable<ResponseBody> zanBiji(@Query("experienceId") long experienceId);

    /**
     * Like and unlike share the experiencelike path and differ only in method, POST versus DELETE,
     * each with experienceId in the query.
     */
    @DELETE("app/student/experiencelike")//取消笔记点赞
    Observable<ResponseBody> zanBijiCancel(@Query("experienceId") long experienceId);

    /**
     * Deletion is a PUT to experience/del with the id in the query and an empty body, not an HTTP
     * DELETE.
     */
    @PUT("app/student/experience/del")//删除笔记
    Observable<ResponseBody> deleteBiji(@Query("experienceId") long experienceId);

    @GET("app/student/myExperience/count")//我的笔记数量
    Observable<ResponseBody> getBijiNum();

    @GET("app/student/myExperience/courseCount")//按课程统计笔记
    Observable<ResponseBody> getBijiCourse();

    /**
     * Paging within one course selected by courseId.
     */
    @GET("app/student/myExperience/courseList")//按课程获取笔记列表
    Observable<ResponseBody> getBijiByCourse(@Query("courseId") long courseId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("app/student/myExperience/timeCount")//按年份统计笔记
    Observable<ResponseBody> getBijiYear();

    /**
     * timeYear is an int and always sent, followed by paging.
     */
    @GET("app/student/myExperience/timeList")//按年份获取笔记列表
    Observable<ResponseBody> getBijiByYear(@Query("timeYear") int timeYear, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * sectionId is the only key.
     */
    @GET("app/student/course/queryUserSectionExperience")//获取我在小节中的笔记
    Observable<ResponseBody> getResultBijiMy(@Query("sectionId") long sectionId);

    /**
     * Here objectId comes before content in the parameter list, the reverse of the other comment
     * adders. A swapped call fails to compile because one is long and the other String.
     */
    @POST("app/student/comment/experienceAdd")//添加笔记评论
    Observable<ResponseBody> addBijiComment1(@Query("objectId") long objectId, @Query("content") String content);

    /**
     * Needs both headers; position and type are ints and always sent along with content and
     * objectId.
     */
    @POST("app/student/report/add")//举报
    Observable<ResponseBody> report(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("content") String content, @Query("objectId") long objectId, @Query("position") int position, @Query("type") int type);

    /**
     * Reply form of addBijiComment1, with parentCommentId after the same objectId and content
     * order.
     */
    @POST("app/student/comment/experienceAdd")//添加笔记回复评论
    Observable<ResponseBody> addBijiComment2(@Query("objectId") long objectId, @Query("content") String content, @Query("parentCommentId") long parentCommentId);

    @GET("app/student/comment/experienceList")//笔记评论列表
    Observable<ResponseBody> getBijiComment1(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Reply listing for the same experienceList path.
     */
    @GET("app/student/comment/experienceList")//笔记评论回复列表
    Observable<ResponseBody> getBijiComment2(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("parentCommentId") long parentCommentId);

    //----------------------------drawer侧滑栏相关

    @GET("app/student/experience/courseSectionList")//根据课程小节ID获取笔记列表(分页获取)
    Observable<ResponseBody> getBijiByClassS(@Query("objectId") long objectId, @Query("isAsc") String isAsc, @Query("orderByColumn") String orderByColumn, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Header form of getBijiByClassS. isAsc and orderByColumn are Strings sent verbatim, and null
     * omits either one.
     */
    @GET("app/student/experience/courseSectionList")//根据课程小节ID获取笔记列表(分页获取)
    Observable<ResponseBody> getBijiByClassS(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("objectId") long objectId, @Query("isAsc") String isAsc, @Query("orderByColumn") String orderByColumn, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("app/student/comment/userDynamicAdd")//添加动态评论
    Observable<ResponseBody> addDynamicComment1(@Query("content") String content, @Query("objectId") long objectId);

    /**
     * Reply form of addDynamicComment1; only parentCommentId is added.
     */
    @POST("app/student/comment/userDynamicAdd")//添加动态回复评论
    Observable<ResponseBody> addDynamicComment2(@Query("content") String content, @Query("objectId") long objectId, @Query("parentCommentId") long parentCommentId);

    @GET("app/student/comment/userDynamicList")//获取动态评论列表
    Observable<ResponseBody> getDynamicComment1(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Reply listing under parentCommentId on userDynamicList.
     */
    @GET("app/student/comment/userDynamicList")//获取动态评论回复列表
    Observable<ResponseBody> getDynamicComment2(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("parentCommentId") long parentCommentId);

    @POST("app/student/comment/userQuestionAdd")//添加问题评论
    Observable<ResponseBody> addQuestionComment1(@Query("content") String content, @Query("objectId") long objectId);

    /**
     * Reply form of addQuestionComment1 on the same userQuestionAdd path.
     */
    @POST("app/student/comment/userQuestionAdd")//添加问题回复评论
    Observable<ResponseBody> addQuestionComment2(@Query("content") String content, @Query("objectId") long objectId, @Query("parentCommentId") long parentCommentId);

    @GET("app/student/comment/userQuestionList")//获取问题评论列表
    Observable<ResponseBody> getQuestionComment1(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Reply listing for question comments.
     */
    @GET("app/student/comment/userQuestionList")//获取问题评论回复列表
    Observable<ResponseBody> getQuestionComment2(@Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("parentCommentId") long parentCommentId);



    /**
     * The path sits under assignment/dynamic, not under the comment paths used for dynamic
     * comments.
     */
    @GET("app/student/assignment/dynamic/queryList")//获取动态列表
    Observable<ResponseBody> getDynamicList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Comment like and unlike share the commentlike path, with POST adding and DELETE removing.
     */
    @POST("app/student/commentlike")//评论点赞
    Observable<ResponseBody> zanComment(@Query("commentId") long commentId);

    @DELETE("app/student/commentlike")//取消评论点赞
    Observable<ResponseBody> zanCommentCancel(@Query("commentId") long commentId);

    @GET("app/student/experience/info")//获取笔记详情
    Observable<ResponseBody> getBijiDetail(@Query("experienceId") long experienceId);


    /**
     * Adding a like posts to userDynamicAdd, while removing it is a DELETE on a separate path,
     * userDynamicDel.
     */
    @POST("app/student/appLike/userDynamicAdd")//动态点赞
    Observable<ResponseBody> zanDynamic(@Query("objectId") long objectId);

    @DELETE("app/student/appLike/userDynamicDel")//取消动态点赞
    Observable<ResponseBody> zanDynamicCancel(@Query("objectId") long objectId);

    /**
     * Article likes need both headers; the matching removal below uses DELETE on articleDel.
     */
    @POST("app/student/appLike/articleAdd")//栏目点赞
    Observable<ResponseBody> zanLanmuAir(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("objectId") long objectId);

    @DELETE("app/student/appLike/articleDel")//取消栏目点赞
    Observable<ResponseBody> zanLanmuAirCancel(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("objectId") long objectId);

    //-------------------------------------drawer侧滑栏over

    //-------------------------------------网课相关

    @GET("app/student/course/randomRecommendList")//获取网课随机推荐列表
    Observable<ResponseBody> getClassTList();

    /**
     * getClassTag and getCourseRecommendTags both GET course/getCourseRecommendTags with no
     * parameters, so they send the same request.
     */
    @GET("app/student/course/getCourseRecommendTags")//获取课程推荐分类列表
    Observable<ResponseBody> getClassTag();

    /**
     * key is the search text and is URL-encoded into the query. The sort key is sent exactly as
     * written, sortFiled, and is always present.
     */
    @GET("app/student/course/list")//联网搜索课程
    Observable<ResponseBody> getClassForSearch(
            @Query("key") String key,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("sortFiled") int sortFiled
    );

    //-------------------------------------网课首页

    @GET("app/student/course/getInfo")//获取课程详情
    Observable<ResponseBody> getClassDetail(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("id") long id);

    /**
     * Joining is a POST with packId in the query, the two headers, and an empty body.
     */
    @POST("app/student/course/joinLearning")//加入学习
    Observable<ResponseBody> joinLearn(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("packId") long packId);
    //-------------------------------------网课首页over

    @GET("app/student/course/getCourseRecommendTags")//获取课程推荐分类列表
    Observable<ResponseBody> getCourseRecommendTags();

    /**
     * Returns the address as a raw body for the caller to parse; this method takes no input.
     */
    @GET("app/socket_netty/socket")//获取socket地址
    Observable<ResponseBody> getSocketUrl();

    /**
     * The lock notice is carried in the caller's body, unlike postLock, which passes only an id.
     */
    @POST("app/socket_netty/socket/locking")//实时考试锁屏提示
    Observable<ResponseBody> postLockInfo(@Body RequestBody body);

    //--------------------------------------answer答案相关
    @POST("exam/student/answer/submit2")//实时考试点击交卷
    Observable<ResponseBody> postPagers2(@Body RequestBody body);

    /**
     * postPagers1 and postPagers2 both send a caller-built body under exam/student/answer, to
     * submit and submit2 respectively.
     */
    @POST("exam/student/answer/submit")//答案提交
    Observable<ResponseBody> postPagers1(@Body RequestBody body);

    /**
     * Answer submission to submitAnswer, which is a third path beside submit and submit2.
     */
    @POST("exam/student/answer/submitAnswer")//提交答案
    Observable<ResponseBody> postAnswer(@Body RequestBody body);

    /**
     * arrangeManageId goes in the query of a POST with an empty body. refreshLock reads the same
     * key with a GET on queryIsLocking.
     */
    @POST("exam/student/info/locking")//考试锁屏
    Observable<ResponseBody> postLock(@Query("arrangeManageId") long arrangeManageId);

    /**
     * The exam-entry data is entirely in the body.
     */
    @POST("exam/student/info/add")//点击参加考试接口/点击下次进入考试时调用
    Observable<ResponseBody> postStudentInfo(@Body RequestBody body);

    /**
     * Exam photo call keyed by manageId; postClassTestPicAuto is the counterpart on the
     * onlineCourse path, keyed by examStudentId.
     */
    @GET("exam/student/info/takePhotos")//定时照相
    Observable<ResponseBody> postPicAuto(@Query("img") String img, @Query("manageId") long manageId);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);

    /**
     * The same unbuffered download as a POST, sending the caller's body to the given URL. It also
     * returns a single-use Call rather than an Observable.
     */
    @Streaming
    @POST
    Call<ResponseBody> downloadpost(@Body RequestBody requestBody, @Url String url);

    /**
     * The Range header is sent as given. For example, bytes=1000- asks for everything from byte
     * 1000 onward so a partly written file can continue. A server honouring it answers 206 with
     * the remaining bytes; one ignoring it answers 200 with the whole file. A null range leaves
     * the header out, and each subscription starts a new request.
     */
    @GET
    @Streaming
    Observable<ResponseBody> executeDownload(@Header("Range") String range, @Url String url);

    //----------------------------exam考试相关
    @GET("exam/student/arrange/getCurrentExamStateNum")//获取（进行中/未开始）的tab数量
    Observable<ResponseBody> getTestCurrentNum();

    /**
     * Reads lock state with the same arrangeManageId key that postLock sets.
     */
    @GET("exam/student/info/queryIsLocking")//判断考试是否锁屏
    Observable<ResponseBody> refreshLock(@Query("arrangeManageId") long arrangeManageId);

    /**
     * manageId is the only key.
     */
    @GET("exam/student/info/examBefore")//考前须知
    Observable<ResponseBody> getCarePre(@Query("manageId") long manageId);

    /**
     * isShowManage, state and type are primitives and always sent, so there is no overload that
     * omits a filter.
     */
    @GET("exam/student/arrange/list")//获取考试列表
    Observable<ResponseBody> getTestManagerList(@Query("isShowManage") int isShowManage, @Query("state") int state,
                                                @Query("type") int type);

    /**
     * isShow is an int sent on every call alongside arrangeManageId.
     */
    @GET("exam/student/question/infoList")//实时考试试卷
    Observable<ResponseBody> getQuestionList(@Query("isShow") int isShow, @Query("arrangeManageId") long arrangeManageId);

    @GET("exam/student/question/queryStudentExamInfo")//获取试卷
    Observable<ResponseBody> getQuestionListNew(@Query("arrangeManageId") long arrangeManageId);

    /**
     * Entry uses a GET with arrangeManageId in the query.
     */
    @GET("exam/student/question/enterExam")//进入考试
    Observable<ResponseBody> joinTest(@Query("arrangeManageId") long arrangeManageId);

    /**
     * The verification result request is carried entirely in the body.
     */
    @POST("app/student/rxdb/rxdbProgram/getFaceVerifyResult")//人脸刷脸认证
    Observable<ResponseBody> getFaceVerifyResult(@Body RequestBody body);

    /**
     * id is a boxed Long and is omitted when null. metaInfo is URL-encoded into one query value,
     * so any structured content in it travels as a single escaped string.
     */
    @GET("app/student/rxdb/rxdbProgram/getCertifyId")//获取刷脸认证的id
    Observable<ResponseBody> getCertifyId(@Query("id") Long id, @Query("metaInfo") String metaInfo);

    /**
     * id is a boxed Long; a null id sends the request with no query.
     */
    @GET("app/student/rxdb/rxdbProgram/getProgramInfo")//根据项目ID获取项目信息
    Observable<ResponseBody> getProgramInfo(@Query("id") Long id);

    @GET("app/student/rxdb/rxdbProgram/queryProgramList")//获取人脸认证列表
    Observable<ResponseBody> getQueryProgramList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * type is the only key.
     */
    @GET("app/student/internship/program")//获取顶岗实习页面形式
    Observable<ResponseBody> getInternshipList(@Query("type") int type);

    //----------------------------SX实习相关
    @GET("app/student/studySignInfo/querySignStudyInfoByDate")//登录首页签到模块打卡信息选中日期选择
    Observable<ResponseBody> getInternshipInfoByDate(@Query("beginDate") String beginDate, @Query("endDate") String endDate);

    /**
     * The two getInternshipInfoByDate overloads call different endpoints. The two-string form
     * calls studySignInfo/querySignStudyInfoByDate with beginDate and endDate; this form calls
     * sxStudentLog/weeklyCalendar with beginTime, endTime and internshipStudentId. Adding or
     * removing the long argument therefore changes the endpoint, not just a filter.
     */
    @GET("app/student/sx/sxStudentLog/weeklyCalendar")//根据查询日期获取日志
    Observable<ResponseBody> getInternshipInfoByDate(@Query("internshipStudentId") long internshipStudentId, @Query("beginTime") String beginTime, @Query("endTime") String endTime);

    /**
     * Uses an sxStudentId key, while the punch, makeup and weekly endpoints below use
     * internshipStudentId.
     */
    @GET("app/student/internship/program/practiceData")//获取周/日志/激励信息
    Observable<ResponseBody> getInternshipData(@Query("sxStudentId") long sxStudentId);

    @GET("app/student/internship/program/basic")//获取顶岗实习基本信息
    Observable<ResponseBody> getInternshipProgramInfo(@Query("sxStudentId") long sxStudentId);

    /**
     * The parameter is named id but sent as internshipStudentId. punchType is always sent.
     */
    @GET("app/student/sx/sxStudentPunch/list")//分页查询实习考勤打卡列表
    Observable<ResponseBody> getClockList(@Query("internshipStudentId") long id, @Query("punchType") int punchType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("app/student/sx/sxStudentPunch/getPunchLogStatistics")//查询考勤打卡每月统计数据
    Observable<ResponseBody> getClockListInfo(@Query("internshipStudentId") long id);

    /**
     * getClockListInfo and getClockInfo share getPunchLogStatistics. getClockInfo adds punchDate,
     * a String, so a null date makes the two requests identical.
     */
    @GET("app/student/sx/sxStudentPunch/getPunchLogStatistics")//查询考勤打卡每月统计数据
    Observable<ResponseBody> getClockInfo(@Query("internshipStudentId") long id, @Query("punchDate") String punchDate);

    /**
     * Normal punches and make-up punches both go through this body-only POST.
     */
    @POST("app/student/sx/sxStudentPunch/add")//实习考勤打卡(正常打卡和补卡共用)
    Observable<ResponseBody> internshipClock(@Body RequestBody body);

    /**
     * Two path segments are filled in order, so getClockSet(3, 8) requests querySettingById/3/8.
     */
    @GET("app/student/sx/sxStudentPunch/querySettingById/{internshipProgramId}/{internshipProgramGroupId}")//查询配置信息
    Observable<ResponseBody> getClockSet(@Path("internshipProgramId") long internshipProgramId, @Path("internshipProgramGroupId") long internshipProgramGroupId);

    /**
     * internshipStudentId and date are both query values; date is passed as the caller formats it.
     */
    @GET("app/student/sx/sxStudentPunchMakeUp/existenceCheck")//判断当前选择的实习日期签到签退是否已补缺卡
    Observable<ResponseBody> checkRepairDate(@Query("internshipStudentId") long id, @Query("date") String date);

    /**
     * internshipStudentId fills the path segment here, not the query.
     */
    @GET("app/student/sx/sxStudentPunch/allFillCard/{internshipStudentId}")//获取补卡时间
    Observable<ResponseBody> getToRepairDate(@Path("internshipStudentId") long id);

    @GET("app/student/sx/sxStudentPunchMakeUp/queryDetailById/{id}")//实习签到补卡记录详情
    Observable<ResponseBody> getRepairDetail(@Path("id") long id);

    /**
     * The same student id is a query value here, though getToRepairDate puts it in the path.
     */
    @GET("app/student/sx/sxStudentPunchMakeUp/list")//根据实习学生信息获取补卡记录列表
    Observable<ResponseBody> getRepairRecord(@Query("internshipStudentId") long id);

    @POST("app/student/sx/sxStudentPunchMakeUp/add")//实习签到补卡提交
    Observable<ResponseBody> internshipRepairClockAdd(@Body RequestBody body);

    /**
     * Edit posts a body to its own path instead of reusing add; the same body-only shape applies.
     */
    @POST("app/student/sx/sxStudentPunchMakeUp/edit")//重新提交
    Observable<ResponseBody> internshipRepairClockEdit(@Body RequestBody body);

    @GET("app/student/sx/sxStudentWeekly/ComboBox/{internshipStudentId}")//获取周下拉框信息
    Observable<ResponseBody> getWeeklyBox(@Path("internshipStudentId") long id);

    /**
     * The current-week query takes the student id in the path.
     */
    @GET("app/student/sx/sxStudentWeekly/query/{internshipStudentId}")//查询当前周数据
    Observable<ResponseBody> getWeeklyDetailNow(@Path("internshipStudentId") long id);

    /**
     * Looks up a week by its own sxStudentWeeklyId path segment, not by student.
     */
    @GET("app/student/sx/sxStudentWeekly/queryById/{sxStudentWeeklyId}")//查看周数据
    Observable<ResponseBody> getWeeklyDetail(@Path("sxStudentWeeklyId") long id);

    /**
     * One body-only POST serves both create and update.
     */
    @POST("app/student/sx/sxStudentWeekly/saveOrUpdate")//编辑/新增
    Observable<ResponseBody> weeklySaveOrEdit(@Body RequestBody body);

    @GET("app/student/sx/sxStudentWeekly/all/{internshipStudentId}")//查询全部数据
    Observable<ResponseBody> getWeeklyRecord(@Path("internshipStudentId") long id);

    /**
     * add is a POST and edit a PUT, each with a body; delete and undo carry only the id path
     * segment.
     */
    @POST("app/student/sx/sxInternshipIndependent/add")//新增
    Observable<ResponseBody> addInternshipByMy(@Body RequestBody body);

    @GET("app/student/sx/sxInternshipIndependent/detail/{sxInternshipIndependentId}")//查询详情
    Observable<ResponseBody> getInternshipByMyInfo(@Path("sxInternshipIndependentId") long id);

    @PUT("app/student/sx/sxInternshipIndependent/edit")//编辑
    Observable<ResponseBody> editInternshipByMy(@Body RequestBody body);

    /**
     * DELETE with the record id as its last path segment.
     */
    @DELETE("app/student/sx/sxInternshipIndependent/delete/{sxInternshipIndependentId}")//删除
    Observable<ResponseBody> deleteInternshipListByMy(@Path("sxInternshipIndependentId") long id);

    /**
     * Undo is a PUT with the id in the path and an empty body.
     */
    @PUT("app/student/sx/sxInternshipIndependent/undo/{sxInternshipIndependentId}")//撤回
    Observable<ResponseBody> cancelInternshipByMy(@Path("sxInternshipIndependentId") long id);

    @GET("app/student/sx/sxInternshipIndependent/list")//获取列表
    Observable<ResponseBody> getInternshipListByMy();

    @GET("app/platform/public/nowSemester")//查询当前学期，从基础数据获取
    Observable<ResponseBody> getInternShipBymyXueqi();

    //----------------------------SX实习相关over
    @GET("app/platform/userBehavior/getDataTrackingConf")//获取数据埋点配置
    Observable<ResponseBody> getPointList(@Query("platform") String platform);

    /**
     * Resolves under elk/ against the same base URL as every other path, not a separate host.
     */
    @POST("elk/userBehavior/behaviorUpload")//数据埋点配置上传
    Observable<ResponseBody> postPointData(@Body RequestBody body);

    @GET("app/platform/version/android")//获取当前app最新版本
    Observable<ResponseBody> getVersionInfo();

    @GET("app/platform/userBehavior/getDataTrackingConfVersion")//获取当前埋点的版本号
    Observable<ResponseBody> getPointVersion();

    /**
     * The no-argument getTeacherList calls teacher/list, while the two-int overload below calls
     * appTeacherSpecial/getAppTeacherSpecialNumList, so the overload chosen decides the endpoint.
     */
    @GET("app/student/teacher/list")//全网名师
    Observable<ResponseBody> getTeacherList();

    @POST("app/student/appLike/courseAdd")//课程点赞
    Observable<ResponseBody> zanClass(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("objectId") long objectId);

    /**
     * Course like and unlike use separate courseAdd and courseDel paths with POST and DELETE, and
     * each needs both headers.
     */
    @DELETE("app/student/appLike/courseDel")//取消课程点赞
    Observable<ResponseBody> zanClassCancel(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("objectId") long objectId);

    @POST("app/student/appLike/courseSectionAdd")//课程小节点赞
    Observable<ResponseBody> zanClassSmall(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("objectId") long objectId);

    /**
     * Removes a section like through DELETE on courseSectionDel.
     */
    @DELETE("app/student/appLike/courseSectionDel")//取消课程点赞小节
    Observable<ResponseBody> zanClassSmallCancel(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("objectId") long objectId);

    @POST("app/student/collect/courseSectionAdd")//课程小节收藏
    Observable<ResponseBody> collectClassSmall(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("objectId") long objectId);

    /**
     * Article collect and its cancel use collect/articleAdd and collect/articleDel with the same
     * header pair.
     */
    @POST("app/student/collect/articleAdd")//栏目空中课堂小节收藏
    Observable<ResponseBody> collectLanmuAir(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("objectId") long objectId);

    @DELETE("app/student/collect/articleDel")//取消栏目空中课堂小节收藏
    Observable<ResponseBody> collectLanmuAirCancel(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("objectId") long objectId);

    /**
     * Cancel for collectClassSmall; the article cancel is the method just above it.
     */
    @DELETE("app/student/collect/courseSectionDel")//取消课程小节收藏
    Observable<ResponseBody> collectClassSmallCancel(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("objectId") long objectId);

    @POST("app/student/comment/courseSectionAdd")//添加课程小节评论
    Observable<ResponseBody> addClassSComment1(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("content") String content, @Query("objectId") long objectId);

    /**
     * Reply form of addClassSComment1, adding only parentCommentId.
     */
    @POST("app/student/comment/courseSectionAdd")//添加课程小节回复评论
    Observable<ResponseBody> addClassSComment2(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("content") String content, @Query("objectId") long objectId, @Query("parentCommentId") long parentCommentId);

    @GET("app/student/comment/courseSectionList")//课程小节评论列表
    Observable<ResponseBody> getClassSComment1(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Reply listing for section comments, with the same headers as the top-level list.
     */
    @GET("app/student/comment/courseSectionList")//课程小节评论回复列表
    Observable<ResponseBody> getClassSComment2(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("objectId") long objectId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("parentCommentId") long parentCommentId);

    /**
     * Section detail is a GET that takes the two headers and id.
     */
    @GET("app/student/course/getSectionDetail")//课程小节详情
    Observable<ResponseBody> getClassSDetail(@Header("businessId") String businessId, @Header("identifier") String identifier, @Query("id") long id);

    /**
     * The parameter is named id but sent as courseId.
     */
    @GET("app/student/course/getSimilarCourse")//相似课程
    Observable<ResponseBody> getClassSimilar(@Query("courseId") long id);


    @GET("app/student/collect/list")//收藏页面数据
    Observable<ResponseBody> getCollectList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * Same collect/list path without the type key; the three-argument form always sends type.
     */
    @GET("app/student/collect/list")//收藏页面数据
    Observable<ResponseBody> getCollectList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("app/student/collect/count")//收藏页面总数据
    Observable<ResponseBody> getCollectNum();

    /**
     * The parameters are named ids and token, but they are sent as the businessId and identifier
     * headers. The one-argument overload below sends the same body with neither header.
     */
    @POST("app/student/studyRecord/uploadStudyRecord")//上传在线学习记录数据
    Observable<ResponseBody> postLearnHis(@Header("businessId") String ids, @Header("identifier") String token, @Body RequestBody body);

    @POST("app/student/studyRecord/uploadStudyRecord")//上传在线学习记录数据
    Observable<ResponseBody> postLearnHis(@Body RequestBody body);

    /**
     * The attachment request is entirely in the caller's body.
     */
    @POST("app/platform/oss/fileUpload/add_attachment")//上传附件
    Observable<ResponseBody> addOSS(@Body RequestBody body);

    /**
     * The credential request is also a body-only POST, on getOssToken.
     */
    @POST("app/platform/oss/fileUpload/getOssToken")//获取OSS凭证
    Observable<ResponseBody> getOSSToken(@Body RequestBody body);

    @POST("app/platform/appClient")//上传设备信息
    Observable<ResponseBody> postDeviceInfo(@Body RequestBody body);

    @POST("app/student/gasWrong/addGasWrongInfo")//上传加气站数据
    Observable<ResponseBody> postError(@Body RequestBody body);

    /**
     * The feedback content is entirely in the body.
     */
    @POST("app/platform/suggest/commitSuggest")//提交意见反馈
    Observable<ResponseBody> commitSuggest(@Body RequestBody body);

    /**
     * A bare relative path with no app/ prefix; the reply is handed back as the raw ResponseBody.
     */
    @GET("code")//获取验证码
    Observable<ResponseBody> getCodeImg();

    //----------------------------闯关

    @GET("app/student/course/onLineCourseStudyDetail")//在线课程学习详情
    Observable<ResponseBody> getCourseOnlineDetail(@Query("courseId") long id);

    /**
     * Takes no course id, unlike getCourseOnlineDetail, which sends one as courseId.
     */
    @GET("app/student/course/onLineCourseStudy")//在线课程学习
    Observable<ResponseBody> getCourseOnline();

    //----------------------------闯关over

    @POST("app/student/appTeacherSpecial/addMyAttentionAppTeacherSpecial")//关注名师名家
    Observable<ResponseBody> followTeacher(@Query("objectId") long id, @Query("type") int type);

    /**
     * Follow and unfollow share the objectId and type keys on separate add and delete paths; the
     * DELETE carries them in the query.
     */
    @DELETE("app/student/appTeacherSpecial/deleteMyAttentionAppTeacherSpecial")//取消关注名师名家
    Observable<ResponseBody> followCancelTeacher(@Query("objectId") long id, @Query("type") int type);

    //----------------------------动态
    @POST("app/student/appUserDream/addUserDream")//发布动态
    Observable<ResponseBody> commitFlag(@Query("Content") String Content);

    /**
     * Paging only; both values are always sent.
     */
    @GET("app/student/appUserDream/list")//获取动态列表
    Observable<ResponseBody> getFlagList(@Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize);
    //----------------------------动态over

    @GET("app/student/appTeacherSpecial/getAppCourseTeacherSpecialList")//根据老师获取老师发布的课程的列表
    Observable<ResponseBody> getTeacherCourseList(@Query("id") long id,
                                                  @Query("pageNo") int pageNo,
                                                  @Query("pageSize") int pageSize);

    /**
     * Paging form on getAppTeacherSpecialNumList, distinct from the no-argument teacher/list call.
     */
    @GET("app/student/appTeacherSpecial/getAppTeacherSpecialNumList")//获取老师的列表信息及总数据量
    Observable<ResponseBody> getTeacherList(@Query("pageNo") int pageNo,
                                            @Query("pageSize") int pageSize);

    @GET("app/student/appTeacherSpecial/getAppUserDynamicById")//名校名师动态获取
    Observable<ResponseBody> getTeacherDynamicInfo(@Query("id") long id);

    /**
     * A teacher's dynamics list keyed by id with paging; getTeacherDynamicInfo fetches a single
     * item by id.
     */
    @GET("app/student/appTeacherSpecial/getAppUserDynamicList")//名校名师动态获取信息
    Observable<ResponseBody> getTeacherDynamicList(@Query("id") long id,
                                                   @Query("pageNo") int pageNo,
                                                   @Query("pageSize") int pageSize);

    /**
     * Single teacher lookup by id.
     */
    @GET("app/student/appTeacherSpecial/getAppTeacherSpecialById")//根据ID获取老师信息
    Observable<ResponseBody> getTeacherInfo(@Query("id") long id);

    @GET("app/student/teacher/isHaveTeacherSpecial")//是否有名师专栏
    Observable<ResponseBody> isHaveTeacherSpecial();

    //----------------------------宿舍分配

    @GET("app/student/xs/xsRxQualificationRoster/queryNumTip")//查询宿舍预分配提示
    Observable<ResponseBody> queryNumTip(@Query("infoType") int infoType);

    /**
     * updateFamilyList, updateBigThing, updateRewardsPunishmentsList and updateStudyWorkList each
     * take only a caller-built body and differ only by path.
     */
    @POST("app/student/xs/xsRxQualificationRoster/updateFamilyList")//保存家庭成员数组
    Observable<ResponseBody> updateFamilyList(
            @Body RequestBody body
    );

    @POST("app/student/xs/xsRxQualificationRoster/updateBigThing")//更新四个是否属性
    Observable<ResponseBody> updateBigThing(
            @Body RequestBody body
    );

    @POST("app/student/xs/xsRxQualificationRoster/updateRewardsPunishmentsList")//更新奖惩数组
    Observable<ResponseBody> updateRewardsPunishmentsList(
            @Body RequestBody body
    );

    @POST("app/student/xs/xsRxQualificationRoster/updateStudyWorkList")//更新学习和工作数组
    Observable<ResponseBody> updateStudyWorkList(
            @Body RequestBody body
    );

    /**
     * The whole submission is in the body, and the listing below pages through the results.
     */
    @POST("app/student/xs/xsLeaveRegistration/xsLeaveRegistrationSubmit")//请假申请资格信息提交
    Observable<ResponseBody> xsLeaveRegistrationSubmit(
            @Body RequestBody body
    );

    @GET("app/student/xs/xsLeaveRegistration/list")//分页查询请假申请资格
    Observable<ResponseBody> getXsLeaveRegistration(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * id is a boxed Long sent as xsLeaveRegistrationRosterId; null omits it.
     */
    @GET("app/student/xs/xsLeaveRegistration/querySubmitVOByRosterId")//通过登记表ID获取详情
    Observable<ResponseBody> querySubmitVOByRosterId(@Query("xsLeaveRegistrationRosterId") Long id);

    /**
     * pageSize is a boxed Integer, so null sends no query at all.
     */
    @GET("app/student/ssChooseBedPlanSelect/getPreferenceList")//首页宿舍选择偏好数据
    Observable<ResponseBody> getXsStudentPreference(@Query("pageSize") Integer pageSize);

    @GET("app/student/ssDormitorySelectPlanV4/getSsDormitorySelectPlanVO")//学生周边宿舍分页查询周边宿舍
    Observable<ResponseBody> getSsChooseBedPlanVO();

    /**
     * The parameter is named id but sent as recordId.
     */
    @GET("app/student/ssDormitorySelectPlanV4/getAppSsDormitorySelectPlanStandardSubmitVOById")//获取申请宿舍参数
    Observable<ResponseBody> getAppSsDormitorySelectPlanStandardSubmitVOById(@Query("recordId") long id);

    /**
     * preferences is a single String value that is URL-encoded into the query; planId is always
     * sent.
     */
    @GET("app/student/ssChooseBedPlanSelect/getAppSsChooseBedPlanSelectVO")//根据计划Id和偏好，获取宿舍数据
    Observable<ResponseBody> getAppSsChooseBedPlanSelectVO(
            @Query("planId") long id,
            @Query("preferences") String preferences
    );

    /**
     * A POST with selectId in the query and an empty body.
     */
    @POST("app/student/ssChooseBedPlanSelect/getAppSsChooseBedPlanBedSubmitVOById")//根据id，获取单张床位费用标准
    Observable<ResponseBody> getAppSsChooseBedPlanBedSubmitVOById(@Query("selectId") long id);

    /**
     * Both values are boxed and dropped when null. A Double is written with its toString form, so
     * bedPrice 1200.0 is sent as bedPrice=1200.0.
     */
    @GET("app/student/ssDormitorySelectPlanV4/getAppSsDormitorySelectPlanPriceStandardVO")//根据bedPrice过滤床位必要条件
    Observable<ResponseBody> getAppSsDormitorySelectPlanPriceStandardVO(
            @Query("bedPrice") Double bedPrice,
            @Query("ssDormitorySelectPlanRosterId") Integer id
    );

    /**
     * The chosen standard is carried entirely in the body.
     */
    @POST("app/student/ssDormitorySelectPlanV4/submitChooseStandard")//提交选择宿舍标准
    Observable<ResponseBody> submitChooseStandard(
            @Body RequestBody body
    );

    /**
     * The payment-status check is a POST whose body the caller builds.
     */
    @POST("app/student/ssDormitorySelectPlanV4/queryRefreshPaymentStatus")//查询支付方式，判断支付是否成功
    Observable<ResponseBody> queryRefreshPaymentStatus(
            @Body RequestBody body
    );

    /**
     * Cancelling a selection is a body-only POST.
     */
    @POST("app/student/ssDormitorySelectPlanV4/cancelChoose")//取消选择宿舍
    Observable<ResponseBody> SetCancelChoose(
            @Body RequestBody body
    );

    /**
     * The continue-stay submission sits under ssChooseBedPlanSelect, not ssDormitorySelectPlanV4.
     */
    @POST("app/student/ssChooseBedPlanSelect/continueResideSubmit")//续住提交
    Observable<ResponseBody> continueResideSubmit(
            @Body RequestBody body
    );

    /**
     * Submits a bed choice through ssChooseBedPlanSelect/submitChoose, which is distinct from
     * submitChooseStandard under the V4 path.
     */
    @POST("app/student/ssChooseBedPlanSelect/submitChoose")//提交选择宿舍
    Observable<ResponseBody> SetsubmitChoose(
            @Body RequestBody body
    );

    //宿舍分配over
}
