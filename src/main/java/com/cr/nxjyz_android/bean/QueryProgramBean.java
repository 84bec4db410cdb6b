/*
 * Holds a list of records under data.records. Each record pairs an address and a begin-to-end time
 * window with an image URL, a contrast time, a name and several integer result codes. Reading goes
 * from data to records to each RecordsBean. No level builds or checks anything, so an absent level
 * shows up only as null. The nested type is named in full as
 * QueryProgramBean.DataBean.RecordsBean, which is the same type as the short name RecordsBean.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in FaceHistoryAdapter,
 * FragmengHistoryFace, FragmengMaintenanceAdd, FragmengMaintenanceHistory.
 */
public class QueryProgramBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The getter returns this list object itself. Sorting or filtering it in place changes the
         * bean for every holder of the reference.
         */
        private List<QueryProgramBean.DataBean.RecordsBean> records;

        public List<QueryProgramBean.DataBean.RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<QueryProgramBean.DataBean.RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String address;
            /**
             * beginTime, endTime and contrastTime are plain text, so any ordering or range test
             * must parse them first.
             */
            private String beginTime;
            private String contrastTime;
            /**
             * detailStatus, izAddressSuccess, izFaceSuccess and status are primitive ints. An
             * unset value reads as 0 and can't be told apart from a real 0.
             */
            private int detailStatus;
            private String endTime;
            /**
             * A String that stays null until set.
             */
            private String imageUrl;
            private int izAddressSuccess;
            private int izFaceSuccess;
            private String name;
            private int status;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getContrastTime() {
                return contrastTime;
            }

            public void setContrastTime(String contrastTime) {
                this.contrastTime = contrastTime;
            }

            public int getDetailStatus() {
                return detailStatus;
            }

            public void setDetailStatus(int detailStatus) {
                this.detailStatus = detailStatus;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getIzAddressSuccess() {
                return izAddressSuccess;
            }

            public void setIzAddressSuccess(int izAddressSuccess) {
                this.izAddressSuccess = izAddressSuccess;
            }

            public int getIzFaceSuccess() {
                return izFaceSuccess;
            }

            public void setIzFaceSuccess(int izFaceSuccess) {
                this.izFaceSuccess = izFaceSuccess;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
