/*
 * Holds a list of DataBean medal entries, each with text for name, grade, icon, details,
 * motivateInfo, obtainDate and obtainPeopleNum, plus an int status. DataBean is static, so entries
 * can be created without a MedalDetailBean instance. The list itself is returned by reference and
 * is null until set.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in MedalCardAdapter, MedalDetailActivity.
 */
public class MedalDetailBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String details;
        private String grade;
        private String icon;
        private String motivateInfo;
        private String name;
        private String obtainDate;
        /**
         * Kept as text, so sorting these values as Strings puts "10" before "9"; numeric order
         * needs a parse in the caller.
         */
        private String obtainPeopleNum;
        /**
         * Primitive int, so an entry with no status reads 0.
         */
        private int status;

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getMotivateInfo() {
            return motivateInfo;
        }

        public void setMotivateInfo(String motivateInfo) {
            this.motivateInfo = motivateInfo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getObtainDate() {
            return obtainDate;
        }

        public void setObtainDate(String obtainDate) {
            this.obtainDate = obtainDate;
        }

        public String getObtainPeopleNum() {
            return obtainPeopleNum;
        }

        public void setObtainPeopleNum(String obtainPeopleNum) {
            this.obtainPeopleNum = obtainPeopleNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
