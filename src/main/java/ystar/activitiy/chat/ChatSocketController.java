/*
 * Runs one chat room's websocket session on top of the shared socket manager and keeps it alive.
 * The constructor registers this object for callbacks and starts a 60-second ping timer. initSekot
 * opens the socket, and onConnected logs in at once. Each outgoing call fills a SendMessage from
 * the room ids in ChatInitModel, serialises it to JSON and passes it to ChatSocketMessage with the
 * header "App " plus the user token. Incoming frames are parsed into MessageData and published
 * through the model. Connect failures, disconnects and send errors all ask the manager to
 * reconnect, and stopSocket ends the timer and the callback registration.
 */
package ystar.activitiy.chat;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.base.UserContext;
import com.deao.ystar.lib_socket.ISocketmes;
import com.deao.ystar.lib_socket.SocketCallBack;
import com.deao.ystar.lib_socket.YstarSocketManger;
import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import ystar.utils.MyToastUtil;

//在房间聊天的socket控制类
public class ChatSocketController implements SocketCallBack {
    ISocketmes iSocketmes;
    ChatInitModel chatInitModel;
    /**
     * Ping period in seconds; the first ping is sent one full period after the timer starts, not
     * at once.
     */
    int intervaltime=60;
    Disposable disposable;
    Activity mActivity;
    public ChatSocketController(Activity activity, ChatInitModel chatInitModel) {
        mActivity=activity;
        this.chatInitModel=chatInitModel;
        iSocketmes=new ChatSocketMessage();
        // The callback is added here and removed in stopSocket.
        YstarSocketManger.getInstance().addCallback(this);
        startObservable();
    }

    /**
     * Restarts the ping timer so the next ping comes a full period after the new connection
     * attempt, instead of carrying over the old timer's phase.
     */
    public void initSekot(String url){
        stopObservable();
        YstarSocketManger.getInstance().initwebsocket(App.getInstance(),url,this);
        startObservable();
    }
    /**
     * Callers must call this when the room is left; otherwise the manager keeps this callback and
     * the timer keeps pinging.
     */
    public void stopSocket(){
        stopObservable();
        YstarSocketManger.getInstance().removeCallback(this);
    }
    public void sendPing(){
        iSocketmes.sendPing();
    }

    /**
     * Sends a course card. Every builder here sets the same room fields, and only the payload
     * content and the send method differ.
     */
    public void sendClassMessage(){
        SendMessage sendMessage=new SendMessage();
        if (!TextUtils.isEmpty(chatInitModel.pid)){
            sendMessage.setCourseId(chatInitModel.pid);
        }
        // Unlike courseId, packId is set even when pid is empty or null.
        sendMessage.setPackId(chatInitModel.pid);
        if (!TextUtils.isEmpty(chatInitModel.tid)){
            // The receive id is the tid prefixed with "T", so a tid of 42 becomes "T42"; it is
            // left unset when tid is empty.
            sendMessage.setReceiveId("T"+chatInitModel.tid);
        }
        if (!TextUtils.isEmpty(chatInitModel.cid)){
            sendMessage.setCourseSectionId(chatInitModel.cid);
        }
        sendMessage.setExamType("8");
        iSocketmes.sendClassMessage("App "+ UserContext.getUserToken(),GsonUtils.toJson(sendMessage));
    }
    public void sendTextMessage(String content) {
        SendMessage sendMessage=new SendMessage();
        if (!TextUtils.isEmpty(chatInitModel.pid)){
            sendMessage.setCourseId(chatInitModel.pid);
        }
        sendMessage.setPackId(chatInitModel.pid);
        if (!TextUtils.isEmpty(chatInitModel.tid)){
            sendMessage.setReceiveId("T"+chatInitModel.tid);
        }
        if (!TextUtils.isEmpty(chatInitModel.cid)){
            sendMessage.setCourseSectionId(chatInitModel.cid);
        }
        sendMessage.setExamType("8");
        sendMessage.setContent(content);

        iSocketmes.sendTextMessage("App "+UserContext.getUserToken(),GsonUtils.toJson(sendMessage));
    }

