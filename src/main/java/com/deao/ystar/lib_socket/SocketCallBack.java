package com.deao.ystar.lib_socket;

/**
 * Socket events, delivered on the main thread.
 */
public interface SocketCallBack {
    /** The connection is open. */
    void onConnected();

    /** A connection attempt failed before it opened. */
    void onConnectFailed();

    /** An open connection was closed or broke. */
    void onDisconnect();

    /** A frame could not be queued (no open connection). */
    void onSendDataError();

    /** A text frame arrived. */
    void onMessage(String text);
}
