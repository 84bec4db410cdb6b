/*
 * Holds a page of user entries for a post. The data field wraps a Data whose records list has one
 * DynamicLikePeople per user, with avatar, nickName, userId, userType and the counters
 * dianzanToCount, publishCount and receivedDianzanCount. Every field is a string stored exactly as
 * set.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in DynamicLikePeopleActivity,
 * DynamicLikePeopleAdapter.
 */
public class DynamicLikePeopleBean {

    /**
     * Null until set; readers of getData().getRecords() must check both levels.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static, so a Data and each DynamicLikePeople inside it hold references to their
     * enclosing objects. Creating them by hand needs outer.new Data() and then data.new
     * DynamicLikePeople().
     */
    public class Data {

        private List<DynamicLikePeople> records;

        public List<DynamicLikePeople> getRecords() {
            return records;
        }

        public void setRecords(List<DynamicLikePeople> records) {
            this.records = records;
        }

        public class DynamicLikePeople {

            private String avatar;
            /**
             * The counters are text. They can be shown as they are, but sums or comparisons need
             * parsing first, and null or non-digit text makes Integer.parseInt throw.
             */
            private String dianzanToCount;
            private String nickName;
            private String publishCount;
            private String receivedDianzanCount;
            /**
             * userId is a string, so ids must be compared with equals, not ==, since equal ids
             * from different entries may be distinct String instances.
             */
            private String userId;
            private String userType;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getDianzanToCount() {
                return dianzanToCount;
            }

            public void setDianzanToCount(String dianzanToCount) {
                this.dianzanToCount = dianzanToCount;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPublishCount() {
                return publishCount;
            }

            public void setPublishCount(String publishCount) {
                this.publishCount = publishCount;
            }

            public String getReceivedDianzanCount() {
                return receivedDianzanCount;
            }

            public void setReceivedDianzanCount(String receivedDianzanCount) {
                this.receivedDianzanCount = receivedDianzanCount;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }
}
