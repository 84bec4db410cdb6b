package ystar.activitiy.chat;

/**
 * The socket address the server hands out.
 */
public class WebSockModel {
    /** full ws:// or wss:// address */
    private String websocketport;

    /**
     * Returns the whole address, not just a port, despite the name.
     */
    public String getWebsocketport() {
        return websocketport;
    }
}
