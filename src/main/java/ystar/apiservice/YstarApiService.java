/*
 * Declares the REST endpoints as a Retrofit interface. Each method maps to one HTTP call relative
 * to the base URL that YstarStrategy sets, and returns an RxJava Observable of BaseResponse around
 * the payload type. Parameters are sent as query values, path segments or a JSON body, depending
 * on the annotation. Because the instance comes from YstarHttpUtis, every call here carries the
 * headers that YstarInterceptor adds.
 */
package ystar.apiservice;

import com.example.ystar_network.java.com.ystar.lib_network.model.BaseResponse;
import com.example.ystar_network.java.com.ystar.lib_network.model.BaseResponseBody;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import ystar.activitiy.action_home_act.ActionHomeModel;
import ystar.activitiy.actionact.ActionModel;
import ystar.activitiy.applyact.ApplyId;
import ystar.activitiy.applyact.ApplyIdPo;
import ystar.activitiy.applyact.ApplyModel;
import ystar.activitiy.applyact.ApplyNewModel;
import ystar.activitiy.applyact.ApplySubmitModel;
import ystar.activitiy.applycredit.ApplyCreditModel;
import ystar.activitiy.applycredit.ApplyPO;
import ystar.activitiy.chat.ContentBean;
import ystar.activitiy.chat.WebSockModel;
import ystar.activitiy.createaction.ActionCofingModel;
import ystar.activitiy.createaction.WorkInfoModel;
import ystar.activitiy.credit.ApplyCreditPo;
import ystar.activitiy.credit.DialogDataModel;
import ystar.activitiy.infomation.InfoMationModel;
import ystar.activitiy.model.AttentionModel;
import ystar.activitiy.msg.MessageModel;
import ystar.framgent.createfragment.UpCreateActionmodel;

/**
 * Several method names are overloaded, for example getstudentMsglist and appActivityApply. Java
 * chooses an overload by its parameter list, so changing the arguments at a call site can switch
 * to a different endpoint or HTTP method.
 */
public interface YstarApiService {
    /**
     * 我的关注院系集合
     */

    @GET("app/student/appTeacherSpecial/getMyAttentionAppTeacherSpecialNumList")
    Observable<BaseResponse<AttentionModel>> getMyAttentionAppTeacherSpecialNumList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 取消关注院系
     */
    @DELETE("app/student/appTeacherSpecial/deleteMyAttentionAppTeacherSpecial")
    Observable<BaseResponse<BaseResponseBody>> deleteMyAttentionAppTeacherSpecial(@Query("objectId") long objectId);

    /**
     * 添加关注院系
     */
    @POST("app/student/appTeacherSpecial/addMyAttentionAppTeacherSpecial")
    Observable<BaseResponse<BaseResponseBody>> addMyAttentionAppTeacherSpecial(@Query("objectId") long objectId, @Query("type") int type);

    /**
     * 查询活动推荐信息
     * id	id	String	活动ID
     */
    @GET("app/student/AppActivity/getAppActivityById")
    Observable<BaseResponse<ActionModel>> getAppActivityById(@QueryMap() HashMap<String, Object> params);

    /**
     * 根据id查询活动配置
     */
    @GET("app/student/AppActivity/getAppActivityConfigByActivityId")
    Observable<BaseResponse<ActionCofingModel>> getAppActivityConfigByActivityId(@Query("id") String activityId);

    /**
     * Both objectId and type go in the query string, even though this is a POST with no body.
     */
    @POST("app/student/AppActivity/addAppVote")
    Observable<BaseResponse<BaseResponseBody>> addAppVote(@Query("objectId") long objectId, @Query("type") int type);

    /**
     * 查询活动推荐信息
     * id	id	long	ID
     */
    @GET("app/student/AppActivity/getAppActivityMain")
    Observable<BaseResponse<ActionHomeModel>> getAppActivityMain(@Query("id") long id);

    /**
     * 获取用户活动作品信息
     */
    @GET("app/student/AppActivity/getAppActivityUserWorks")
    Observable<BaseResponse<WorkInfoModel>> getAppActivityUserWorks(@Query("id") String activityId);

    /**
     * Retrofit serialises the whole UpCreateActionmodel as the request body, using the converter
     * that RetrofitUtils sets up.
     */
    @POST("app/student/AppActivity/addAppActivityUserWorks")
    Observable<BaseResponse<BaseResponseBody>> addAppActivityUserWorks(@Body() UpCreateActionmodel upCreateActionmodel);


