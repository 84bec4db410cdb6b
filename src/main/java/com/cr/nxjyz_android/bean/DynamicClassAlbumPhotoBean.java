/*
 * Holds a page of class album photos. The data field wraps a Data whose records list carries one
 * DynamicClassAlbumPhoto per image, with its id, large image reference, like flag, check status
 * and comment, like and share counters. All three levels implement Serializable, so the whole
 * object graph can be written with Java serialization.
 */
package com.cr.nxjyz_android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in DynamicClassAlbumPhotoAdapter,
 * DynamicClassPhotoActivity, DynamicClassPhotoDetailActivity.
 */
public class DynamicClassAlbumPhotoBean implements Serializable {

    /**
     * Null until set; a Serializable holder with a null data field still serializes.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The outer class must be Serializable because an inner class instance holds a hidden
     * reference to its enclosing object. Serializing a Data therefore also writes the enclosing
     * DynamicClassAlbumPhotoBean.
     */
    public class Data implements Serializable {

        /**
         * The declared type List does not promise Serializable, so the list object stored here
         * must itself be Serializable at runtime for writing to succeed.
         */
        private List<DynamicClassAlbumPhoto> records;

        public List<DynamicClassAlbumPhoto> getRecords() {
            return records;
        }

        public void setRecords(List<DynamicClassAlbumPhoto> records) {
            this.records = records;
        }

        /**
         * The same rule applies one level deeper. A photo refers to its Data, and that Data refers
         * to the whole records list, so serializing a single photo also writes every other photo
         * on the page and the outer bean.
         */
        public class DynamicClassAlbumPhoto implements Serializable {

            /**
             * An int status that reads 0 if never set, while the counters in this class stay
             * strings.
             */
            private int checkStatus;
            private String commentCount;
            /**
             * dianzanCount, commentCount and shareCount are text, so incrementing one needs a
             * parse, and a null value makes Integer.parseInt throw.
             */
            private String dianzanCount;
            private String id;
            private String isLike;
            private String largeImg;
            private String shareCount;

            public int getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(int checkStatus) {
                this.checkStatus = checkStatus;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(String commentCount) {
                this.commentCount = commentCount;
            }

            public String getDianzanCount() {
                return dianzanCount;
            }

            public void setDianzanCount(String dianzanCount) {
                this.dianzanCount = dianzanCount;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsLike() {
                return isLike;
            }

            public void setIsLike(String isLike) {
                this.isLike = isLike;
            }

            public String getLargeImg() {
                return largeImg;
            }

            public void setLargeImg(String largeImg) {
                this.largeImg = largeImg;
            }

            public String getShareCount() {
                return shareCount;
            }

            public void setShareCount(String shareCount) {
                this.shareCount = shareCount;
            }
        }
    }
}
