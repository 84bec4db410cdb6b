/*
 * Holds one section's progress as plain values: learnTotal is an int of seconds, so 90 minutes is
 * stored as 5400. pw is one joined string that readers must split on the pipe character.
 */
package com.cr.wlibrary.bean;

import java.io.Serializable;

/**
 * 一个课节的学习进度：learnTotal 已学时长（秒），pw 已读图片，用 | 分隔
 */
public class StudyProgress implements Serializable {

    private int chapterSubId;
    private int learnTotal;
    private String pw;

    public int getChapterSubId() {
        return chapterSubId;
    }

    public void setChapterSubId(int chapterSubId) {
        this.chapterSubId = chapterSubId;
    }

    public int getLearnTotal() {
        return learnTotal;
    }

    public void setLearnTotal(int learnTotal) {
        this.learnTotal = learnTotal;
    }

    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }
}
