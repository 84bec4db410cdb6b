package com.deao.ystar.lib_socket;

/**
 * Builds and sends the frames of one kind of socket session.
 */
public interface ISocketmes {
    void Login(String token);

    /**
     * The same login frame with content as its data; the one-argument form sends no data.
     */
    void Login(String token, String content);

    void sendPing();

    void sendTextMessage(String token, String content);

    void sendimgMessage(String token, String content);

    void sendClassMessage(String token, String content);
}
