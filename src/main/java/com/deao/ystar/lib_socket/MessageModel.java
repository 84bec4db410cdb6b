package com.deao.ystar.lib_socket;

/**
 * A control frame such as the heartbeat: {"action":"PING"}.
 */
public class MessageModel {
    /**
     * This is the only field, so Gson writes the heartbeat as {"action":"PING"}.
     */
    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
