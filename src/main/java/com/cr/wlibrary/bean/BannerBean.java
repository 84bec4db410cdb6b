/*
 * Gson-mapped list of banner entries, each a numeric id plus an image URL.
 */
package com.cr.wlibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页轮播图
 */
public class BannerBean implements Serializable {

    /**
     * Empty by default, so getRecords on a fresh instance returns an empty list rather than null.
     */
    private ArrayList<RecordsBean> records = new ArrayList<>();

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * 一张轮播图
     */
    public static class RecordsBean implements Serializable {

        /**
         * Unlike the like and collection records, this id is an int, so the JSON must carry a
         * number.
         */
        private int id;
        private String bannerUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }
    }

}
