/*
 * Nests four levels. data holds a TeacherDynamic, whose appUserDynamicVoList holds Dynamic posts,
 * and each Dynamic holds a list of Resourse items. Every nested type is an inner class, so a
 * Resourse can only be made through a Dynamic, which needs a TeacherDynamic, which needs a
 * TeacherDynamicBean. All members are plain getters and setters with no checks.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in TeacherDynamicAdapter,
 * TeacherDynamicFragment.
 */
public class TeacherDynamicBean {

    /**
     * This is null until setData runs. getData returns the stored object itself.
     */
    private TeacherDynamic data;

    public TeacherDynamic getData() {
        return data;
    }

    public void setData(TeacherDynamic data) {
        this.data = data;
    }

    /**
     * Non-static, so creating one directly needs an outer bean, as bean.new TeacherDynamic().
     */
    public class TeacherDynamic {

        /**
         * This is null until set. The getter returns this list itself, not a copy.
         */
        private List<TeacherDynamicBean.TeacherDynamic.Dynamic> appUserDynamicVoList;

        public List<TeacherDynamicBean.TeacherDynamic.Dynamic> getAppUserDynamicVoList() {
            return appUserDynamicVoList;
        }

        public void setAppUserDynamicVoList(List<TeacherDynamicBean.TeacherDynamic.Dynamic> appUserDynamicVoList) {
            this.appUserDynamicVoList = appUserDynamicVoList;
        }

        /**
         * An inner class, built directly as teacherDynamic.new Dynamic().
         */
        public class Dynamic {

            /**
             * Each post's attachment list is null until set. An empty list and a null list are
             * distinct states the reader must handle.
             */
            private List<Resourse> appClassifyResourceVoList;
            private String avatarUrl;
            /**
             * commentSum and likeSum are Strings, so incrementing a count means parsing, changing
             * and storing the text back through the setter.
             */
            private String commentSum;
            private String content;
            private String createTime;
            /**
             * Primitive long, so an unset id reads as 0.
             */
            private long id;
            private String likeSum;
            private String name;

            public List<Resourse> getAppClassifyResourceVoList() {
                return appClassifyResourceVoList;
            }

            public void setAppClassifyResourceVoList(List<Resourse> appClassifyResourceVoList) {
                this.appClassifyResourceVoList = appClassifyResourceVoList;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getCommentSum() {
                return commentSum;
            }

            public void setCommentSum(String commentSum) {
                this.commentSum = commentSum;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getLikeSum() {
                return likeSum;
            }

            public void setLikeSum(String likeSum) {
                this.likeSum = likeSum;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * The deepest inner class. A direct construction is dynamic.new Resourse(), which
             * needs the whole chain of outer instances above it.
             */
            public class Resourse {

                private String url;
                /**
                 * height and width are primitive ints and read as 0 when absent. A reader dividing
                 * one by the other must guard against that zero.
                 */
                private int height;
                private String name;
                /**
                 * Primitive int, reading 0 when unset. This class defines no set of allowed values
                 * for it.
                 */
                private int type;
                private int width;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getHeight() {
                    return height;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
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
}
