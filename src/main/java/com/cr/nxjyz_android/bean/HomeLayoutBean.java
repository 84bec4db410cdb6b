/*
 * Describes a home screen as a list of HomeLayout blocks, each with a name, a numeric params
 * value, two int codes and a list of PicturesBean images. Callers read data, pick a block, then
 * walk its pictures. Nothing here interprets the codes or checks sizes.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in BannerHolder, ClassTHolder, FlagHolder,
 * GuanggaoHolder and others.
 */
public class HomeLayoutBean {

    private List<HomeLayout> data;

    public List<HomeLayout> getData() {
        return data;
    }

    public void setData(List<HomeLayout> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating one outside HomeLayoutBean needs an enclosing
     * instance, unlike the static PicturesBean below.
     */
    public class HomeLayout {

        private String name;
        /**
         * Primitive long, so a value never set reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private long params;
        private List<PicturesBean> pictures;
        /**
         * Both styleType and type are raw ints with no mapping in this class; an unset code reads
         * as 0.
         */
        private int styleType;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getParams() {
            return params;
        }

        public void setParams(long params) {
            this.params = params;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public void setPictures(List<PicturesBean> pictures) {
            this.pictures = pictures;
        }

        public int getStyleType() {
            return styleType;
        }

        public void setStyleType(int styleType) {
            this.styleType = styleType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Static nested class, so it can be created on its own without a HomeLayout or
         * HomeLayoutBean instance.
         */
        public static class PicturesBean {

            private String attachmentUrl;
            /**
             * Height and width are plain ints with no unit or bounds enforced, and either reads as
             * 0 when unset. A caller that divides one by the other, for example to get an aspect
             * ratio, must guard against a zero divisor.
             */
            private int height;
            private String linkUrl;
            private String pictureName;
            private int useScope;
            private int width;

            public String getAttachmentUrl() {
                return attachmentUrl;
            }

            public void setAttachmentUrl(String attachmentUrl) {
                this.attachmentUrl = attachmentUrl;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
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

            public int getUseScope() {
                return useScope;
            }

            public void setUseScope(int useScope) {
                this.useScope = useScope;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }
    }
}
