/*
 * Gson maps each incoming socket frame onto these fields by name in
 * ChatSocketController.gson2Object. Keys that are missing from a frame keep their Java defaults: 0
 * for the numeric fields, false for offlineMessage and null for the strings. The class has no
 * behaviour beyond plain getters and setters.
 */
package ystar.activitiy.chat;

public class MessageData {

    /**
     * Holds another JSON document, which ChatFrament decodes into a ContentBean before it displays
     * the message.
     */
    private String content;
    private long sendTime;
    private String sendUserId;
    private int terminal;
    private String receiveId;
    private long chattingMasterId;
    /**
     * Outgoing frames take this code from SendType codes, and incoming frames carry it as a long.
     */
    private long codeId;
    /**
     * Parsed as an int, whereas the outgoing frames send the type as a string such as "1", "2" or
     * "5".
     */
    private int sendMessageType;
    private boolean offlineMessage;
    private int moreThanSingle;

    public long getChattingMasterId() {
        return chattingMasterId;
    }

    public void setChattingMasterId(long chattingMasterId) {
        this.chattingMasterId = chattingMasterId;
    }

    public long getCodeId() {
        return codeId;
    }

    public void setCodeId(long codeId) {
        this.codeId = codeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMoreThanSingle() {
        return moreThanSingle;
    }

    public void setMoreThanSingle(int moreThanSingle) {
        this.moreThanSingle = moreThanSingle;
    }

    public boolean isOfflineMessage() {
        return offlineMessage;
    }

    public void setOfflineMessage(boolean offlineMessage) {
        this.offlineMessage = offlineMessage;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public int getSendMessageType() {
        return sendMessageType;
    }

    public void setSendMessageType(int sendMessageType) {
        this.sendMessageType = sendMessageType;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public int getTerminal() {
        return terminal;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }
}
