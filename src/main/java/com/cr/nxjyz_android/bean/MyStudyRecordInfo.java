/*
 * Holds one study record for an attachment: progress positions as longs, and start and exit times
 * as Strings. It has plain getters and setters with no checks between them.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in ActivityCourseListDetail.
 */
public class MyStudyRecordInfo {

    private long attachmentId;
    /**
     * All progress fields are primitive longs, so an unset one reads as 0. Nothing here keeps
     * startProgress, exitProgress and maxProgress in any order relative to each other.
     */
    private long exitProgress;
    private long maxProgress;
    private long objectId;
    private long startProgress;
    /**
     * Both times stay as raw text, so any date arithmetic needs them parsed first.
     */
    private String startTime;
    private String exitTime;

    public long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public long getExitProgress() {
        return exitProgress;
    }

    public void setExitProgress(long exitProgress) {
        this.exitProgress = exitProgress;
    }

    public long getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(long maxProgress) {
        this.maxProgress = maxProgress;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public long getStartProgress() {
        return startProgress;
    }

    public void setStartProgress(long startProgress) {
        this.startProgress = startProgress;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getExitTime() {
        return exitTime;
    }

    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
    }
}
