/*
 * Wraps a list of banner entries with the same three string fields as BannerBean's entries:
 * attachment address, link address and picture name. The two types are still separate classes and
 * cannot be swapped in code.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in FunctionFragment.
 */
public class BannerInfo {

    /**
     * Starts null. getData returns the stored list itself, so changes made through it show up in
     * this object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String attachmentUrl;
        private String linkUrl;
        private String pictureName;

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getPictureName() {
            return pictureName;
        }

        public void setPictureName(String pictureName) {
            this.pictureName = pictureName;
        }
    }
}
