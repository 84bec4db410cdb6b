/*
 * Manages the message-list websocket. startSocket opens it through YstarSocketManger and starts a
 * timer that sends PING frames, and onConnected logs in with the user token. Failures, disconnects
 * and send errors trigger a reconnect. Each incoming text is parsed to MessageData and posted to
 * the InfoViewMOdel LiveData that the activity observes, and stopSocket ends both the socket and
 * the timer.
 */
package ystar.activitiy.infomation;

import android.app.Activity;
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

import ystar.activitiy.chat.MessageData;
import ystar.activitiy.chat.SendMessage;
import ystar.utils.MyToastUtil;

public class InfoController implements SocketCallBack {
    InfoViewMOdel infoViewMOdel;
    ISocketmes iSocketmes;
    Activity mActivity;
    Disposable disposable;
    /**
     * Seconds: the first ping goes out after one interval and then every interval, at 10s, 20s,
     * 30s and so on.
     */
    int intervaltime = 10;
    public InfoController(Activity activity, InfoViewMOdel infoViewMOdel) {

        this.mActivity = activity;
        this.infoViewMOdel = infoViewMOdel;
        iSocketmes = new InfoSocketMessage();
    }

    public void startSocket(String url) {
        KLog.a("开始"+url);
        // Passing this controller as the callback routes onConnected, onMessage and the error
        // callbacks below to this object.
        YstarSocketManger.getInstance().initwebsocket(App.getInstance(),url, this);
        startObservable();
    }

    public void registerCallback() {
        YstarSocketManger.getInstance().addCallback(this);
    }
    public void stopSocket(){
        YstarSocketManger.getInstance().realseSocket();
        stopObservable();
    }
    public void sendPing(){
        iSocketmes.sendPing();
    }
    private void startObservable(){
        // Observable.interval emits on RxJava's computation scheduler by default, so sendPing runs
        // off the main thread.
        disposable = Observable.interval(intervaltime,intervaltime,TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        sendPing();
                    }
                });
    }
    private void stopObservable(){
        // The null check lets stopSocket run even when startSocket never did, for example when the
        // socket address request failed.
        if (disposable != null){
            disposable.dispose();
            disposable = null;
        }
    }



    public void login() {
        SendMessage param = new SendMessage();
        param.setExamType("8");
        // The token is prefixed with "App ", and the payload is a SendMessage with examType "8"
        // serialized to JSON.
        iSocketmes.Login("App "+ UserContext.getUserToken(), GsonUtils.toJson(param));
    }

    @Override
    public void onConnected() {
        KLog.a("链接成功");
        login();
    }

    @Override
    public void onConnectFailed() {
        // Reconnects right away; this class sets no retry limit or delay.
        YstarSocketManger.getInstance().getWebSocketManager().reconnect();
    }
    @Override
    public void onDisconnect() {
        YstarSocketManger.getInstance().getWebSocketManager().reconnect();
    }
    @Override
    public void onSendDataError() {
        MyToastUtil.showCenter("发送失败，请稍后再试");
        YstarSocketManger.getInstance().getWebSocketManager().reconnect();

    }

    @Override
    public void onMessage(String msg) {
        Log.i("========", "======msg11:" + msg);
        // LiveData.setValue must be called on the main thread. A null from a failed parse is also
        // posted, and the activity's observer skips it.
        infoViewMOdel.messageDataMutableLiveData.setValue(gson2Object(msg));
    }
    private MessageData gson2Object(String msg) {
        KLog.a("msg"+msg);
        MessageData object = null;
        // Any parse exception is swallowed, so malformed text yields null rather than an error.
        try {
           object = GsonUtils.fromJson(msg, MessageData.class);
        }catch (Exception e){

        }
        return object;
    }
}
