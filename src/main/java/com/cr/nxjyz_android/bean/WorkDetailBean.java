/*
 * Holds the detail of one piece of work under data: course, teacher, name, description, score,
 * times, a list of attached resources (name and url) and a list of submissions. Each SubmitVOSBean
 * is one submission with a remark, a reply, a submit time and its own lists of image resources
 * (url) and video resources (cover url and url). Every nested type is static, so each can be built
 * on its own without an enclosing instance. Data is reached top down: data, then its lists, then
 * each item's getters.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in WorkDetailActivity.
 */
public class WorkDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String courseName;
        private String createTime;
        private String description;
        private String endTime;
        private String name;
        /**
         * Null until set; iterate only after a null check.
         */
        private List<ResourceListBean> resourceList;
        /**
         * Score kept as a string; parse it before any numeric use.
         */
        private String score;
        private String startTime;
        /**
         * submitStatus is an Integer, unlike the other codes, so it can be null; unboxing it into
         * an int without a check throws NullPointerException.
         */
        private Integer submitStatus;
        /**
         * Each element is one submission; the list can be null or empty, so check both before
         * taking the first entry.
         */
        private List<SubmitVOSBean> submitVOS;
        /**
         * submitWay is a primitive int, so a missing value reads as 0 and can't be told from an
         * explicit 0.
         */
        private int submitWay;
        private String teacherName;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ResourceListBean> getResourceList() {
            return resourceList;
        }

        public void setResourceList(List<ResourceListBean> resourceList) {
            this.resourceList = resourceList;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public Integer getSubmitStatus() {
            return submitStatus;
        }

        public void setSubmitStatus(Integer submitStatus) {
            this.submitStatus = submitStatus;
        }

        public List<SubmitVOSBean> getSubmitVOS() {
            return submitVOS;
        }

        public void setSubmitVOS(List<SubmitVOSBean> submitVOS) {
            this.submitVOS = submitVOS;
        }

        public int getSubmitWay() {
            return submitWay;
        }

        public void setSubmitWay(int submitWay) {
            this.submitWay = submitWay;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        /**
         * Static nested, so it can be created without a DataBean instance.
         */
        public static class ResourceListBean {

            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class SubmitVOSBean {

            /**
             * Images and videos sit in separate lists; a submission may have either, both or
             * neither, and each list is null if never set.
             */
            private List<ImgResourceBean> imgResource;
            private String remark;
            private String replyContent;
            /**
             * submitTime is a plain string; no parsing happens here.
             */
            private String submitTime;
            private List<VideoResourceBean> videoResource;

            public List<ImgResourceBean> getImgResource() {
                return imgResource;
            }

            public void setImgResource(List<ImgResourceBean> imgResource) {
                this.imgResource = imgResource;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            public List<VideoResourceBean> getVideoResource() {
                return videoResource;
            }

            public void setVideoResource(List<VideoResourceBean> videoResource) {
                this.videoResource = videoResource;
            }

            /**
             * Holds a single url; image entries carry no name or other metadata.
             */
            public static class ImgResourceBean {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            public static class VideoResourceBean {

                /**
                 * coverUrl and url are separate strings and nothing ties them together, so one may
                 * be null while the other is set.
                 */
                private String coverUrl;
                private String url;

                public String getCoverUrl() {
                    return coverUrl;
                }

                public void setCoverUrl(String coverUrl) {
                    this.coverUrl = coverUrl;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
