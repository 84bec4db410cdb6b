/*
 * Holds one user's profile summary. The data field wraps a DataBean with avatar, nickName and
 * three counters, classAlbumCount, receivedDianzanCount and weekActiveCount, all stored as strings
 * exactly as set.
 */
package com.cr.nxjyz_android.bean;

/**
 * Server answer in the {code, msg, data} envelope, read in DynamicMineActivity,
 * DynamicOtherActivity.
 */
public class DynamicUserInfoBean {

    /**
     * Null until set, so code reading the profile must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, unlike the inner classes of most sibling beans. A DataBean can be created on
     * its own with new DynamicUserInfoBean.DataBean() and holds no reference to an outer bean.
     */
    public static class DataBean {

        private String avatar;
        /**
         * The counters are strings, so a missing one reads null, not 0, and any arithmetic needs
         * parsing first.
         */
        private String classAlbumCount;
        private String nickName;
        private String receivedDianzanCount;
        private String weekActiveCount;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getClassAlbumCount() {
            return classAlbumCount;
        }

        public void setClassAlbumCount(String classAlbumCount) {
            this.classAlbumCount = classAlbumCount;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getReceivedDianzanCount() {
            return receivedDianzanCount;
        }

        public void setReceivedDianzanCount(String receivedDianzanCount) {
            this.receivedDianzanCount = receivedDianzanCount;
        }

        public String getWeekActiveCount() {
            return weekActiveCount;
        }

        public void setWeekActiveCount(String weekActiveCount) {
            this.weekActiveCount = weekActiveCount;
        }
    }
}
