/*
 * Gson-mapped page of sub-chapters; records holds one RecordsBean per sub-chapter, each carrying
 * the ids that tie it to its chapter and course, a name, a description and like and collect
 * counts.
 */
package com.cr.wlibrary.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 课节列表
 */
public class CourseChapterSubBean implements Serializable {

    /**
     * Empty by default, so a reply without records still yields a usable empty list.
     */
    private ArrayList<RecordsBean> records = new ArrayList<>();

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * 一个课节
     */
    public static class RecordsBean implements Serializable {

        /**
         * Ids are kept as strings, as the server sends them.
         */
        private String chapterId;
        private String courseId;
        private String chapterSubName;
        /**
         * Counts are ints; a reply missing them leaves 0.
         */
        private int likeSum;
        private int collectSum;
        private String description;

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getChapterSubName() {
            return chapterSubName;
        }

        public void setChapterSubName(String chapterSubName) {
            this.chapterSubName = chapterSubName;
        }

        public int getLikeSum() {
            return likeSum;
        }

        public void setLikeSum(int likeSum) {
            this.likeSum = likeSum;
        }

        public int getCollectSum() {
            return collectSum;
        }

        public void setCollectSum(int collectSum) {
            this.collectSum = collectSum;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

}
