/*
 * Wraps a websocket session and turns its callbacks into EventBus SocketEventBean posts: type 1
 * carries a received message and type 2 signals a disconnect. startSocket opens the connection
 * with this object as callback and starts a ping every 60 seconds, and onConnected logs in with
 * the user token. stopSocket releases the socket and stops the pings; it is the only way to end
 * the timer.
 */
package com.cr.nxjyz_android.helper;

import android.app.Activity;
import android.util.Log;

import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.base.UserContext;
import com.cr.nxjyz_android.bean.SocketEventBean;
import com.deao.ystar.lib_socket.ISocketmes;
import com.deao.ystar.lib_socket.SocketCallBack;
import com.deao.ystar.lib_socket.SocketMessage;
import com.deao.ystar.lib_socket.YstarSocketManger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SocketController implements SocketCallBack{

  Activity mActivity;
  ISocketmes iSocketmes;

  Disposable disposable ;


  /**
   * Heartbeat period in seconds, used as both the initial delay and the interval.
   */
  int intervaltime=60;

  public SocketController(Activity appCompatActivity) {
    mActivity=appCompatActivity;
    iSocketmes=new SocketMessage();
  }

  /**
   * 开启socket
   * @param url
   */
  public void startSocket(String url){
    YstarSocketManger.getInstance().initwebsocket(App.getInstance(),url,this);
    startObservable();

  }


  /**
   * 销毁。取消订阅
   */
  public  void stopSocket(){
    YstarSocketManger.getInstance().realseSocket();
    stopObservable();
  }

  /**
   * 发心跳
   */
  public void sendPing(){
    iSocketmes.sendPing();
  }


  /**
   * 登录
   */
  @Override
  public void onConnected() {
    // Login sends "App " plus the current user token, the same prefix that sendTextMessage uses.
    iSocketmes.Login("App "+UserContext.getUserToken());
  }



  @Override
  public void onConnectFailed() {
    // Each failed connect triggers an immediate reconnect through the manager.
    YstarSocketManger.getInstance().getWebSocketManager().reconnect();
  }

  @Override
  public void onSendDataError() {
  }


  @Override
  public void onDisconnect() {
    EventBus.getDefault().post(new SocketEventBean("",2));
  }

  /**
   * 发送消息
   * @param text
   */
  public void sendTextMessage(String text){
    iSocketmes.sendTextMessage("App "+UserContext.getUserToken(),text);
  }


  /**
   * 接收消息类型json格式
   * @param msg
   */
  @Override
  public void onMessage(String msg) {
    Log.i("========","======msg:"+msg);
    EventBus.getDefault().post(new SocketEventBean(msg,1));
  }




  //心跳开始发
  private void startObservable(){
    // The first ping goes out after 60 seconds; interval runs on RxJava's computation scheduler,
    // so pings are sent off the main thread.
    disposable = Observable.interval(intervaltime,intervaltime, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
      @Override
      public void accept(Long aLong) throws Exception {
        sendPing();
      }
    });
  }

  private void stopObservable(){
    // The null check makes a second stopObservable call do nothing.
    if(disposable!=null){
      disposable.dispose();
      disposable=null;
    }
  }

}
