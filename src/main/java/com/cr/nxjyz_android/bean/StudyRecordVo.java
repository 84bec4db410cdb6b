/*
 * Flat record of five fields with getters and setters: one String and four long values. Nothing
 * ties the values to each other.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in ClassDetailActivity, ClassDetailVActivity.
 */
public class StudyRecordVo {

    /**
     * A String rather than a boolean, so readers compare it as text. It stays null until set.
     */
    private String attachmentComplete;
    private long attachmentId;
    /**
     * exitProgress and maxProgress are primitive longs that default to 0. This class does not keep
     * one below the other or check either against zero.
     */
    private long exitProgress;
    private long maxProgress;
    private long objectId;

    public String getAttachmentComplete() {
        return attachmentComplete;
    }

    public void setAttachmentComplete(String attachmentComplete) {
        this.attachmentComplete = attachmentComplete;
    }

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
}
