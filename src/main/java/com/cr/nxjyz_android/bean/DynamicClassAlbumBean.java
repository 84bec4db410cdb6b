/*
 * Declares an album summary shape through nested types only: DynamicClassAlbum holds a count, a
 * cover image and a tag, all strings.
 */
package com.cr.nxjyz_android.bean;

/**
 * Model used in DynamicClassAlbumAdapter.
 */
public class DynamicClassAlbumBean {

    /**
     * Neither this outer class nor Data has fields. Because both nesting levels are non-static, a
     * DynamicClassAlbum instance needs a Data instance, which in turn needs a
     * DynamicClassAlbumBean instance.
     */
    public class Data {

        public class DynamicClassAlbum {

            private String count;
            private String coverImg;
            private String tag;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }
    }
}
