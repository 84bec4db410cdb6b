/*
 * Serializable course progress: a list of section entries, each pairing an AppChapterSubBean,
 * which holds only an int id, with a StudyProgress and a last-studied flag. The section id and
 * StudyProgress.chapterSubId are separate fields.
 */
package com.cr.wlibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一门课各课节的学习进度
 */
public class StudyProgressBean implements Serializable {

    /**
     * The class has a no-argument constructor, so if the JSON lacks this key, Gson leaves this
     * empty list in place instead of null.
     */
    private ArrayList<ChapterSubVoListBean> chapterSubVoList = new ArrayList<>();

    public ArrayList<ChapterSubVoListBean> getChapterSubVoList() {
        return chapterSubVoList;
    }

    public void setChapterSubVoList(ArrayList<ChapterSubVoListBean> chapterSubVoList) {
        this.chapterSubVoList = chapterSubVoList;
    }

    /**
     * 一个课节：isLastStudy 是否最后学习的课节
     */
    public static class ChapterSubVoListBean implements Serializable {

        /**
         * Gson reads this from either lastStudy or isLastStudy and writes it under lastStudy. Its
         * accessors are isLastStudy and setLastStudy.
         */
        @SerializedName(value = "lastStudy", alternate = {"isLastStudy"})
        private boolean isLastStudy;
        private AppChapterSubBean appChapterSub;
        private StudyProgress studyProgress;

        public boolean isLastStudy() {
            return isLastStudy;
        }

        public void setLastStudy(boolean isLastStudy) {
            this.isLastStudy = isLastStudy;
        }

        public AppChapterSubBean getAppChapterSub() {
            return appChapterSub;
        }

        public void setAppChapterSub(AppChapterSubBean appChapterSub) {
            this.appChapterSub = appChapterSub;
        }

        public StudyProgress getStudyProgress() {
            return studyProgress;
        }

        public void setStudyProgress(StudyProgress studyProgress) {
            this.studyProgress = studyProgress;
        }
    }
    /**
     * 课节本身
     */
    public static class AppChapterSubBean implements Serializable {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

}
