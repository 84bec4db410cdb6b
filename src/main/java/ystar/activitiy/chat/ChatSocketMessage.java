/*
 * Builds the JSON frames for the chat socket and sends them through the shared socket manager.
 * Each sender wraps its payload in a TextMessage with a code id, the token, terminal 3 and a
 * message type: "1" for text, "2" for an image and "5" for a course card. Its data field carries
 * the already-serialised SendMessage JSON. Every send is silently skipped while the manager has no
 * websocket manager.
 */
package ystar.activitiy.chat;

import com.blankj.utilcode.util.GsonUtils;
import com.deao.ystar.lib_socket.ISocketmes;
import com.deao.ystar.lib_socket.MessageModel;
import com.deao.ystar.lib_socket.SendType;
import com.deao.ystar.lib_socket.TextMessage;
import com.deao.ystar.lib_socket.YstarSocketManger;
import com.socks.library.KLog;

public class ChatSocketMessage implements ISocketmes {
    /**登录**/
    @Override
    public void Login(String token, String durationTime){
        TextMessage textMessage=new TextMessage();
        textMessage.setCodeId(SendType.LOGIN.code);
        textMessage.setToken(token);
        textMessage.setTerminal(3);
        textMessage.setSendMessageType("1");
        textMessage.setMoreThanSingle("1");
        textMessage.setData(durationTime);
        // A frame sent while no websocket manager exists is dropped, with no error or retry.
        if (YstarSocketManger.getInstance().getWebSocketManager()!=null) {
            YstarSocketManger.getInstance().getWebSocketManager().send(GsonUtils.toJson(textMessage));
        }
    }

    @Override
    public void Login(String token) {

    }

    @Override
    public void sendPing() {
        // The ping is a MessageModel with only the action "PING", so it carries no token and no
        // room data.
        MessageModel textMessage=new MessageModel();
        textMessage.setAction("PING");
        if (YstarSocketManger.getInstance().getWebSocketManager()!=null) {
            YstarSocketManger.getInstance().getWebSocketManager().send(GsonUtils.toJson(textMessage));
        }
    }


    @Override
    public void sendTextMessage(String token, String textMessag) {
        TextMessage textMessage=new TextMessage();
        textMessage.setCodeId(SendType.SEND.code);
        textMessage.setToken(token);
        textMessage.setTerminal(3);
        textMessage.setSendMessageType("1");//文字
        textMessage.setMoreThanSingle("1");
        textMessage.setData(textMessag);
        if (YstarSocketManger.getInstance().getWebSocketManager()!=null) {
            YstarSocketManger.getInstance().getWebSocketManager().send(GsonUtils.toJson(textMessage));
        }
    }

    @Override
    public void sendimgMessage(String token, String img) {
        TextMessage textMessage=new TextMessage();
        textMessage.setCodeId(SendType.SEND.code);
        textMessage.setToken(token);
        textMessage.setTerminal(3);
        textMessage.setSendMessageType("2");//图片
        textMessage.setMoreThanSingle("1");
        textMessage.setData(img);
        if (YstarSocketManger.getInstance().getWebSocketManager()!=null) {
            YstarSocketManger.getInstance().getWebSocketManager().send(GsonUtils.toJson(textMessage));
        }
    }

    @Override
    public void sendClassMessage(String token, String content) {
        TextMessage textMessage=new TextMessage();
        textMessage.setCodeId(SendType.SEND.code);
        textMessage.setToken(token);
        textMessage.setTerminal(3);
        textMessage.setSendMessageType("5");
        textMessage.setMoreThanSingle("1");
        textMessage.setData(content);
        // Logs the full frame before sending, token included.
        KLog.a("发送课程:"+GsonUtils.toJson(textMessage));
        if (YstarSocketManger.getInstance().getWebSocketManager()!=null) {
            YstarSocketManger.getInstance().getWebSocketManager().send(GsonUtils.toJson(textMessage));
        }
    }
}
