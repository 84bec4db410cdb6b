/*
 * Holds one activity open for application, with its text, its picture and the time left, read
 * through getters only.
 */
package ystar.activitiy.applycredit;

/**
 * An activity open for application.
 */
public class ApplyCreditModel {
    /**
     * This id is kept as a String, unlike the numeric ids in ActionModel.
     */
    private String id;
    private String name;
    private String content;
    private String detailPicUrl;
    /** milliseconds left */
    private long timeRemaining;
    private int applyStatus;
    private int myStatus;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getDetailPicUrl() {
        return detailPicUrl;
    }

    public long getTimeRemaining() {
        return timeRemaining;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public int getMyStatus() {
        return myStatus;
    }
}