    /**
     * 获取学生消息列表
     * msgType	消息类型
     * pageNo	Interger	页码
     * pageSize	Interger	页大小
     */
    @GET("app/socket_netty/chatting/studentMsg/list")
    Observable<BaseResponse<List<MessageModel>>> getstudentMsglist(@Query("msgType") long msgType, @Query("pageNo") long pageNo);

    /**
     * Same path as the two-argument overload, with a pageSize query added. The two-argument form
     * sends no pageSize, so the server chooses the page size.
     */
    @GET("app/socket_netty/chatting/studentMsg/list")
    Observable<BaseResponse<List<MessageModel>>> getstudentMsglist(@Query("msgType") long msgType, @Query("pageNo") long pageNo, @Query("pageSize") long pageSize);

    /**
     * 获取聊天列表
     */
    @GET("app/socket_netty/chatting/student/list")
    Observable<BaseResponse<InfoMationModel>> getchattinglist();

    /**
     * 删除当前聊天
     */
    @GET("app/socket_netty/chatting/delete/chattingList")
    Observable<BaseResponse<JsonElement>> deletechattingList(@Query("chattingListId") long id);

    /**
     * 获取聊天记录
     */
    @GET("app/socket_netty/chatting/student/chattingRecords/list")
    Observable<BaseResponse<List<ContentBean>>> getchattingRecords(@Query("chattingMasterId") long masterId, @Query("pageNo") int pageNo);

    /**
     * 批量已读
     */
    @GET("app/socket_netty/chatting/MsgBatchRead")
    Observable<BaseResponse<JsonElement>> MsgBatchRead();

    /**
     * 删除消息
     */
    @GET("app/socket_netty/chatting/studentMsg/delInfo")
    Observable<BaseResponse<JsonElement>> deleteMsg(@Query("id") String id);

    /**
     * 查询活动信息
     */
    @GET("app/student/activity/queryById/{id}")
    Observable<BaseResponse<ApplyCreditModel>> queryById(@Path("id") String id);


    /**
     * appActivityApply and appActivityApplyNew each exist twice. The overload whose parameter is a
     * path id does a GET or a query, and the overload whose parameter is a body object does a POST
     * submit.
     */
    @POST("app/student/activity/apply")
    Observable<BaseResponse<JsonElement>> applyactivity(@Body ApplyPO applyModel);


    /**
     * 查询活动报名信息(旧）
     *
     * @param confId 配置ID
     */
    @GET("app/student/appActivityApply/{confId}")
    Observable<BaseResponse<ApplyModel>> appActivityApply(@Path("confId") String confId);

    /**
     * 提交报名信息
     */
    @POST("app/student/appActivityApply")
    Observable<BaseResponse<String>> appActivityApply(@Body ApplySubmitModel model);

    /**
     * 查询活动报名信息(新的）
     */
    @POST("app/platform/bm/bmActivity/queryById")
    Observable<BaseResponse<ApplyNewModel>> appActivityApplyNew(@Body ApplyId po);

    /**
     * 提交报名信息
     */
    @POST("app/platform/bm/bmActivity/apply")
    Observable<BaseResponse<String>> appActivityApplyNew(@Body ApplyIdPo po);


    /**
     * 查询所属学院+部门
     */
    @GET("app/platform/public/queryCounselor")
    Observable<BaseResponse<List<DialogDataModel>>> queryCounselor();

    /**
     * 查询所属学院+部门+管理教师
     */
    @GET("app/platform/public/queryManageTeacher")
    Observable<BaseResponse<List<DialogDataModel>>> queryCounselor2();

    /**
     * 查询所有启用状况的大项目
     */
    @GET("app/platform/public/creditClassify/querySetRuleNoDisabledList")
    Observable<BaseResponse<List<DialogDataModel>>> querySetRuleNoDisabledList();

    /**
     * creditClassifyId is a string query value. It narrows the project names to one classify, as
     * chosen from querySetRuleNoDisabledList.
     */
    @GET("app/platform/public/creditRule/queryProjectNameList")
    Observable<BaseResponse<List<DialogDataModel>>> queryProjectNameList(@Query("creditClassifyId") String creditClassifyId);

    /**
     * Sends the ApplyCreditPo as a JSON body, and the response is kept as a raw JsonElement.
     */
    @POST("app/student/creditApplyFor/apply")
    Observable<BaseResponse<JsonElement>> quality_creditapply(@Body ApplyCreditPo applyModel);

    /**
     * Returns a WebSockModel built from this HTTP response, not a socket connection.
     */
    @GET("app/socket_netty/socket")
    Observable<BaseResponse<WebSockModel>> getSocketUrl();
}
