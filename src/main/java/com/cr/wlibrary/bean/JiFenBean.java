/*
 * Gson-mapped list of credit records, each an int score, a type code and the time it was received.
 */
package com.cr.wlibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 学分记录
 */
public class JiFenBean implements Serializable {

    /**
     * Empty list by default, never null for a fresh instance.
     */
    private ArrayList<RecordsBean> records = new ArrayList<>();

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * 一条学分记录；scoreType：1 素质学分，2 专业学分，-1 其他学分
     */
    public static class RecordsBean implements Serializable {

        private int score;
        /**
         * Plain int code rather than an enum, so any other value passes through unchanged; callers
         * map the known codes themselves.
         */
        private int scoreType;
        /**
         * Kept in the server's string form; nothing here parses it.
         */
        private String receiveTime;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getScoreType() {
            return scoreType;
        }

        public void setScoreType(int scoreType) {
            this.scoreType = scoreType;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }
    }

}
