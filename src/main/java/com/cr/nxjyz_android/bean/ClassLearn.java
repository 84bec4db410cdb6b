/*
 * Wraps a list of ClassL records, each describing one course entry: a name, teacher name, an
 * address, a packId, an exam study status and progress values. ClassL is an inner class, so it is
 * created through a ClassLearn instance. The getters return stored values with no computation.
 */
package com.cr.nxjyz_android.bean;

import java.util.List;

/**
 * Server answer in the {code, msg, data} envelope, read in ClassHomeFragment, ClassLearnAdapter,
 * ClassLearnedFragment, ClassLearningFragment.
 */
public class ClassLearn {

    /**
     * Null until set. The getter returns the same list object that was stored.
     */
    private List<ClassLearn.ClassL> data;

    public List<ClassLearn.ClassL> getData() {
        return data;
    }

    public void setData(List<ClassLearn.ClassL> data) {
        this.data = data;
    }

    public class ClassL {

        /**
         * examStudyStatus is an int that reads 0 when unset. No range is checked for it.
         */
        private int examStudyStatus;
        /**
         * finishSection, totalSection and videoProgress are strings. To compare finished with
         * total sections, both must be parsed first: "3" and "12" give 3 and 12. A null or blank
         * value makes that parsing throw.
         */
        private String finishSection;
        private String name;
        /**
         * packId is a long that reads 0 when unset.
         */
        private long packId;
        private String teacherName;
        private String totalSection;
        private String url;
        private String videoProgress;

        public int getExamStudyStatus() {
            return examStudyStatus;
        }

        public void setExamStudyStatus(int examStudyStatus) {
            this.examStudyStatus = examStudyStatus;
        }

        public String getFinishSection() {
            return finishSection;
        }

        public void setFinishSection(String finishSection) {
            this.finishSection = finishSection;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getPackId() {
            return packId;
        }

        public void setPackId(long packId) {
            this.packId = packId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTotalSection() {
            return totalSection;
        }

        public void setTotalSection(String totalSection) {
            this.totalSection = totalSection;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVideoProgress() {
            return videoProgress;
        }

        public void setVideoProgress(String videoProgress) {
            this.videoProgress = videoProgress;
        }
    }
}
