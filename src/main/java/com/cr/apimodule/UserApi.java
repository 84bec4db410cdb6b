/*
 * Wraps one UserService, taken from ApiDal, behind a lazily created singleton, and turns plain
 * Java arguments into the shapes that service's methods accept. Many methods forward their
 * arguments unchanged, sometimes adding fixed page sizes or flags. The rest build a JSON object,
 * either fastjson's or org.json's, serialize it and wrap it in an OkHttp RequestBody with a UTF-8
 * JSON media type before calling the service. Results come back as the service's raw
 * Observable<ResponseBody>, so callers parse the body themselves. Several org.json builders catch
 * any exception and return null instead of an Observable, so callers of those methods must check
 * for null before subscribing.
 */
package com.cr.apimodule;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class UserApi {
    /**
     * The single shared instance. It stays null until the first getInstance call, and getInstance
     * creates it lazily.
     */
    private static UserApi instance;
    /**
     * Static, but assigned only in the private constructor. getInstance guarantees that
     * constructor runs at most once, so this reference is set once and then shared by every
     * method.
     */
    private static UserService mUserService;
    /**
     * Synchronized so that two threads making the first call at the same moment cannot both see
     * null and build two instances. Each extra instance would run the constructor again and
     * reassign the static service.
     */
    public static synchronized UserApi getInstance(){
        if (instance==null){
            instance=new UserApi();
        }
        return instance;
    }


    private UserApi(){
        // Fetches the service from the ApiDal singleton when the instance is created. Any setup
        // ApiDal needs before handing out the service has to be done before the first getInstance
        // call here.
        mUserService= ApiDal.getInstance().getUserService();
    }

    /**
     * Sends the mobile number and the code together as one JSON body, with keys "code" and
     * "mobile".
     */
    public Observable<ResponseBody> loginByPhoneCode(String mobile,String code){
        JSONObject params =new JSONObject();
        try {
            params.put("code",code);
            params.put("mobile",mobile);
        }catch (JSONException exception){
            exception.printStackTrace();
        }
        // OkHttp encodes the string with the charset named in the media type, here UTF-8. The same
        // media type string is repeated in every body-building method below.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
        return mUserService.login(body);
    }
    public Observable<ResponseBody> getCodeImg(){
        return mUserService.getCodeImg();
    }

    /**
     * Only uuid and code go into the JSON body. The mobile number is passed to the service as a
     * separate argument rather than inside the payload.
     */
    public Observable<ResponseBody> getCodeNumber(String mobile,String uuid,String code){
        JSONObject params =new JSONObject();
        try {
            params.put("uuid",uuid);
            params.put("code",code);
        }catch (JSONException exception){
            exception.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
        return mUserService.getCodeNumber(mobile,body);
    }
    /**
     * Renames the fields on the way to the server. IDNumber is sent under "idNumber" and mobile
     * under "phone", while realName and studentNo keep their own names.
     */
    public Observable<ResponseBody> userNameAuthentication(String IDNumber ,String mobile,String realName,String studentNo){

        JSONObject params =new JSONObject();
        try {
            params.put("idNumber",IDNumber);
            params.put("phone",mobile);
            params.put("realName",realName);
            params.put("studentNo",studentNo);
        }catch (JSONException exception){
            exception.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
        return  mUserService.userNameAuthentication(body);
    }

    public Observable<ResponseBody> clockin() {
        return mUserService.clockin();
    }

    public Observable<ResponseBody> getPointVersion() {
        return mUserService.getPointVersion();
    }

    /**
     * Always asks the service for the list with the fixed argument "S". Callers have no way to
     * choose another value.
     */
    public Observable<ResponseBody> getPointList() {
        return mUserService.getPointList("S");
    }

    /**
     * The caller's string becomes the body exactly as given, with no parsing or check. It must
     * already be valid JSON for the server to accept it.
     */
    public Observable<ResponseBody> postPointData(String data) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), data);
        return mUserService.postPointData(body);
    }

    public Observable<ResponseBody> getUserInfo() {
        return mUserService.getUserInfo();
    }

    public Observable<ResponseBody> cancellation() {
        return mUserService.cancellation();
    }

    public Observable<ResponseBody> getStudentInfo() {
        return mUserService.getStudentInfo();
    }

    public Observable<ResponseBody> getStudentReadInfo() {
        return mUserService.getStudentReadInfo();
    }

    public Observable<ResponseBody> getStudentXuejiInfo() {
        return mUserService.getStudentXuejiInfo();
    }


    /**
     * Maps the arguments to server keys: errorType goes under "type" as a JSON number, suggest
     * under "content" and picUrls under "urls". picUrls is sent as a single string, not as an
     * array.
     */
    public Observable<ResponseBody> postError(int errorType, String suggest, String picUrls) {
        JSONObject params =new JSONObject();
        try {
            params.put("type",errorType);
            params.put("content",suggest);
            params.put("urls",picUrls);
        }catch (JSONException exception){
            exception.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
        return mUserService.postError(body);
    }

    public Observable<ResponseBody> changeNick(String name) {
        return mUserService.changeNick(name);
    }
    public Observable<ResponseBody> changeAvatar(String url){
        return mUserService.changeAvatar(url);
    }

    /**
     * picUrls is nested as a real JSON array under "attachmentUrlList", unlike postError, which
     * sends its URLs as one string. The type value is sent as a number.
     */
    public Observable<ResponseBody> commitSuggest(JSONArray picUrls, String suggest,int type) {
        JSONObject params =new JSONObject();
        try {
            params.put("attachmentUrlList",picUrls);
            params.put("content",suggest);
            params.put("type",type);
        }catch (JSONException exception){
            exception.printStackTrace();
        }
        // Writes the whole payload, including the user's text, to the Android log at info level
        // before the request is made.
        Log.i("=====","=======++++++"+params.toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
        return mUserService.commitSuggest(body);
    }

    public Observable<ResponseBody> getCollectNum() {
        return mUserService.getCollectNum();
    }

    /**
     * A type of 0 means "no type filter": the call goes to the two-argument service overload,
     * which sends no type at all. For example, (1, 20, 0) calls getCollectList(1, 20), while (1,
     * 20, 3) calls getCollectList(1, 20, 3).
     */
    public Observable<ResponseBody> getCollectList(int pageNum,int pageSize,int type) {
        if (type==0){
            return mUserService.getCollectList(pageNum,pageSize);
        }else {
            return mUserService.getCollectList(pageNum,pageSize,type);
        }

    }

    public Observable<ResponseBody> getFlagList(int pageNum,int pageSize) {
        return mUserService.getFlagList(pageNum,pageSize);
    }

    /**
     * The string is passed straight to the service. Any encoding or format is left to the service
     * method.
     */
    public Observable<ResponseBody> commitFlag(String s) {
        return mUserService.commitFlag(s);
    }

    /**
     * The caller builds the fastjson object, and it is serialized as it stands. No keys are added
     * or checked here.
     */
    public Observable<ResponseBody> getOSSToken(JSONObject params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
        return mUserService.getOSSToken(body);
    }

    public Observable<ResponseBody> addOSS(JSONObject json) {
        // Logs the full upload payload at info level before sending it. The body is the same JSON
        // text that was logged.
        Log.i("=====","======-=-"+json.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        return  mUserService.addOSS(body);
    }

    /**
     * Message-related calls below forward their paging and ids unchanged. deleteMsg takes its ids
     * as one string, in whatever form the service expects.
     */
    public Observable<ResponseBody> getMsgList(int pageNum, int pageSize) {
        return mUserService.getMsgList(pageNum,pageSize);
    }

    public Observable<ResponseBody> getMsgDetail(long messageId) {
        return mUserService.getMsgDetail(messageId);
    }

    public Observable<ResponseBody> getMsgNum() {
        return mUserService.getMsgNum();
    }

    public Observable<ResponseBody> isHaveTeacherSpecial() {
        return mUserService.isHaveTeacherSpecial();
    }

    public Observable<ResponseBody> getWorkNoPostNum() {
        return mUserService.getWorkNoPostNum();
    }

    public Observable<ResponseBody> deleteMsg(String ids) {
        return mUserService.deleteMsg(ids);
    }

    public Observable<ResponseBody> getVersionInfo() {
        return mUserService.getVersionInfo();
    }

    /**
     * The note calls in this group forward their ids and paging straight through. The year, course
     * and comment-level split lives in separate service methods.
     */
    public Observable<ResponseBody> getBijiNum() {
        return mUserService.getBijiNum();
    }

    public Observable<ResponseBody> getBijiYear() {
        return mUserService.getBijiYear();
    }

    public Observable<ResponseBody> getBijiByYear(int year, int pageNum, int pageSize) {
        return mUserService.getBijiByYear(year,pageNum,pageSize);
    }

    public Observable<ResponseBody> getBijiCourse() {
        return mUserService.getBijiCourse();
    }

    public Observable<ResponseBody> getBijiByCourse(long courseId,int pageNum, int pageSize) {
        return mUserService.getBijiByCourse(courseId,pageNum,pageSize);
    }

    public Observable<ResponseBody> deleteBiji(long id) {
        return mUserService.deleteBiji(id);
    }

    /**
     * The first-level comment list is keyed only by the note id. The second-level call below also
     * needs the parent commentId to pick which thread's replies to page through.
     */
    public Observable<ResponseBody> getBijiComment1(long id, int pageNum, int pageSize) {
        return mUserService.getBijiComment1(id,pageNum,pageSize);
    }

    public Observable<ResponseBody> getBijiComment2(long objectId, int pageNum, int pageSize, long commentId) {

        return mUserService.getBijiComment2(objectId,pageNum,pageSize,commentId);
    }

    public Observable<ResponseBody> addBijiComment1(long id, String content) {
        return mUserService.addBijiComment1(id,content);
    }

    /**
     * A reply takes the note id plus the id of the comment being answered. A top-level comment
     * (addBijiComment1) takes only the note id.
     */
    public Observable<ResponseBody> addBijiComment2(long objectId, String content, long commentId) {

        return mUserService.addBijiComment2(objectId,content,commentId);
    }

    /**
     * Like and unlike are two separate endpoints rather than one toggle. The caller must track the
     * current state to choose which one to call.
     */
    public Observable<ResponseBody> zanBiji(long id) {
        return mUserService.zanBiji(id);
    }

    public Observable<ResponseBody> zanBijiCancel(long id) {
        return mUserService.zanBijiCancel(id);
    }

    public Observable<ResponseBody> zanComment(long id) {
        return mUserService.zanComment(id);
    }

    public Observable<ResponseBody> zanCommentCancel(long id) {
        return mUserService.zanCommentCancel(id);
    }

    public  Observable<ResponseBody> getHomeLayout(){
        return mUserService.getHomeLayout();
    }

    public  Observable<ResponseBody> getFirstPagePicList(){
        return mUserService.getFirstPagePicList();
    }

    /**
     * Two overloads share this name: one takes just an id, the other adds the business type pair.
     * Overload resolution picks between them by argument count.
     */
    public  Observable<ResponseBody> getLanmuLayout(long id){
        return mUserService.getLanmuLayout(id);
    }

    public  Observable<ResponseBody> getLanmuLayout( String businessType,String secondBusinessType,long id){
        return mUserService.getLanmuLayout(businessType,secondBusinessType,id);
    }

    /**
     * Fixed to page 1 with 10 items. Callers cannot page this list.
     */
    public Observable<ResponseBody> getHomeLanmuT() {
        return mUserService.getHomeLanmuT(1,10);
    }

    /**
     * With only an id, this fetches page 1 with 4 items, enough for a short preview. The overload
     * below takes a page number and always uses pages of 20.
     */
    public  Observable<ResponseBody> getHomeLanmu(Long id){
        return mUserService.getHomeLanmu(id,1,4);
    }

    public  Observable<ResponseBody> getHomeLanmu(Long id,int pageNum){
        return mUserService.getHomeLanmu(id,pageNum,20);
    }

    /**
     * Passes an int id to getHomeLanmu2, unlike getHomeLanmu's Long id, with a fixed page size of
     * 20.
     */
    public  Observable<ResponseBody> getHomeLanmu2(int id,int pageNum){
        return mUserService.getHomeLanmu2(id,pageNum,20);
    }

    /**
     * Asks for page 1 with up to 1000 items, so a single call is meant to return the whole list.
     */
    public  Observable<ResponseBody> getHomeLanmu3(long id){
        return mUserService.getHomeLanmu3(id,1,1000);
    }

    /**
     * Calls the same service method as getHomeLanmu3, but with the caller's page number and a page
     * size of 20. Here the list is paged instead of fetched all at once.
     */
    public  Observable<ResponseBody> getHomeLanmu4(long id,int pageNum){
        return mUserService.getHomeLanmu3(id,pageNum,20);
    }

    public  Observable<ResponseBody> getAppointDateStudySingInfo(String date){
        return mUserService.getAppointDateStudySingInfo(date);
    }

    public  Observable<ResponseBody> queryHomeStudySignInfo(){
        return mUserService.queryHomeStudySignInfo();
    }

    /**
     * Calls the five-argument getHomeLanmu overload, the one keyed by business type pair, not the
     * id-only form used above.
     */
    public Observable<ResponseBody> getLanmuAirList( String businessType,String secondBusinessType,long type,int page,int pageSize) {
        return mUserService.getHomeLanmu(businessType,secondBusinessType,type,page,pageSize);
    }

    public Observable<ResponseBody> getLanmuAirList2( String businessType,String secondBusinessType,long type,int orderType,int pageNum, int pageSize) {
        // Adds a trailing constant 1 after the caller's paging arguments. The caller cannot change
        // that value.
        return mUserService.getHomeLanmu2(businessType,secondBusinessType,type,orderType,pageNum,pageSize,1);
    }

    public Observable<ResponseBody> getLanmuAirDetail( String businessType,String secondBusinessType,long id) {
        return mUserService.getLanmuAirDetail(businessType,secondBusinessType,id);
    }

    public Observable<ResponseBody> getKcRankInfoList() {
        return mUserService.getKcRankInfoList();
    }

    /**
     * Fixed to page 1 with 4 items, like the home column preview above.
     */
    public Observable<ResponseBody> getHomeClassT() {
        return mUserService.getHomeClassT(1,4);
    }

    public Observable<ResponseBody> getClassTag() {
        return mUserService.getClassTag();
    }

    public Observable<ResponseBody> getClassForSearch(String s1, int pageNum, int pageSize,int position) {
        return mUserService.getClassForSearch(s1,pageNum,pageSize,position);
    }

    /**
     * As in getCollectList, a type of 0 selects the service overload that sends no tag at all. Any
     * other value is sent as the tag, so getClassForTag(0, 1, 20) calls getClassForTag(1, 20).
     */
    public Observable<ResponseBody> getClassForTag(long type,int pageNum, int pageSize) {
        if (type==0){
            return mUserService.getClassForTag(pageNum,pageSize);
        }else {
            return mUserService.getClassForTag(type,pageNum,pageSize);
        }
    }

    public  Observable<ResponseBody> getLanmuAicForSearch(String s,int pageNum,int pageSize){
        return mUserService.getLanmuAicForSearch(s,pageNum,pageSize);
    }

    /**
     * Forwards all six report fields unchanged. reportContent is an int code chosen by the caller.
     */
    public  Observable<ResponseBody> report(String businessType,String secondBusinessType,String dataTitle,long originId,int originType,int reportContent){
        return mUserService.report(businessType,secondBusinessType,dataTitle,originId,originType,reportContent);
    }

    public  Observable<ResponseBody> getCourseCount(){
        return mUserService.getCourseCount();
    }

    public  Observable<ResponseBody> getFinishCourseList(int pageNum,int pageSize){
        return mUserService.getFinishCourseList(pageNum,pageSize);
    }

    public  Observable<ResponseBody> getLearningCourseList(int pageNum,int pageSize){
        return mUserService.getLearningCourseList(pageNum,pageSize);
    }
    public  Observable<ResponseBody> getTeacherList(){
        return mUserService.getTeacherList();
    }

    public  Observable<ResponseBody> getClassTList(){
        return mUserService.getClassTList();
    }
    /**
     * The course, air and class comment methods in this block all take the business type pair
     * first. The level-2 variants add the parent commentId, matching the note comment methods
     * above.
     */
    public Observable<ResponseBody> addAirComment1(String businessType,String secondBusinessType, String content,long id) {
        return mUserService.addAirComment1(businessType,secondBusinessType,content,id);
    }
    public Observable<ResponseBody> addAirComment2(String businessType,String secondBusinessType, String content,long id,long commentId) {

        return mUserService.addAirComment2(businessType,secondBusinessType,content,id,commentId);
    }
    public Observable<ResponseBody> getAirComment1(String businessType,String secondBusinessType,long id,int pageNum, int pageSize) {
        return mUserService.getAirComment1(businessType,secondBusinessType,id,pageNum,pageSize);
    }
    public Observable<ResponseBody> getAirComment2(String businessType,String secondBusinessType,long objectId,int pageNum, int pageSize,long commentId) {

        return mUserService.getAirComment2(businessType,secondBusinessType,objectId,pageNum,pageSize,commentId);
    }
    /**
     * Like, unlike, collect and uncollect are each their own endpoint, keyed by the business type
     * pair and id. As with notes, the caller picks the call that matches the current state.
     */
    public Observable<ResponseBody> zanLanmuAir(String businessType, String secondBusinessType,long id) {
        return mUserService.zanLanmuAir(businessType,secondBusinessType,id);
    }
    public Observable<ResponseBody> zanLanmuAirCancel(String businessType, String secondBusinessType,long id) {
        return mUserService.zanLanmuAirCancel(businessType,secondBusinessType,id);
    }
    public Observable<ResponseBody> getBarrageList() {
        return mUserService.getBarrageList();
    }

    public Observable<ResponseBody> collectLanmuAir(String businessType, String secondBusinessType,long id) {
        return mUserService.collectLanmuAir(businessType,secondBusinessType,id);
    }

    public Observable<ResponseBody> collectLanmuAirCancel(String businessType, String secondBusinessType,long id) {
        return mUserService.collectLanmuAirCancel(businessType,secondBusinessType,id);
    }

    public Observable<ResponseBody> getClassDetail(String businessType, String secondBusinessType,long id) {
        return mUserService.getClassDetail(businessType,secondBusinessType,id);
    }

    public Observable<ResponseBody> zanClass(String businessType, String secondBusinessType,long id) {
        return mUserService.zanClass(businessType,secondBusinessType,id);
    }

    public Observable<ResponseBody> zanClassCancel(String businessType, String secondBusinessType,long id) {
        return mUserService.zanClassCancel(businessType,secondBusinessType,id);
    }

    public Observable<ResponseBody> zanClassSmall(String businessType, String secondBusinessType,long id) {
        return mUserService.zanClassSmall(businessType,secondBusinessType,id);
    }

    public Observable<ResponseBody> zanClassSmallCancel(String businessType, String secondBusinessType,long id) {
        return mUserService.zanClassSmallCancel(businessType,secondBusinessType,id);
    }


    public Observable<ResponseBody> collectClassSmall(String businessType, String secondBusinessType,long id) {
        return mUserService.collectClassSmall(businessType,secondBusinessType,id);
    }

    public Observable<ResponseBody> collectClassSmallCancel(String businessType, String secondBusinessType,long id) {
        return mUserService.collectClassSmallCancel(businessType,secondBusinessType,id);
    }

    /**
     * Joining a course is keyed the same way as liking or collecting: business type pair plus id.
     */
    public Observable<ResponseBody> joinLearn(String businessType, String secondBusinessType,long id) {
        return mUserService.joinLearn(businessType,secondBusinessType,id);
    }

    public Observable<ResponseBody> getClassSDetail(String businessType, String secondBusinessType,long id) {
        return mUserService.getClassSDetail(businessType,secondBusinessType,id);
    }

    public Observable<ResponseBody> addClassSComment1(String businessType, String secondBusinessType,String content,long id) {
        return mUserService.addClassSComment1(businessType,secondBusinessType,content,id);
    }

    public Observable<ResponseBody> addClassSComment2(String businessType, String secondBusinessType,String content,long objectId,long commentId) {

        return mUserService.addClassSComment2(businessType,secondBusinessType,content,objectId,commentId);
    }

    public Observable<ResponseBody> getClassSComment1(String businessType, String secondBusinessType,long id,int pageNum, int pageSize) {
        return mUserService.getClassSComment1(businessType,secondBusinessType,id,pageNum,pageSize);
    }

    public Observable<ResponseBody> getClassSComment2(String businessType, String secondBusinessType,long objectId,int pageNum, int pageSize,long commentId) {

        return mUserService.getClassSComment2(businessType,secondBusinessType,objectId,pageNum,pageSize,commentId);
    }

    /**
     * Turns the caller's flags into the strings the service expects. true becomes "ASC" and false
     * becomes "DESC".
     */
    public Observable<ResponseBody> getBijiByClassS(long objectId,boolean ascOrDesc, int sortFiled,int pageNum, int pageSize) {
        String ascOrDescS;
        if (ascOrDesc){
            ascOrDescS="ASC";
        }else {
            ascOrDescS="DESC";
        }
        String sortFiledS ;
        // The default label sits right before case 1, so any value other than 2 or 3 falls through
        // to "createTime". For example, sortFiled 0 or 7 sorts by createTime, 2 by commentSum and
        // 3 by likeNumber.
        switch (sortFiled){
            default:
            case  1:
                sortFiledS="createTime";
                break;
            case 2:
                sortFiledS="commentSum";
                break;
            case 3:
                sortFiledS="likeNumber";
                break;
        }
        return mUserService.getBijiByClassS(objectId,ascOrDescS,sortFiledS,pageNum,pageSize);
    }

    /**
     * Same mapping as the overload above, plus the business type pair. A change to one sort table
     * has to be copied to the other, or the two overloads will sort differently for the same
     * input.
     */
    public Observable<ResponseBody> getBijiByClassS(String businessType, String secondBusinessType,long objectId,boolean ascOrDesc, int sortFiled, int pageNum, int pageSize) {
        String ascOrDescS;
        if (ascOrDesc){
            ascOrDescS="ASC";
        }else {
            ascOrDescS="DESC";
        }
        String sortFiledS ;
        switch (sortFiled){
            default:
            case  1:
                sortFiledS="createTime";
                break;
            case 2:
                sortFiledS="commentSum";
                break;
            case 3:
                sortFiledS="likeNumber";
                break;
        }

        return mUserService.getBijiByClassS(businessType,secondBusinessType,objectId,ascOrDescS,sortFiledS,pageNum,pageSize);
    }

    public Observable<ResponseBody> getClassZujiList(int pageNum, int pageSize) {
        return mUserService.getClassZujiList(pageNum,pageSize);
    }

    /**
     * Despite the name, this calls getLastStudyData. The data string is passed through along with
     * paging and type.
     */
    public Observable<ResponseBody> getClassZujiList2(String data, int pageNum, int pageSize, int type) {
        return mUserService.getLastStudyData(data,pageNum,pageSize,type);
    }
    /**
     * Calls the getLastStudyData overload that takes no data argument.
     */
    public Observable<ResponseBody> getClassZujiList3( int pageNum, int pageSize,int type) {
        return mUserService.getLastStudyData(pageNum,pageSize,type);
    }

    public Observable<ResponseBody> getMyselfCreditGradeInfo() {
        return mUserService.getMyselfCreditGradeInfo();
    }

    /**
     * The overload with a studentId asks for that student's credit info. The no-argument form
     * above leaves the choice of student to the service.
     */
    public Observable<ResponseBody> getMyselfCreditGradeInfo(long studentId) {
        return mUserService.getMyselfCreditGradeInfo(studentId);
    }

    public Observable<ResponseBody> getUpGradeList() {
        return mUserService.getUpGradeList();
    }

    public Observable<ResponseBody> getMyselfMedalList(Long studentId) {
        return mUserService.getMyselfMedalList(studentId);
    }

    public Observable<ResponseBody> getMyselfMedalSeriesList(long id) {
        return mUserService.getMyselfMedalSeriesList(id);
    }

    public Observable<ResponseBody> getGradeCredit(int scoreType) {
        return mUserService.getGradeCredit(scoreType);
    }

    /**
     * Records one study session. All eight values, from the time strings to the platform string
     * and course type, are forwarded untouched; nothing is computed here.
     */
    public Observable<ResponseBody> addClassZuji(long id, String startTime, String endTime,long studyTime,long videoTotalTime,long videoMaxTime,String studyPlatform,long courseType) {
        return mUserService.addClassZuji(id,startTime,endTime,studyTime,videoTotalTime,videoMaxTime,studyPlatform,courseType);
    }

    /**
     * his must already be a JSON string. It is wrapped as the body without parsing, exactly as in
     * postPointData.
     */
    public Observable<ResponseBody> postLearnHis(String his) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), his);
        return mUserService.postLearnHis(body);
    }

    /**
     * Same raw body as the overload above, plus the business type pair passed as separate service
     * arguments.
     */
    public Observable<ResponseBody> postLearnHis(String businessType, String secondBusinessType,String his) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), his);
        return mUserService.postLearnHis(businessType,secondBusinessType,body);
    }

    public Observable<ResponseBody> getRichengListByTime(String beginTime, String endTime) {
        return mUserService.getRichengListByTime(beginTime,endTime);
    }

    public Observable<ResponseBody> getRichengDetailByTime(String time) {
        return mUserService.getRichengDetailByTime(time);
    }

    /**
     * Builds the schedule body with no try block, unlike the login methods. fastjson's put throws
     * no checked exception, and the int allDay is sent under "isAllDay" as a JSON number.
     */
    public Observable<ResponseBody> addRicheng(String beginTime,String endTime, int allDay,String s) {
        JSONObject params =new JSONObject();
        params.put("beginTime",beginTime);
        params.put("endTime",endTime);
        params.put("isAllDay",allDay);
        params.put("scheduleContent",s);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
        return mUserService.addRicheng(body);
    }

    /**
     * Same four keys as addRicheng, plus "id", which identifies the entry to update.
     */
    public Observable<ResponseBody> updateRicheng(String beginTime,String endTime, int allDay,String s,long id) {
        JSONObject params =new JSONObject();
        params.put("beginTime",beginTime);
        params.put("endTime",endTime);
        params.put("isAllDay",allDay);
        params.put("scheduleContent",s);
        params.put("id",id);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
        return mUserService.updateRicheng(body);
    }

    public Observable<ResponseBody> deleteRicheng(long id) {
        return mUserService.deleteRicheng(id);
    }

    public Observable<ResponseBody> getRichengDetailById(long id) {
        return mUserService.getRichengDetailById(id);
    }

    public Observable<ResponseBody> getJifenCount() {
        return mUserService.getJifenCount();
    }

    public Observable<ResponseBody> getJifenList(int pageNum,int pagesize) {
        return mUserService.getJifenList(pageNum,pagesize);
    }

    public Observable<ResponseBody> getDynamicList(int pageNum,int pagesize) {
        return mUserService.getDynamicList(pageNum,pagesize);
    }

    /**
     * This int overload and the long one below forward to service methods with matching parameter
     * types. Java picks between them by the static type of studyType, so an int literal lands here
     * and a long lands in the next one.
     */
    public Observable<ResponseBody> getWorkList(int pageNum,int pageSize,int type,int studyType) {
        return mUserService.getWorkList(pageNum,pageSize,type,studyType);
    }

    public Observable<ResponseBody> getWorkList(int pageNum,int pageSize,int type,long studyType) {
        return mUserService.getWorkList(pageNum,pageSize,type,studyType);
    }

    /**
     * Keeps its own name, but calls the five-argument getWorkList on the service, adding courseId
     * to the int studyType form.
     */
    public Observable<ResponseBody> getWorkListByCourse(int pageNum, int pageSize, int type, int studyType, long courseId) {
        return mUserService.getWorkList(pageNum,pageSize,type,studyType,courseId);
    }

    public Observable<ResponseBody> getWorkDetail(long id) {
        return mUserService.getWorkDetail(id);
    }

    public Observable<ResponseBody> getCourseWorkList() {
        return mUserService.getCourseWorkList();
    }

    /**
     * Both arrays are nested as JSON arrays: picarry under "resourceList" and vedioarry under
     * "videoResourceList". id is sent as "assignmentId" and content as "remark".
     */
    public Observable<ResponseBody> postWork(long id, String content, JSONArray picarry,JSONArray vedioarry) {
        JSONObject params =new JSONObject();
        params.put("assignmentId",id);
        params.put("remark",content);
        params.put("resourceList",picarry);
        params.put("videoResourceList",vedioarry);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
        return mUserService.postWork(body);
    }

    public Observable<ResponseBody> getMajor() {
        return mUserService.getMajor();
    }

    public Observable<ResponseBody> getClassPlan(long id,int semecter) {
        return mUserService.getClassPlan(id,semecter);
    }

    public Observable<ResponseBody> getClassSimilar(long id) {
        return mUserService.getClassSimilar(id);
    }

    public Observable<ResponseBody> getTeacherList(int pageNum,int pageSize){
        return mUserService.getTeacherList(pageNum,pageSize);
    }

    /**
     * Follow and unfollow are separate endpoints. Both take the same id and int type.
     */
    public Observable<ResponseBody> followTeacher(long id,int type) {
        return mUserService.followTeacher(id,type);
    }
    public Observable<ResponseBody> followCancelTeacher(long id,int type) {
        return mUserService.followCancelTeacher(id,type);
    }

    public Observable<ResponseBody> getTeacherInfo(long id) {
        return mUserService.getTeacherInfo(id);
    }

    public Observable<ResponseBody> getTeacherCourseList(long id,int pageNumber, int pageSize) {
        return mUserService.getTeacherCourseList(id,pageNumber,pageSize);
    }

    public Observable<ResponseBody> getTeacherDynamicList(long id,int pageNumber, int pageSize) {
        return mUserService.getTeacherDynamicList(id,pageNumber,pageSize);
    }

    public Observable<ResponseBody> getTeacherDynamicInfo(long id) {
        return mUserService.getTeacherDynamicInfo(id);
    }

    /**
     * The teacher dynamic calls mirror the note pattern: separate like and unlike endpoints, and
     * level-1 versus level-2 comments, where level 2 adds the parent commentId.
     */
    public Observable<ResponseBody> zanDynamic(long id) {
        return mUserService.zanDynamic(id);
    }

    public Observable<ResponseBody> zanDynamicCancel(long id) {
        return mUserService.zanDynamicCancel(id);
    }

    public Observable<ResponseBody> addDynamicComment1(String content, long id) {
        return mUserService.addDynamicComment1(content,id);
    }

    public Observable<ResponseBody> addDynamicComment2(String content, long id, long commentId) {
        return mUserService.addDynamicComment2(content,id,commentId);
    }
    public Observable<ResponseBody> getDynamicComment1(long id,int pageNumber, int pageSize) {
        return mUserService.getDynamicComment1(id,pageNumber,pageSize);
    }
    public Observable<ResponseBody> getDynamicComment2(long id,int pageNumber, int pageSize, long commentId) {
        return mUserService.getDynamicComment2(id,pageNumber,pageSize,commentId);
    }

    public Observable<ResponseBody> getBanner(int type) {
        return mUserService.getBanner(type);
    }
    public Observable<ResponseBody> getGuanggao(int type){
        return mUserService.getGuanggao(type);
    }

    /**
     * The activity comment methods add an int type after the ids. The question, activity work and
     * activity vote families below have no type argument.
     */
    public Observable<ResponseBody> addActivityComment1(String content, long id,int type) {
        return mUserService.addActivityComment1(content,id,type);
    }

    public Observable<ResponseBody> addActivityComment2(String content, long id, long commentId,int type) {
        return mUserService.addActivityComment2(content,id,commentId,type);
    }
    public Observable<ResponseBody> getActivityComment1(long id,int pageNumber, int pageSize,int type) {
        return mUserService.getActivityComment1(id,pageNumber,pageSize,type);
    }
    public Observable<ResponseBody> getActivityComment2(long id,int pageNumber, int pageSize, long commentId,int type) {
        return mUserService.getActivityComment2(id,pageNumber,pageSize,commentId,type);
    }

    public  Observable<ResponseBody> addQuestionComment1(String content, long id) {
        return mUserService.addQuestionComment1(content,id);
    }

    public Observable<ResponseBody> addQuestionComment2(String content, long id, long commentId) {
        return mUserService.addQuestionComment2(content,id,commentId);
    }
    public Observable<ResponseBody> getQuestionComment1(long id,int pageNumber, int pageSize) {
        return mUserService.getQuestionComment1(id,pageNumber,pageSize);
    }
    public Observable<ResponseBody> getQuestionComment2(long id,int pageNumber, int pageSize, long commentId) {
        return mUserService.getQuestionComment2(id,pageNumber,pageSize,commentId);
    }

    public  Observable<ResponseBody> addActivityWorkComment1(String content, long id) {
        return mUserService.addActivityWorkComment1(content,id);
    }

    public Observable<ResponseBody> addActivityWorkComment2(String content, long id, long commentId) {
        return mUserService.addActivityWorkComment2(content,id,commentId);
    }
    public Observable<ResponseBody> getActivityWorkComment1(long id,int pageNumber, int pageSize) {
        return mUserService.getActivityWorkComment1(id,pageNumber,pageSize);
    }
    public Observable<ResponseBody> getActivityWorkComment2(long id,int pageNumber, int pageSize, long commentId) {
        return mUserService.getActivityWorkComment2(id,pageNumber,pageSize,commentId);
    }

    public  Observable<ResponseBody> addActivityVoteComment1(String content, long id) {
        return mUserService.addActivityVoteComment1(content,id);
    }

    public Observable<ResponseBody> addActivityVoteComment2(String content, long id, long commentId) {
        return mUserService.addActivityVoteComment2(content,id,commentId);
    }
    public Observable<ResponseBody> getActivityVoteComment1(long id,int pageNumber, int pageSize) {
        return mUserService.getActivityVoteComment1(id,pageNumber,pageSize);
    }
    public Observable<ResponseBody> getActivityVoteComment2(long id,int pageNumber, int pageSize, long commentId) {
        return mUserService.getActivityVoteComment2(id,pageNumber,pageSize,commentId);
    }

    public  Observable<ResponseBody> getActivityWorkDetail(long id){
        return mUserService.getActivityWorkDetail(id);
    }

    public  Observable<ResponseBody> getActivityOptionDetail(long id){
        return mUserService.getActivityOptionDetail(id);
    }

    /**
     * "platform" is always the number 1. DeviceModel is sent under "deviceType" and SystemVersion
     * under "version".
     */
    public Observable<ResponseBody> postDeviceInfo(String DeviceId,String DeviceModel,String SystemVersion) {
        JSONObject params =new JSONObject();
        params.put("deviceId",DeviceId);
        params.put("deviceType",DeviceModel);
        params.put("platform",1);
        params.put("version",SystemVersion);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());

        return mUserService.postDeviceInfo(body);
    }

    public  Observable<ResponseBody> getCourseOnline(){
        return mUserService.getCourseOnline();
    }

    public  Observable<ResponseBody> getCourseOnlineDetail(long id){
        return mUserService.getCourseOnlineDetail(id);
    }

    public  Observable<ResponseBody> getResultHome(int semester){
        return mUserService.getResultHome(semester);
    }

    public  Observable<ResponseBody> getResultOffLine(long id){
        return mUserService.getResultOffLine(id);
    }

    public  Observable<ResponseBody> getResultBijiMy(long id){
        return mUserService.getResultBijiMy(id);
    }

    public  Observable<ResponseBody> getTestManagerList(int flag,int state,int type){
        // type 2 ignores the state filter
        if (type==2){
            // The caller's state is overwritten before the call. getTestManagerList(1, 3, 2) sends
            // (1, 0, 2), while getTestManagerList(1, 3, 1) sends state 3 unchanged.
            state=0;
        }

        return mUserService.getTestManagerList(flag,state,type);
    }

    /**
     * Maps id to "arrangeManageId" and ID to "studentNo". The url is sent as "studentImg".
     */
    public Observable<ResponseBody> postStudentInfo(long id, String name, String ID, String url) {
        JSONObject params =new JSONObject();
        params.put("arrangeManageId",id);
        params.put("studentName",name);
        params.put("studentNo",ID);
        params.put("studentImg",url);
        // Logs the payload, including the student's name and number, at info level.
        Log.i("====","=======+++"+params.toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());

        return mUserService.postStudentInfo(body);
    }

    public  Observable<ResponseBody> getQuestionList(int type,long id){
        return mUserService.getQuestionList(type,id);
    }

    public  Observable<ResponseBody> getQuestionListNew(long id){
        return mUserService.getQuestionListNew(id);
    }

    /**
     * Uses org.json, whose put throws a checked JSONException, for example on a non-finite number.
     * Any exception while building the body makes the method return null instead of an Observable.
     */
    public Observable<ResponseBody> postAnswer(org.json.JSONArray arrayAll, org.json.JSONArray arrayPic, String answer, long id, long questionId) {
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            // Both "answerValue" and "answerValues" are sent. The first holds the arrayAll JSON
            // array, and the second holds the answer string.
            params.put("answerValue",arrayAll);
            params.put("answerImgList",arrayPic);
            params.put("answerValues",answer);
            params.put("arrangeManageId",id);
            params.put("questionId",questionId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());

            return mUserService.postAnswer(body);
        }catch (Exception ex){
            return null;
        }

    }

    public Observable<ResponseBody> postPagers1( long id) {
        // The body is the bare id as text, not an object. An id of 42 becomes the body 42, which
        // is itself a valid JSON number.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), id+"");

        return mUserService.postPagers1(body);
    }

    /**
     * Sends the whole paper at once: the arrangement id plus the caller's answer array under
     * "questionAnswer". If building the body fails, the method returns null.
     */
    public Observable<ResponseBody> postPagers2(long id, org.json.JSONArray questionAnswerList ) {

        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("arrangeManageId",id);
            params.put("questionAnswer",questionAnswerList);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.postPagers2(body);
        }catch (Exception e){
            return null;
        }


    }

    /**
     * Both lock calls take only the id. refreshLock uses a separate endpoint from postLock, so the
     * caller decides when each one is sent.
     */
    public  Observable<ResponseBody> postLock(long id){
        return mUserService.postLock(id);
    }

    public  Observable<ResponseBody> refreshLock(long id){
        return mUserService.refreshLock(id);
    }


    public  Observable<ResponseBody> getSocketUrl(){
        return mUserService.getSocketUrl();
    }

    public  Observable<ResponseBody> getTestCurrentNum(){
        return mUserService.getTestCurrentNum();
    }


    public Observable<ResponseBody> postLockInfo(String s) {
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            // The fixed fields mix types: codeId and terminal are JSON numbers, while
            // sendMessageType and moreThanSingle are the strings "1". Only data comes from the
            // caller.
            params.put("codeId",1002);
            params.put("data",s);
            params.put("sendMessageType","1");
            params.put("moreThanSingle","1");
            params.put("terminal",3);


            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());

            return mUserService.postLockInfo(body);
        }catch (Exception ex){
            return null;
        }

    }

    /**
     * The picture reference goes in as a plain string argument, not a JSON body.
     */
    public  Observable<ResponseBody> postPicAuto(String s,long id){
        return mUserService.postPicAuto(s,id);
    }


    public  Observable<ResponseBody> getCarePre(long id){
        return mUserService.getCarePre(id);
    }

    public  Observable<ResponseBody> joinTest(long id){
        return mUserService.joinTest(id);
    }

    public  Observable<ResponseBody> getCreditQuality(){
        return mUserService.getCreditQuality();
    }

    /**
     * The credit-quality and ten-thousand list calls come in pairs. The three-argument form
     * filters by an int type, and the two-argument form sends no type.
     */
    public  Observable<ResponseBody> getCreditQualityByClassId(long id ,int pageNum,int pageSize){
        return mUserService.getCreditQualityByClassId(id,pageNum,pageSize);
    }

    public  Observable<ResponseBody> getCreditQualityApplyDeatilById(long id){
        return mUserService.getCreditQualityApplyDeatilById(id);
    }

    public  Observable<ResponseBody> getCreditQualityApplyList(int type,int pageNum,int pageSize){
        return mUserService.getCreditQualityApplyList(type,pageNum,pageSize);
    }

    public  Observable<ResponseBody> getCreditQualityApplyList(int pageNum,int pageSize){
        return mUserService.getCreditQualityApplyList(pageNum,pageSize);
    }

    public  Observable<ResponseBody> getCreditQualityApplyById(long id){
        return mUserService.getCreditQualityApplyById(id);
    }

    public  Observable<ResponseBody> cancelCreditQualityApplyById(long id){
        return mUserService.cancelCreditQualityApplyById(id);
    }
    public  Observable<ResponseBody> getCreditQualityActList(int pageNum,int pageSize){
        return mUserService.getCreditQualityActList(pageNum,pageSize);
    }

    public  Observable<ResponseBody> getCreditTenthousand(){
        return mUserService.getCreditTenthousand();
    }

    public  Observable<ResponseBody> getCreditTenthousandApplyList(int type,int pageNum,int pageSize){
        return mUserService.getCreditTenthousandApplyList(type,pageNum,pageSize);
    }

    public  Observable<ResponseBody> getCreditTenthousandApplyList(int pageNum,int pageSize){
        return mUserService.getCreditTenthousandApplyList(pageNum,pageSize);
    }

    public  Observable<ResponseBody> getTenthousandClass(){
        return mUserService.getTenthousandClass();
    }
    public  Observable<ResponseBody> getTenthousandSubClass(long id){
        return mUserService.getTenthousandSubClass(id);
    }

    public  Observable<ResponseBody> getTenthousandProject(long id){
        return mUserService.getTenthousandProject(id);
    }


    /**
     * settingId carries the id, and the org.json array is nested under "urls". If building the
     * body fails, the method returns null.
     */
    public Observable<ResponseBody> applyTenthousand(long id, org.json.JSONArray url) {
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("settingId",id);
            params.put("urls",url);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());

            return mUserService.applyTenthousand(body);
        }catch (Exception ex){
            return null;
        }

    }

    public  Observable<ResponseBody> getCreditTenthousandSubclassDetail(long id){
        return mUserService.getCreditTenthousandSubclassDetail(id);
    }

    public  Observable<ResponseBody> getCreditTenthousandApplyDetail(long id){
        return mUserService.getCreditTenthousandApplyDetail(id);
    }

    public  Observable<ResponseBody> cancelCreditTenthousandApplyById(long id){
        return mUserService.cancelCreditTenthousandApplyById(id);
    }

    public  Observable<ResponseBody> getAchievement(){
        return mUserService.getAchievement();
    }


    public  Observable<ResponseBody> getInternshipList(int type){
        return mUserService.getInternshipList(type);
    }

    public  Observable<ResponseBody> getInternshipProgramInfo(long id){
        return mUserService.getInternshipProgramInfo(id);
    }

    public  Observable<ResponseBody> getInternshipData(long id){
        return mUserService.getInternshipData(id);
    }

    public  Observable<ResponseBody> getWeeklyBox(long id){
        return mUserService.getWeeklyBox(id);
    }

    public  Observable<ResponseBody> getWeeklyRecord(long id){
        return mUserService.getWeeklyRecord(id);
    }

    public  Observable<ResponseBody> getWeeklyDetailNow(long id){
        return mUserService.getWeeklyDetailNow(id);
    }

    public  Observable<ResponseBody> getWeeklyDetail(long id){
        return mUserService.getWeeklyDetail(id);
    }

    /**
     * One endpoint serves both cases. With weeklyId 0 the "id" key is left out entirely, so (0, 5,
     * w, s) sends only internshipStudentId, weeklyContent and weeklySummary. Any non-zero weeklyId
     * is added as "id".
     */
    public  Observable<ResponseBody> weeklySaveOrEdit(long weeklyId,long id,String week,String summary){
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            if (weeklyId!=0){
                params.put("id",weeklyId);
            }
            params.put("internshipStudentId",id);
            params.put("weeklyContent",week);
            params.put("weeklySummary",summary);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.weeklySaveOrEdit(body);
        }catch (Exception ex){
            return null;
        }

    }

    public  Observable<ResponseBody> getClockListInfo(long id){
        return mUserService.getClockListInfo(id);
    }

    public  Observable<ResponseBody> getClockList(long id,int type,int pageNum,int pageSize){
        return mUserService.getClockList(id,type,pageNum,pageSize);
    }

    /**
     * Has its own name, but calls the same service method with the same arguments as getClockList
     * above.
     */
    public  Observable<ResponseBody> getClockList2(long id,int type,int pageNum,int pageSize){
        return mUserService.getClockList(id,type,pageNum,pageSize);
    }

    public  Observable<ResponseBody> getClockSet(long programId,long groupId){
        return mUserService.getClockSet(programId,groupId);
    }

    public  Observable<ResponseBody> getClockInfo(long id,String date){
        return mUserService.getClockInfo(id,date);
    }

    /**
     * Sends the position as JSON numbers under "latitude" and "longitude". The string yes goes
     * under "izLegwork". A NaN or infinite coordinate makes org.json's put throw, and the method
     * then returns null.
     */
    public  Observable<ResponseBody> internshipClock(long id,String head ,String addr,double latitude ,double longtitude,String yes){
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("internshipStudentId",id);
            params.put("punchAvatarUrl",head);
            params.put("punchLocationName",addr);
            params.put("latitude",latitude);
            params.put("longitude",longtitude);
            params.put("izLegwork",yes);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.internshipClock(body);
        }catch (Exception ex){
            return null;
        }

    }

    /**
     * Same location fields as internshipClock, but no "izLegwork". It adds "punchDate" for the day
     * being made up and "reason".
     */
    public  Observable<ResponseBody> internshipRepairClockAdd(long id,String head ,String addr,double latitude ,double longtitude,String date,String reason){
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("internshipStudentId",id);
            params.put("punchAvatarUrl",head);
            params.put("punchLocationName",addr);
            params.put("latitude",latitude);
            params.put("longitude",longtitude);
            params.put("punchDate",date);
            params.put("reason",reason);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.internshipRepairClockAdd(body);
        }catch (Exception ex){
            return null;
        }

    }

    /**
     * Argument order matters here: the first id is the repair record, sent as "id", and the
     * second, id2, is the student, sent as "internshipStudentId". Swapping them sends a
     * valid-looking but wrong body.
     */
    public  Observable<ResponseBody> internshipRepairClockEdit(long id,long id2,String head ,String addr,double latitude ,double longtitude,String date,String reason){
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("id",id);
            params.put("internshipStudentId",id2);
            params.put("punchAvatarUrl",head);
            params.put("punchLocationName",addr);
            params.put("latitude",latitude);
            params.put("longitude",longtitude);
            params.put("punchDate",date);
            params.put("reason",reason);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.internshipRepairClockEdit(body);
        }catch (Exception ex){
            return null;
        }

    }


    public  Observable<ResponseBody> getToRepairDate(long id){
        return mUserService.getToRepairDate(id);
    }

    /**
     * The date goes in as a plain string. The format must be whatever the service expects.
     */
    public  Observable<ResponseBody> checkRepairDate(long id,String date){
        return mUserService.checkRepairDate(id,date);
    }

    public  Observable<ResponseBody> getRepairRecord(long id){
        return mUserService.getRepairRecord(id);
    }

    public  Observable<ResponseBody> getRepairDetail(long id){
        return mUserService.getRepairDetail(id);
    }

    /**
     * This overload scopes the range to an id. The two-argument getInternshipInfoByDate further
     * down sends only the dates.
     */
    public  Observable<ResponseBody> getInternshipInfoByDate(long id ,String startDate,String endDate){
        return mUserService.getInternshipInfoByDate(id,startDate,endDate);
    }

    public  Observable<ResponseBody> getInternshipListByMy(){
        return mUserService.getInternshipListByMy();
    }

    public  Observable<ResponseBody> deleteInternshipListByMy(String id){
        // The id is parsed here, outside any try block. A null or non-numeric string throws
        // NumberFormatException straight to the caller, while "12" becomes 12L.
        return mUserService.deleteInternshipListByMy(Long.parseLong(id));
    }

    public  Observable<ResponseBody> getListByWord(String type){
        return mUserService.getListByWord(type);
    }

    public  Observable<ResponseBody> getInternShipBymyXueqi(){
        return mUserService.getInternShipBymyXueqi();
    }

    /**
     * Renames most arguments: year becomes "academicYearSemester", type "internshipType", coder
     * "companyContact", mobile "companyContactPhone", name "companyName", name2 "postName" and
     * addr "workPlace". On any exception the method returns null.
     */
    public  Observable<ResponseBody> addInternshipByMy(String year,String type,String startTime,String endTime,String coder,String mobile,String name,String name2,String addr){

        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("academicYearSemester",year);
            params.put("internshipType",type);
            params.put("beginTime",startTime);
            params.put("endTime",endTime);
            params.put("companyContact",coder);
            params.put("companyContactPhone",mobile);
            params.put("companyName",name);
            params.put("postName",name2);
            params.put("workPlace",addr);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.addInternshipByMy(body);
        }catch (Exception ex){
            return null;
        }

    }

    public  Observable<ResponseBody> getInternshipByMyInfo(long id){
        return mUserService.getInternshipByMyInfo(id);
    }

    public  Observable<ResponseBody> cancelInternshipByMy(long id){
        return mUserService.cancelInternshipByMy(id);
    }

    /**
     * The caller builds the whole org.json object, and it is sent as is. Unlike the add method,
     * there is no try block and no null return here.
     */
    public  Observable<ResponseBody> editInternshipByMy(org.json.JSONObject params){

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
        return mUserService.editInternshipByMy(body);
    }

    public  Observable<ResponseBody> getTaskTodayNum(){
        return mUserService.getTaskTodayNum();
    }

    public  Observable<ResponseBody> getTaskTodayList(){
        return mUserService.getTaskTodayList();
    }

    public  Observable<ResponseBody> getTaskListAll(int pageNum,int pageSize){
        return mUserService.getTaskListAll(pageNum,pageSize);
    }

    /**
     * Forwards the full filter set (date range, sort and status) unchanged. There is no mapping or
     * default here.
     */
    public  Observable<ResponseBody> getTaskListScreen(int pageNum,int pageSize,String startDate,String endDate,int sort,int status){
        return mUserService.getTaskListScreen(pageNum,pageSize,startDate,endDate,sort,status);
    }

    public  Observable<ResponseBody> getTaskDetail(long id){
        return mUserService.getTaskDetail(id);
    }

    public  Observable<ResponseBody> getTaskSigninDetail(long id ){
        return mUserService.getTaskSigninDetail(id);
    }

    /**
     * The id goes under "rwExecuteLog", the same key used by upTaskWork and setSignin. distance is
     * a double sent as a JSON number.
     */
    public  Observable<ResponseBody> taskSignin(long id,double distance,double latitude,double longitude,String addr){
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("rwExecuteLog",id);
            params.put("distance",distance);
            params.put("latitude",latitude);
            params.put("longitude",longitude);
            params.put("signInAddressName",addr);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.taskSignin(body);
        }catch (Exception ex){
            return null;
        }

    }

    /**
     * num is sent as "attrCount". pic, video and annex are single strings, not arrays, so several
     * files must be packed into each string however the server expects.
     */
    public  Observable<ResponseBody> upTaskWork(long id,String content,int num,String pic,String video,String annex){
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("rwExecuteLog",id);
            params.put("content",content);
            params.put("attrCount",num);
            params.put("img",pic);
            params.put("video",video);
            params.put("annex",annex);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.upTaskWork(body);
        }catch (Exception ex){
            return null;
        }

    }

    public  Observable<ResponseBody> getClassTestDetail(long id ){
        return mUserService.getClassTestDetail(id);
    }

    public  Observable<ResponseBody> getClassBeforeInfo(long id ){
        return mUserService.getClassBeforeInfo(id);
    }

    /**
     * Same shape as postStudentInfo, but keyed by "examStudentId" with no name or number. The
     * payload is logged at info level.
     */
    public Observable<ResponseBody> postClassTestStudentInfo(long id, String url) {
        JSONObject params =new JSONObject();
        params.put("examStudentId",id);
        params.put("studentImg",url);
        Log.i("====","=======+++"+params.toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());

        return mUserService.postClassTestStudentInfo(body);
    }

    public  Observable<ResponseBody> getClassTestQuestionList(long id ){
        return mUserService.getClassTestQuestionList(id);
    }

    public Observable<ResponseBody> postClassTestPicAuto(String s,long id) {
        return mUserService.postClassTestPicAuto(s,id);
    }

    /**
     * Mirrors postAnswer key for key, except that the exam student id replaces the arrangement id.
     * It returns null if building the body fails.
     */
    public Observable<ResponseBody> postClassTestAnswer(org.json.JSONArray arrayAll, org.json.JSONArray arrayPic, String answer, long studentId, long questionId) {
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("answerValue",arrayAll);
            params.put("answerImgList",arrayPic);
            params.put("answerValues",answer);
            params.put("examStudentId",studentId);
            params.put("questionId",questionId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());

            return mUserService.postClassTestAnswer(body);
        }catch (Exception ex){
            return null;
        }
    }

    /**
     * Sends the student id and the caller's answer array under "answerSubmitPOS" in one body.
     */
    public Observable<ResponseBody> postClasstestPage(long studentId, org.json.JSONArray array) {
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("examStudentId",studentId);
            params.put("answerSubmitPOS",array);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.postClasstestPage(body);
        }catch (Exception ex){
            return null;
        }
    }

    public Observable<ResponseBody> getClassTestHint() {
        return mUserService.getClassTestHint();
    }

    public Observable<ResponseBody> getXuejiList() {
        return mUserService.getXuejiList();
    }

    public Observable<ResponseBody> changeXueji(String id) {
            return mUserService.changeXueji(id);
    }


    public Observable<ResponseBody> getUserLeaveList(int pageNum, int pageSize) {
        return mUserService.getUserLeave(pageNum,pageSize);
    }

    /**
     * This overload adds a list of states as a filter. The two-argument form sends none.
     */
    public Observable<ResponseBody> getUserLeaveList(int pageNum, int pageSize, List<Integer> state) {
        return mUserService.getUserLeave(pageNum,pageSize,state);
    }

    public Observable<ResponseBody> getUserLeaveUndo(int leaveId) {
        return mUserService.getLeaveUndo(leaveId);
    }

    /**
     * Several keys differ from the argument names: type becomes "izLeavaLocal", whereType
     * "leaveType", xueZhiType "studentType" and addr "internshipUnit", while address is sent as
     * "address". The attachment array is nested under "applicationAnnexList".
     */
    public Observable<ResponseBody> leaveCreate(org.json.JSONArray array,String reason,String timeStart,String timeEnd,int type,int whereType,String address,String name,String phone,int xueZhiType,String addr) {
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("applicationAnnexList",array);
            params.put("applicationDescribe",reason);
            params.put("beginTime",timeStart);
            params.put("endTime",timeEnd);
            params.put("izLeavaLocal",type);
            params.put("leaveType",whereType);
            params.put("address",address);
            params.put("contactUser",name);
            params.put("contactPhone",phone);
            params.put("studentType",xueZhiType);
            params.put("internshipUnit",addr);

            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.leaveCreate(body);
        }catch (Exception ex){
            return null;
        }

    }

    public Observable<ResponseBody> getLeaveDetail(int id) {
        return mUserService.getLeaveDetail(id);
    }


    public  Observable<ResponseBody> getSsChooseBedPlanVO(){
        return mUserService.getSsChooseBedPlanVO();
    }

    public  Observable<ResponseBody> getAppSsDormitorySelectPlanStandardSubmitVOById(Long Id){
        return mUserService.getAppSsDormitorySelectPlanStandardSubmitVOById(Id);
    }

    /**
     * Takes boxed Double and Integer, so null values pass straight to the service without unboxing
     * here.
     */
    public  Observable<ResponseBody> getAppSsDormitorySelectPlanPriceStandardVO(Double price,Integer ssDormitorySelectPlanRosterId){
        return mUserService.getAppSsDormitorySelectPlanPriceStandardVO(price,ssDormitorySelectPlanRosterId);
    }
    public  Observable<ResponseBody> getXsStudentPreference(){
        // Always asks with the fixed value 1000.
        return mUserService.getXsStudentPreference(1000);
    }

    public  Observable<ResponseBody> getAppSsChooseBedPlanSelectVO(long planId,String preferences){
        return mUserService.getAppSsChooseBedPlanSelectVO(planId,preferences);
    }

    public  Observable<ResponseBody> getQueryProgramList(int pageNum,int pageSize){
        return mUserService.getQueryProgramList(pageNum,pageSize);
    }
    public  Observable<ResponseBody> getCertifyId(Long id,String metaInfo){
        return mUserService.getCertifyId(id,metaInfo);
    }

    public  Observable<ResponseBody> getProgramInfo(Long Id){
        return mUserService.getProgramInfo(Id);
    }

    /**
     * Fields are boxed, and org.json's put removes a key when its value is null. A null id or
     * coordinate therefore drops that key from the body instead of sending null. A NaN or infinite
     * coordinate throws, and the method returns null.
     */
    public  Observable<ResponseBody> getFaceVerifyResult(String address,String certifyId,Long id,int izAddressSuccess,String provinceName,String countryName,Double signInLatitude,Double signInLongitude){
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("address",address);
            params.put("certifyId",certifyId);
            params.put("id",id);
            params.put("izAddressSuccess",izAddressSuccess);
            params.put("provinceName",provinceName);
            params.put("countryName",countryName);
            params.put("signInLatitude",signInLatitude);
            params.put("signInLongitude",signInLongitude);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.getFaceVerifyResult(body);
        }catch (Exception ex){
            return null;
        }

    }

    public  Observable<ResponseBody> addRepairInitBasic(int typeId){
        return mUserService.addRepairInitBasic(typeId);
    }

    public  Observable<ResponseBody> queryRelevancyRepair(int id){
        return mUserService.queryRelevancyRepair(id);
    }


    /**
     * selectId is sent under "bedId", next to "planId".
     */
    public  Observable<ResponseBody> SetsubmitChoose(long planId,long selectId){
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("planId",planId);
            params.put("bedId",selectId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.SetsubmitChoose(body);
        }catch (Exception e){
            return null;
        }

    }
    /**
     * Builds exactly the same three-key body as submitChooseStandard below: bedPrice and the batch
     * record and roster ids. The two differ only in which service endpoint receives it.
     */
    public  Observable<ResponseBody> SetCancelChoose( Double price,Long id,Integer rosterId){
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("bedPrice",price);
            params.put("ssDormitorySelectPlanBatchRecordId",id);
            params.put("ssDormitorySelectPlanBatchRosterId",rosterId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.SetCancelChoose(body);
        }catch (Exception ex){
            return null;
        }

    }
    /**
     * Two overloads share this name and endpoint, but send different keys. This Integer form sends
     * {"id": n}, while the long form below sends {"ssChooseBedPlanSelectId": n}. Because widening
     * beats boxing, a plain int argument such as 5 selects the long overload.
     */
    public  Observable<ResponseBody> queryRefreshPaymentStatus(Integer id){
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("id",id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.queryRefreshPaymentStatus(body);
        }catch (Exception ex){
            return null;
        }

    }

    public  Observable<ResponseBody> submitChooseStandard(Double price,Long id,Integer rosterId){
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("bedPrice",price);
            params.put("ssDormitorySelectPlanBatchRecordId",id);
            params.put("ssDormitorySelectPlanBatchRosterId",rosterId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.submitChooseStandard(body);
        }catch (Exception ex){
            return null;
        }

    }

    /**
     * No body is built. The try only turns an exception thrown by the service call itself into a
     * null return.
     */
    public  Observable<ResponseBody> getAppSsChooseBedPlanBedSubmitVOById( long selectId){
        try {

            return mUserService.getAppSsChooseBedPlanBedSubmitVOById(selectId);
        }catch (Exception ex){
            return null;
        }

    }

    public  Observable<ResponseBody> getTodayNowClockable(){
        return mUserService.getTodayNowClockable();
    }

    /**
     * Sends the same keys as taskSignin, but the numbers are boxed Doubles. A null coordinate or
     * distance is left out of the body rather than sent.
     */
    public  Observable<ResponseBody> setSignin(long id,String address,Double longitude,Double latitude,Double distance){
        try {

            org.json.JSONObject params =new org.json.JSONObject();
            params.put("rwExecuteLog",id);
            params.put("signInAddressName",address);
            params.put("longitude",longitude);
            params.put("latitude",latitude);
            params.put("distance",distance);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.setSignin(body);
        }catch (Exception ex){
            return null;
        }

    }

    /**
     * The plan id is sent under "id".
     */
    public  Observable<ResponseBody> continueResideSubmit(long planId){
        try {

            org.json.JSONObject params =new org.json.JSONObject();
            params.put("id",planId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.continueResideSubmit(body);
        }catch (Exception ex){
            return null;
        }

    }
    /**
     * Same endpoint as the Integer overload above, but keyed "ssChooseBedPlanSelectId". A
     * primitive int or long argument lands here.
     */
    public  Observable<ResponseBody> queryRefreshPaymentStatus(long planId){
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("ssChooseBedPlanSelectId",planId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.queryRefreshPaymentStatus(body);
        }catch (Exception ex){
            return null;
        }

    }

    /**
     * Every field is sent under its own name. The description URL and the classify and goods
     * values are single strings, and type is a JSON number.
     */
    public  Observable<ResponseBody> addRepair(String faultDescription,String faultDescriptionUrl,String remark,String repairClassifies,String repairGoods,int type){
        try {

            org.json.JSONObject params =new org.json.JSONObject();
            params.put("faultDescription",faultDescription);
            params.put("faultDescriptionUrl",faultDescriptionUrl);
            params.put("remark",remark);
            params.put("repairClassifies",repairClassifies);
            params.put("repairGoods",repairGoods);
            params.put("type",type);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.addRepair(body);
        }catch (Exception ex){
            return null;
        }

    }

    /**
     * A type of -1 means "all types" and uses the service overload without a type. Both paths
     * append a fixed trailing 1, so (1, 10, -1) calls queryMyRepairList(1, 10, 1) and (1, 10, 2)
     * calls queryMyRepairList(1, 10, 2, 1).
     */
    public  Observable<ResponseBody> queryMyRepairList(int pageNum,int pageSize,int type){
        if (type==-1){
            return mUserService.queryMyRepairList(pageNum,pageSize,1);
        }else {
            return mUserService.queryMyRepairList(pageNum,pageSize,type,1);
        }

    }

    public  Observable<ResponseBody> getRepairById(Long id){

        return mUserService.getRepairById(id);

    }
    public  Observable<ResponseBody> queryRepairStatusCount(){

        return mUserService.queryRepairStatusCount();

    }

    /**
     * Sends {"id": id}. A null id makes org.json drop the key, so the body becomes {}.
     */
    public  Observable<ResponseBody> cancelById(Long id){
        try {

            org.json.JSONObject params =new org.json.JSONObject();
            params.put("id",id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.cancelById(body);
        }catch (Exception ex){
            return null;
        }

    }
    /**
     * Builds the same {"id": id} body as cancelById, but posts it to the reminder endpoint.
     */
    public  Observable<ResponseBody> RemindersById(Long id){
        try {

            org.json.JSONObject params =new org.json.JSONObject();
            params.put("id",id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.RemindersById(body);
        }catch (Exception ex){
            return null;
        }

    }
    /**
     * izRepairCompleted and repairEvaluate are sent as JSON numbers, alongside the content, the
     * file URL string and the repair id.
     */
    public  Observable<ResponseBody> Evaluation(String evaluateContent,String evaluateFileUrl,Long id,int izRepairCompleted,int repairEvaluate){
        try {

            org.json.JSONObject params =new org.json.JSONObject();
            params.put("evaluateContent",evaluateContent);
            params.put("evaluateFileUrl",evaluateFileUrl);
            params.put("id",id);
            params.put("izRepairCompleted",izRepairCompleted);
            params.put("repairEvaluate",repairEvaluate);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.Evaluation(body);
        }catch (Exception ex){
            return null;
        }

    }
    /**
     * The same first three keys as Evaluation, without the completion flag and rating.
     */
    public  Observable<ResponseBody> AdditionalEvaluation(String evaluateContent,String evaluateFileUrl,Long id){
        try {

            org.json.JSONObject params =new org.json.JSONObject();
            params.put("evaluateContent",evaluateContent);
            params.put("evaluateFileUrl",evaluateFileUrl);
            params.put("id",id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.AdditionalEvaluation(body);
        }catch (Exception ex){
            return null;
        }

    }

    public  Observable<ResponseBody> getXsLeaveRegistration(int pageNum,int pageSize){

        return mUserService.getXsLeaveRegistration(pageNum,pageSize);

    }
    public  Observable<ResponseBody> querySubmitVOByRosterId(Long xsLeaveRegistrationRosterId){

        return mUserService.querySubmitVOByRosterId(xsLeaveRegistrationRosterId);

    }

    /**
     * areaDetailId is sent under "provinceId", not a key of its own name. Key order in the object
     * does not matter, but this rename does.
     */
    public  Observable<ResponseBody> xsLeaveRegistrationSubmit(int areaDetailId,int areaId,int cityId,Long id,String departureTime,int destinationType,String detailedAddress,String emergencyContactName,String emergencyContactPhone,String returnDate,Long xsLeaveRegistrationRosterId){
        try {

            org.json.JSONObject params =new org.json.JSONObject();
            params.put("provinceId",areaDetailId);
            params.put("areaId",areaId);
            params.put("cityId",cityId);
            params.put("id",id);

            params.put("destinationType",destinationType);
            params.put("emergencyContactName",emergencyContactName);
            params.put("emergencyContactPhone",emergencyContactPhone);
            params.put("detailedAddress",detailedAddress);
            params.put("departureTime",departureTime);
            params.put("returnDate",returnDate);
            params.put("xsLeaveRegistrationRosterId",xsLeaveRegistrationRosterId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.xsLeaveRegistrationSubmit(body);
        }catch (Exception ex){
            return null;
        }

    }

    public  Observable<ResponseBody> queryAreaTreeByType(int finalTypeSLeader){

        return mUserService.queryAreaTreeByType(finalTypeSLeader);
    }


    /**
     * The only method here whose name starts with a capital C differs from the service's
     * checkDeviceId. Callers must use this spelling.
     */
    public Observable<ResponseBody> CheckDeviceId(){
        return mUserService.checkDeviceId();
    }

    /**
     * Date-only overload with no id, calling the service's two-argument form.
     */
    public  Observable<ResponseBody> getInternshipInfoByDate( String startDate,String endDate){
        return mUserService.getInternshipInfoByDate(startDate,endDate);
    }

    public  Observable<ResponseBody> getMainStudyPageInfo(){
        return mUserService.getMainStudyPageInfo();
    }

    public  Observable<ResponseBody> getMySelfCourseInfo(int semester){
        // Fixes studyType at 100 and passes only the semester. The five-argument overload below
        // lets the caller set studyType, tag and paging.
        return mUserService.getMySelfCourseInfo(100,semester);
    }

    public  Observable<ResponseBody> getMySelfCourseInfo(int studyType,int semester,Long tagId,int pageNo,int pageSize ){
        return mUserService.getMySelfCourseInfo(studyType,semester,tagId,pageNo,pageSize);
    }

    public  Observable<ResponseBody> getStudyReportInfo(){
        return mUserService.getStudyReportInfo();
    }

    public  Observable<ResponseBody> getCourseRecommendTags(){
        return mUserService.getCourseRecommendTags();
    }

    public  Observable<ResponseBody> getStudentCreditRankInfoList(int rankType,int dateRangeType,int pageNum){
        // Both rank queries use a fixed page size of 20. Only the rank type, date range and page
        // number come from the caller.
        return mUserService.getStudentCreditRankInfoList(rankType,dateRangeType,pageNum,20);
    }

    public  Observable<ResponseBody> getMyselfCreditRankInfo(int rankType,int dateRangeType,int pageNum){
        return mUserService.getMyselfCreditRankInfo(rankType,dateRangeType,pageNum,20);
    }

    public  Observable<ResponseBody> getArticlePlayList(String type,long id,int p){
        // Fixed page size of 20. Not to be confused with the four-argument getArticlePlayList
        // further down, which uses a different service overload.
        return mUserService.getArticlePlayList(type,id,p,20);
    }

    /**
     * The answer list is put into an org.json object as is. Any exception while building the body
     * makes the method return null.
     */
    public  Observable<ResponseBody> submitQuestionAnswer(Integer questionId,List<Integer> answer){
        try {

            org.json.JSONObject params =new org.json.JSONObject();
            params.put("questionId",questionId);
            params.put("answerValueStr",answer);
            params.toString();
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.submitQuestionAnswer(body);
        }catch (Exception ex){
            return null;
        }

    }

    public  Observable<ResponseBody> getCourseTestInfo(){
        return mUserService.getCourseTestInfo();
    }

    public  Observable<ResponseBody> getCourseSectionQuestionTestInfo(Integer sessionId){
        return mUserService.getCourseSectionQuestionTestInfo(sessionId);
    }

    /**
     * id and tagId are unboxed with longValue, so a null argument throws NullPointerException here
     * before any request is made. For example, (0, 1, 20, 7) calls the service with (null, 1, 20,
     * 7).
     */
    public  Observable<ResponseBody> getArticlePlayList(Long id,Integer pageNo,Integer pageSize,Long tagId){
        // non-positive ids are sent as absent
        Long articleId=null;
        Long tagIds=null;
        if (id.longValue()>0){
            articleId=id;
        }
        if (tagId.longValue()>0){
            tagIds=tagId;
        }
        return mUserService.getArticlePlayList(articleId,pageNo,pageSize,tagIds);
    }

    public  Observable<ResponseBody> queryNumTip(int infoType){
        return mUserService.queryNumTip(infoType);
    }

    /**
     * The array becomes the whole body as a top-level JSON array. dsType 1 goes to the family
     * list, 2 or 3 to the study and work list, and any other value, such as 0 or 4, to the rewards
     * and punishments list. A null array throws inside the try, so the method returns null.
     */
    public  Observable<ResponseBody> updateFamilyList(int dsType,org.json.JSONArray array){
        try {
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), array.toString());
            if (dsType==1){
                return mUserService.updateFamilyList(body);
            }else if ((dsType==2)||(dsType==3)){
                return mUserService.updateStudyWorkList(body);
            }else {
                return mUserService.updateRewardsPunishmentsList(body);
            }

        }catch (Exception ex){
            return null;
        }

    }
    /**
     * Wraps the single string in an object under "content".
     */
    public  Observable<ResponseBody> updateBigThing(String content){
        try {
            org.json.JSONObject params =new org.json.JSONObject();
            params.put("content",content);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
            return mUserService.updateBigThing(body);
        }catch (Exception ex){
            return null;
        }

    }
    /**
     * Forwards the student id unchanged.
     */
    public  Observable<ResponseBody> queryStudentKcAttendanceInfo( long studentId){

        return mUserService.queryStudentKcAttendanceInfo(studentId);
    }
}
