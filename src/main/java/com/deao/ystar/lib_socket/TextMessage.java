/*
 * A plain data holder whose field names become the JSON keys when Gson serializes it, so renaming
 * a field changes the wire format.
 */
package com.deao.ystar.lib_socket;

/**
 * A data frame: login, join or message, sent as JSON.
 */
public class TextMessage {
    /**
     * Taken from SendType.code when SocketMessage builds a frame, for example 1001 for login.
     */
    private int codeId;
    private String token;
    /** 3 = app */
    private int terminal;
    /** 1 text, 2 image, 5 course card */
    private String sendMessageType;
    /**
     * SocketMessage sets this to "1" on every frame it builds.
     */
    private String moreThanSingle;
    /**
     * Caller-supplied JSON text nested as a string value, so Gson escapes its quotes inside the
     * outer frame.
     */
    private String data;

    public int getCodeId() {
        return codeId;
    }

    public void setCodeId(int codeId) {
        this.codeId = codeId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTerminal() {
        return terminal;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public String getSendMessageType() {
        return sendMessageType;
    }

    public void setSendMessageType(String sendMessageType) {
        this.sendMessageType = sendMessageType;
    }

    public String getMoreThanSingle() {
        return moreThanSingle;
    }

    public void setMoreThanSingle(String moreThanSingle) {
        this.moreThanSingle = moreThanSingle;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
