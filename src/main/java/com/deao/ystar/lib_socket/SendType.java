package com.deao.ystar.lib_socket;

/**
 * The codeId of an outgoing frame. The server answers a login with codeId 1001 and delivers chat
 * messages with codeId 200 (see ChatCtroller / InfoActivity).
 */
public enum SendType {
    /** log in to the socket session */
    LOGIN(1001),
    /** join the message centre */
    JOIN(1002),
    /** send a chat message */
    SEND(200);

    /**
     * Sent as TextMessage.codeId; changing a number changes what the server receives.
     */
    public final int code;

    SendType(int code) {
        this.code = code;
    }
}
