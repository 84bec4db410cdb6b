/*
 * Holds a user profile as one static nested DataBean under data: avatar, nickname, phone, class
 * and dream names, a study-day streak, a check-in flag, a certification flag, a year and a minute
 * setting. Both the outer and the nested type implement Serializable, and every field is a String
 * or an int, so a whole UserInfoBean can be written with Java serialization. No member validates
 * or converts input; unset ints read 0 and unset strings read null.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;

/**
 * Server answer in the {code, msg, data} envelope, read in DynamicFragment, FlagHolder,
 * FunctionFragment, HomeFragment and others.
 */
public class UserInfoBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a UserInfoBean instance.
     */
    public static class DataBean implements Serializable {

        private String avatar;
        /**
         * An int, so an absent value reads as 0 rather than null, and callers cannot tell an
         * absent value from a real zero.
         */
        private int barrageLoopMinute;
        private String className;
        /**
         * Kept as a string even though it names a day count; parse it before comparing or adding.
         */
        private String continueStudyDay;
        private String dreamName;
        /**
         * isClockinDay and studentCertification are int flags; unset means 0.
         */
        private int isClockinDay;
        private String nickName;
        private String phone;
        private int studentCertification;
        private int year;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getBarrageLoopMinute() {
            return barrageLoopMinute;
        }

        public void setBarrageLoopMinute(int barrageLoopMinute) {
            this.barrageLoopMinute = barrageLoopMinute;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getContinueStudyDay() {
            return continueStudyDay;
        }

        public void setContinueStudyDay(String continueStudyDay) {
            this.continueStudyDay = continueStudyDay;
        }

        public String getDreamName() {
            return dreamName;
        }

        public void setDreamName(String dreamName) {
            this.dreamName = dreamName;
        }

        public int getIsClockinDay() {
            return isClockinDay;
        }

        public void setIsClockinDay(int isClockinDay) {
            this.isClockinDay = isClockinDay;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getStudentCertification() {
            return studentCertification;
        }

        public void setStudentCertification(int studentCertification) {
            this.studentCertification = studentCertification;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
