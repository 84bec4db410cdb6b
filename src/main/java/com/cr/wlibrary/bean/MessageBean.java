/*
 * Serializable holder for a list of messages, each with an integer type, text content and a
 * received time kept as a plain string; records starts as an empty list, so a fresh instance
 * returns an empty list rather than null unless setRecords is given null.
 */
package com.cr.wlibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 消息列表
 */
public class MessageBean implements Serializable {

    /**
     * Starts empty; setRecords replaces the whole list reference instead of copying items into it.
     */
    private ArrayList<RecordsBean> records = new ArrayList<>();

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * 一条消息；type：1 公告，2 班级，3 好友申请
     */
    public static class RecordsBean implements Serializable {

        private int type;
        private String content;
        private String receivedTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReceivedTime() {
            return receivedTime;
        }

        public void setReceivedTime(String receivedTime) {
            this.receivedTime = receivedTime;
        }
    }

}
