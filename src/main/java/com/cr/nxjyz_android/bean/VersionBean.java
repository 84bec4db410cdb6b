/*
 * Describes an app version in a static nested DataBean: a description, a force-update flag, a URL
 * and a version string, each with a getter and setter.
 */
package com.cr.nxjyz_android.bean;

/**
 * Server answer in the {code, msg, data} envelope, read in AboutActivity, MainActivity,
 * MeFragment, UpdateDialog.
 */
public class VersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String describe;
        /**
         * An int flag, so an absent value reads 0 and can't be told apart from an explicit 0.
         */
        private int isForceUpdate;
        private String url;
        /**
         * A string, so ordering versions needs parsing; comparing the text directly puts "1.10"
         * before "1.9".
         */
        private String version;

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public int getIsForceUpdate() {
            return isForceUpdate;
        }

        public void setIsForceUpdate(int isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
