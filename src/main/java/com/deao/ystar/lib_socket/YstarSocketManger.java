/*
 * Keeps one websocket at a time and passes its events on to registered callbacks. initwebsocket
 * closes the current WebSocketManager and builds a new one. Each manager guards its connected,
 * connecting, closed and reconnect-pending flags with its own lock. Its listener drops events from
 * any socket that is not its current one. Events go through dispatch, which posts to the main
 * looper, so callbacks never run on the network thread.
 */
package com.deao.ystar.lib_socket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Holds the app's one websocket (okhttp3) and the callbacks listening to it. Events reach the
 * callbacks on the main thread.
 */
public class YstarSocketManger {
    private static final String TAG = "YstarSocketManger";
    private static final YstarSocketManger INSTANCE = new YstarSocketManger();

    /**
     * Copy-on-write, so dispatch can iterate while other threads add or remove callbacks; the
     * contains check keeps each callback in the list at most once.
     */
    private final List<SocketCallBack> callbacks = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebSocketManager webSocketManager;

    public static YstarSocketManger getInstance() {
        return INSTANCE;
    }

    /** Listens to socket events; a callback already listening is not added twice. */
    public void addCallback(SocketCallBack callBack) {
        if (callBack != null && !callbacks.contains(callBack)) {
            callbacks.add(callBack);
        }
    }

    /** Stops a callback listening to socket events. */
    public void removeCallback(SocketCallBack callBack) {
        callbacks.remove(callBack);
    }

    /**
     * Connects to url (ws:// or wss://), replacing any socket already open, and adds callBack to the
     * listeners.
     */
    public synchronized void initwebsocket(Context context, String url, SocketCallBack callBack) {
        addCallback(callBack);
        // Closing the old manager marks it closed for good, so late events from its socket are
        // ignored.
        if (webSocketManager != null) {
            webSocketManager.close();
        }
        webSocketManager = new WebSocketManager(url);
        webSocketManager.connect();
    }

    /** The current socket, or null before initwebsocket or after realseSocket. */
    public WebSocketManager getWebSocketManager() {
        return webSocketManager;
    }

    /** Closes the socket and drops every callback. */
    public synchronized void realseSocket() {
        if (webSocketManager != null) {
            webSocketManager.close();
            webSocketManager = null;
        }
        // The callbacks are cleared as well, so listeners must be added again on the next
        // initwebsocket.
        callbacks.clear();
    }

    private void dispatch(final Event event, final String text) {
        // All callbacks for one event run inside a single posted runnable, in registration order.
        // The list is read when the runnable runs, so a callback added in the meantime also
        // receives the event.
        mainHandler.post(() -> {
            for (SocketCallBack callBack : callbacks) {
                switch (event) {
                    case CONNECTED:
                        callBack.onConnected();
                        break;
                    case CONNECT_FAILED:
                        callBack.onConnectFailed();
                        break;
                    case DISCONNECT:
                        callBack.onDisconnect();
                        break;
                    case SEND_ERROR:
                        callBack.onSendDataError();
                        break;
                    case MESSAGE:
                        callBack.onMessage(text);
                        break;
                }
            }
        });
    }

    private enum Event { CONNECTED, CONNECT_FAILED, DISCONNECT, SEND_ERROR, MESSAGE }

    /**
     * One websocket address. reconnect() tries again after RECONNECT_DELAY_MS, at most
     * MAX_RECONNECT times in a row; a successful open resets the count.
     */
    public class WebSocketManager {
        static final long RECONNECT_DELAY_MS = 5000;
        static final int MAX_RECONNECT = 5;

        private final String url;
        /**
         * Each manager owns its own client, so a replaced manager shares no state with the new
         * one.
         */
        private final OkHttpClient client = new OkHttpClient();
        private WebSocket webSocket;
        private boolean connected;
        private boolean connecting;
        /**
         * Set only by close and never reset, so a closed manager ignores connect and reconnect;
         * connecting again needs a new manager.
         */
        private boolean closed;
        private boolean reconnectPending;
        private int reconnectCount;

        WebSocketManager(String url) {
            this.url = url;
        }

        synchronized void connect() {
            // Prevents a second socket: a connect while one is open or opening does nothing.
            if (closed || connected || connecting) {
                return;
            }
            connecting = true;
            Request request = new Request.Builder().url(url).build();
            webSocket = client.newWebSocket(request, new Listener());
        }

        public synchronized boolean isConnect() {
            return connected;
        }

        /** Queues a text frame; reports onSendDataError when there is no open connection. */
        public boolean send(String text) {
            WebSocket socket;
            synchronized (this) {
                // The socket is read under the lock and sent outside it. No open connection, or a
                // frame the library refuses, both report SEND_ERROR to every callback and return
                // false.
                socket = connected ? webSocket : null;
            }
            boolean queued = socket != null && socket.send(text);
            if (!queued) {
                dispatch(Event.SEND_ERROR, null);
            }
            return queued;
        }

        /** Schedules a new connection attempt unless one is open, underway or already scheduled. */
        public synchronized void reconnect() {
            // Pending calls are ignored, so repeated failures do not stack timers. After five
            // scheduled attempts with no successful open, the sixth call logs a warning and stops;
            // an open in between resets the count to 0.
            if (closed || connected || connecting || reconnectPending) {
                return;
            }
            if (reconnectCount >= MAX_RECONNECT) {
                Log.w(TAG, "reconnect: gave up after " + reconnectCount + " attempts");
                return;
            }
            reconnectCount++;
            reconnectPending = true;
            // The delayed task clears the pending flag and then calls connect, which checks closed
            // again, so a close during the 5 s wait cancels the attempt.
            mainHandler.postDelayed(() -> {
                synchronized (WebSocketManager.this) {
                    reconnectPending = false;
                }
                connect();
            }, RECONNECT_DELAY_MS);
        }

        synchronized void close() {
            closed = true;
            connected = false;
            connecting = false;
            if (webSocket != null) {
                // Sends normal-closure code 1000. Clearing webSocket makes later events from that
                // socket fail the identity check in the listener.
                webSocket.close(1000, "close");
                webSocket = null;
            }
        }

        private class Listener extends WebSocketListener {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                synchronized (WebSocketManager.this) {
                    // Events from a socket this manager has replaced or closed are dropped here,
                    // so they cannot flip the flags of the current connection.
                    if (closed || socket != webSocket) {
                        return;
                    }
                    connected = true;
                    connecting = false;
                    reconnectCount = 0;
                }
                dispatch(Event.CONNECTED, null);
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                synchronized (WebSocketManager.this) {
                    if (closed || socket != webSocket) {
                        return;
                    }
                }
                dispatch(Event.MESSAGE, text);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                // Answering the peer's close completes the closing handshake, after which onClosed
                // arrives and runs ended.
                socket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                ended(socket, null);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                ended(socket, t);
            }

            /**
             * Used by both normal close and failure: a socket that had opened reports DISCONNECT,
             * and one that never opened reports CONNECT_FAILED. It does not schedule a reconnect
             * itself, so a callback may call reconnect.
             */
            private void ended(WebSocket socket, Throwable t) {
                boolean wasOpen;
                synchronized (WebSocketManager.this) {
                    if (closed || socket != webSocket) {
                        return;
                    }
                    wasOpen = connected;
                    connected = false;
                    connecting = false;
                    webSocket = null;
                }
                Log.i(TAG, "socket ended: " + url, t);
                dispatch(wasOpen ? Event.DISCONNECT : Event.CONNECT_FAILED, null);
            }
        }
    }
}
