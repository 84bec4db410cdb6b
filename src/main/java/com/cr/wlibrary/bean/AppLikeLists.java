/*
 * Gson-mapped list of the current user's like records; each RecordsBean carries only the record
 * id.
 */
package com.cr.wlibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 当前用户对某个内容的点赞记录；有记录表示已点赞
 */
public class AppLikeLists implements Serializable {

    /**
     * Starts empty, so a new instance reads as not liked; setRecords can still replace it with
     * null.
     */
    private ArrayList<RecordsBean> records = new ArrayList<>();

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * 一条点赞记录
     */
    public static class RecordsBean implements Serializable {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
