/*
 * Holds one timed piece of text with a start time, an end time and an audio time, all longs that
 * read 0 until set. The getters return exactly what the setters stored, and nothing checks how the
 * three times relate to each other.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in ActivityCourseListDetail, TxtAdapter.
 */
public class AudioTextItem {

    private long endTime;
    private long startTime;
    private String text;
    private long audioTime;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(long audioTime) {
        this.audioTime = audioTime;
    }
}
