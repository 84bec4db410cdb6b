/*
 * A plain mutable record holding three long progress values, start and exit times as Strings, a
 * long attachmentId, a long objectId, an int objectType and a uuid String. It only stores and
 * returns what its setters receive.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in ActivityCourseListDetail, ClassDetailAActivity, ClassDetailActivity,
 * ClassDetailVActivity and others.
 */
public class ClassTime {

    /**
     * startProgress, exitProgress and maxProgress are independent longs. Nothing here keeps
     * exitProgress between startProgress and maxProgress, so any ordering must be enforced by the
     * caller.
     */
    private long exitProgress;
    private long startProgress;
    /**
     * startTime and exitTime are Strings and are neither parsed nor checked for format here.
     */
    private String startTime;
    private long attachmentId;
    private String exitTime;
    private long maxProgress;
    private long objectId;
    /**
     * Plain int with no constants or range check; it reads 0 when never set.
     */
    private int objectType;
    private String uuid;

    public long getExitProgress() {
        return exitProgress;
    }

    public void setExitProgress(long exitProgress) {
        this.exitProgress = exitProgress;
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

    public long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getExitTime() {
        return exitTime;
    }

    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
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

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
