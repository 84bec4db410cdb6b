/*
 * Builds the JSON frames of one socket session and hands them to the WebSocketManager held by the
 * YstarSocketManger singleton. Login and message frames share one TextMessage layout filled by
 * frame and differ only in codeId, message type and data, while the heartbeat is a bare
 * MessageModel.
 */
package com.deao.ystar.lib_socket;

import com.google.gson.Gson;

/**
 * The plain session's frames (used by the exam socket): login with the token, PING heartbeat, and
 * messages whose data is the caller's JSON. Frames are dropped while no socket exists.
 */
public class SocketMessage implements ISocketmes {
    private final Gson gson = new Gson();

    @Override
    public void Login(String token) {
        // The one-argument login passes null data, and Gson omits null fields by default, so this
        // frame has no data key.
        send(frame(SendType.LOGIN, token, "1", null));
    }

    @Override
    public void Login(String token, String content) {
        send(frame(SendType.LOGIN, token, "1", content));
    }

    @Override
    public void sendPing() {
        MessageModel message = new MessageModel();
        message.setAction("PING");
        send(gson.toJson(message));
    }

    @Override
    public void sendTextMessage(String token, String content) {
        send(frame(SendType.SEND, token, "1", content));
    }

    @Override
    public void sendimgMessage(String token, String content) {
        send(frame(SendType.SEND, token, "2", content));
    }

    @Override
    public void sendClassMessage(String token, String content) {
        send(frame(SendType.SEND, token, "5", content));
    }

    /**
     * Every frame carries terminal 3 and moreThanSingle "1"; for example, sendimgMessage produces
     * codeId 200 with sendMessageType "2".
     */
    private String frame(SendType type, String token, String sendMessageType, String data) {
        TextMessage message = new TextMessage();
        message.setCodeId(type.code);
        message.setToken(token);
        message.setTerminal(3);
        message.setSendMessageType(sendMessageType);
        message.setMoreThanSingle("1");
        message.setData(data);
        return gson.toJson(message);
    }

    private void send(String json) {
        YstarSocketManger.WebSocketManager manager = YstarSocketManger.getInstance().getWebSocketManager();
        if (manager != null) {
            manager.send(json);
        }
    }
}
