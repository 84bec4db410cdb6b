/*
 * Implements ISocketmes for the message screen and sends only two frames: a PING keepalive and a
 * JOIN login carrying the token and a JSON payload. The other interface methods do nothing. Both
 * sends go through YstarSocketManger's web socket manager and are silently skipped when that
 * manager is null.
 */
package ystar.activitiy.infomation;

import com.blankj.utilcode.util.GsonUtils;
import com.deao.ystar.lib_socket.ISocketmes;
import com.deao.ystar.lib_socket.MessageModel;
import com.deao.ystar.lib_socket.SendType;
import com.deao.ystar.lib_socket.TextMessage;
import com.deao.ystar.lib_socket.YstarSocketManger;

public class InfoSocketMessage implements ISocketmes {
    @Override
    public void Login(String token) {

    }

    @Override
    public void sendClassMessage(String token, String content) {

    }

    @Override
    public void sendTextMessage(String token, String content) {

    }

    @Override
    public void sendimgMessage(String token, String content) {

    }

    @Override
    public void sendPing() {
        MessageModel message = new MessageModel();
        message.setAction("PING");
        // With no manager the ping is dropped; the timer keeps firing and tries again on the next
        // interval.
        if(YstarSocketManger.getInstance().getWebSocketManager() != null) {
            YstarSocketManger.getInstance().getWebSocketManager().send(GsonUtils.toJson(message));
        }
    }

    @Override
    public void Login(String token, String content) {
        TextMessage message = new TextMessage();
        // The fixed fields are sent as given, and content is the JSON string built by
        // InfoController.login.
        message.setCodeId(SendType.JOIN.code);
        message.setToken(token);
        message.setTerminal(3);
        message.setSendMessageType("1");
        message.setMoreThanSingle("1");
        message.setData(content);
        if(YstarSocketManger.getInstance().getWebSocketManager() != null) {
            YstarSocketManger.getInstance().getWebSocketManager().send(GsonUtils.toJson(message));
        }
    }
}