    public void sendImgMessage(String url){
        SendMessage sendMessage=new SendMessage();
        if (!TextUtils.isEmpty(chatInitModel.pid)){
            sendMessage.setCourseId(chatInitModel.pid);
        }
        sendMessage.setPackId(chatInitModel.pid);
        if (!TextUtils.isEmpty(chatInitModel.tid)){
            sendMessage.setReceiveId("T"+chatInitModel.tid);
        }
        if (!TextUtils.isEmpty(chatInitModel.cid)){
            sendMessage.setCourseSectionId(chatInitModel.cid);
        }
        sendMessage.setExamType("8");
        sendMessage.setContent(url);
        iSocketmes.sendimgMessage("App "+UserContext.getUserToken(),GsonUtils.toJson(sendMessage));
    }


    public void login(){
        SendMessage sendMessage=new SendMessage();
        if (!TextUtils.isEmpty(chatInitModel.pid)){
            sendMessage.setCourseId(chatInitModel.pid);
        }
        sendMessage.setPackId(chatInitModel.pid);
        if (!TextUtils.isEmpty(chatInitModel.tid)){
            sendMessage.setReceiveId("T"+chatInitModel.tid);
        }
        if (!TextUtils.isEmpty(chatInitModel.cid)){
            sendMessage.setCourseSectionId(chatInitModel.cid);
        }
        sendMessage.setExamType("8");
        iSocketmes.Login("App "+UserContext.getUserToken(),GsonUtils.toJson(sendMessage));
    }

    /**
     * Leaving is signalled as an ordinary text message whose content is the fixed marker
     * "exit_666".
     */
    public void exit(){
        SendMessage sendMessage=new SendMessage();
        if (!TextUtils.isEmpty(chatInitModel.pid)){
            sendMessage.setCourseId(chatInitModel.pid);
        }
        sendMessage.setPackId(chatInitModel.pid);
        if (!TextUtils.isEmpty(chatInitModel.tid)){
            sendMessage.setReceiveId("T"+chatInitModel.tid);
        }
        if (!TextUtils.isEmpty(chatInitModel.cid)){
            sendMessage.setCourseSectionId(chatInitModel.cid);
        }
        sendMessage.setExamType("8");
        sendMessage.setContent("exit_666");

        iSocketmes.sendTextMessage("App "+UserContext.getUserToken(),GsonUtils.toJson(sendMessage));
    }

    private void startObservable(){
        // Ticks every intervaltime seconds after an initial delay of the same length, with no
        // scheduler given, and each tick sends a ping.
        disposable=Observable.interval(intervaltime, intervaltime, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        sendPing();
                    }
                });
    }
    /**
     * Safe to call repeatedly: the field is cleared after disposal, so a second call finds null
     * and does nothing.
     */
    private void stopObservable(){
        if (disposable!=null) {
            disposable.dispose();
            disposable=null;
        }
    }

    @Override
    public void onConnected() {
        KLog.a("链接成功");
        // Login happens automatically on every successful connection, including after a reconnect,
        // so the room ids must still be valid then.
        login();
    }

    @Override
    public void onConnectFailed() {
        // Reconnects straight away, with no delay or retry limit in this class.
        YstarSocketManger.getInstance().getWebSocketManager().reconnect();
    }

    @Override
    public void onDisconnect() {
        YstarSocketManger.getInstance().getWebSocketManager().reconnect();
    }

    @Override
    public void onSendDataError() {
        // Shows a centred toast that reads "Send failed, please try again later" before trying to
        // reconnect.
        MyToastUtil.showCenter("发送失败，请稍后再试");
        YstarSocketManger.getInstance().getWebSocketManager().reconnect();
    }

    @Override
    public void onMessage(String text) {
        Log.i("====33333====", "======msg:" + text);
        MessageData messageData = gson2Object(text);
        // Observers must handle null values, because any frame that fails to parse is published as
        // null.
        chatInitModel.messageDataMediatorLiveData.setValue(messageData);
    }

    /**
     * Swallows any parse exception and returns null, so a malformed frame yields null instead of
     * throwing into the socket callback.
     */
    private MessageData gson2Object(String msg) {
        KLog.a("msg"+msg);
        MessageData messageData=null;
        try {
            messageData = GsonUtils.fromJson(msg,MessageData.class);
        } catch (Exception e) {
        }
        return messageData ;
    }
}
