package ystar.activitiy.msg;

/**
 * One message of the message list (announcement, system, internship).
 */
public class MessageModel {
    private long id;
    private String title;
    /** HTML */
    private String content;
    /**
     * Kept as a string, since this class does no date parsing.
     */
    private String createTime;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returned as raw HTML; rendering it is up to the caller.
     */
    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
