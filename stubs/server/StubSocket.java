// Stand-in for the school's backend websocket (chat, message centre, exams), which can't be had
// here: the peer that StubServer upgrades websocket requests to. It records every frame the app
// sends, answers the app's ping {"action":"PING"}, answers each login frame (codeId 1001: a page
// logs in on connect, and again on a socket already open) and pushes frames a test gives it.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

public class StubSocket {

    /**
     * Answer to a ping. Every socket client hands incoming frames to its page; the chat page reads
     * "content" as JSON, so the answer carries an empty one.
     */
    public static final String PONG = "{\"action\":\"PONG\",\"content\":\"{}\"}";

    private final List<WebSocket> open = new CopyOnWriteArrayList<>();
    private final List<String> frames = new CopyOnWriteArrayList<>();
    private volatile String loginReply;
    private volatile long roomId = 1;

    /** Frames received from the app, oldest first (live list). */
    public List<String> frames() {
        return frames;
    }

    /** Number of sockets open now. */
    public int openCount() {
        return open.size();
    }

    /** Sends this frame to every open socket. */
    public void push(String frame) {
        for (WebSocket ws : open) {
            ws.send(frame);
        }
    }

    /**
     * The chattingMasterId put in the default login answer (codeId 1001, "登录成功"): the chat page
     * accepts it only when it equals the room it opened. Default 1.
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /** Replaces the login answer ("" : the login frame gets no answer; null: back to the default). */
    public void setLoginReply(String frame) {
        loginReply = frame;
    }

    MockResponse upgrade() {
        return new MockResponse().withWebSocketUpgrade(new Peer());
    }

    void closeAll() {
        for (WebSocket ws : open) {
            ws.close(1001, "server shutdown");
        }
        open.clear();
    }

    private String loginAnswer() {
        if (loginReply != null) {
            return loginReply;
        }
        JsonObject o = new JsonObject();
        o.addProperty("codeId", 1001);
        o.addProperty("chattingMasterId", roomId);
        o.addProperty("content", "{}");
        o.addProperty("sendTime", System.currentTimeMillis());
        return o.toString();
    }

    /** The frame's top-level field as text, or null. */
    private static String field(String text, String name) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() && e.getAsJsonObject().has(name) ? e.getAsJsonObject().get(name).getAsString() : null;
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** One per connection. */
    private class Peer extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            open.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            frames.add(text);
            if ("PING".equals(field(text, "action"))) {
                webSocket.send(PONG);
            } else if ("1001".equals(field(text, "codeId"))) {
                String answer = loginAnswer();
                if (!answer.isEmpty()) {
                    webSocket.send(answer);
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            open.remove(webSocket);
            webSocket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            open.remove(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            open.remove(webSocket);
        }
    }
}
