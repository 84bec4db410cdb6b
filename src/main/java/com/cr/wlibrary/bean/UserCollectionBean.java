/*
 * Plain mutable holder for one collected item of a user, with ids for source, thematic, class and
 * chapter, names and description, counters, and several fields typed as Object; it has no
 * validation and no behaviour beyond getters and setters.
 */
package com.cr.wlibrary.bean;

public class UserCollectionBean {

    private int id;
    /**
     * Typed as Object, like several fields below, so the getter returns whatever was set and
     * callers must check or cast it themselves.
     */
    private Object userId;
    private int collectType;
    /**
     * Name kept as it stands; like the other Object fields it may hold any type, or null when
     * never set.
     */
    private Object collectTile;
    private Object collectPicUrl;
    private Object collectTime;
    private Object collectUrl;
    /**
     * The int ids default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int sourceId;
    private int thematicId;
    private int classId;
    private String className;
    private int chapterId;
    private String thematicName;
    private String chapterName;
    private String chapterSubName;
    /**
     * An Object, while chapterId and the other ids are ints, so its type depends on whatever the
     * setter received.
     */
    private Object chapterSubOrder;
    private String description;
    private Object teacherName;
    private Object studyDuration;
    /**
     * Stored as a bare int with no range check; the setter accepts any value.
     */
    private int status;
    /**
     * The counters are plain ints with no bounds, so negative values pass through the setters
     * unchanged.
     */
    private int likeSum;
    private int collectSum;
    private Object coverUrl;
    /**
     * An int like the counters beside it; no unit is enforced here.
     */
    private int totalLength;
    private int playSum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public Object getCollectTile() {
        return collectTile;
    }

    public void setCollectTile(Object collectTile) {
        this.collectTile = collectTile;
    }

    public Object getCollectPicUrl() {
        return collectPicUrl;
    }

    public void setCollectPicUrl(Object collectPicUrl) {
        this.collectPicUrl = collectPicUrl;
    }

    public Object getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(Object collectTime) {
        this.collectTime = collectTime;
    }

    public Object getCollectUrl() {
        return collectUrl;
    }

    public void setCollectUrl(Object collectUrl) {
        this.collectUrl = collectUrl;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getThematicId() {
        return thematicId;
    }

    public void setThematicId(int thematicId) {
        this.thematicId = thematicId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getThematicName() {
        return thematicName;
    }

    public void setThematicName(String thematicName) {
        this.thematicName = thematicName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterSubName() {
        return chapterSubName;
    }

    public void setChapterSubName(String chapterSubName) {
        this.chapterSubName = chapterSubName;
    }

    public Object getChapterSubOrder() {
        return chapterSubOrder;
    }

    public void setChapterSubOrder(Object chapterSubOrder) {
        this.chapterSubOrder = chapterSubOrder;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(Object teacherName) {
        this.teacherName = teacherName;
    }

    public Object getStudyDuration() {
        return studyDuration;
    }

    public void setStudyDuration(Object studyDuration) {
        this.studyDuration = studyDuration;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public Object getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(Object coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(int totalLength) {
        this.totalLength = totalLength;
    }

    public int getPlaySum() {
        return playSum;
    }

    public void setPlaySum(int playSum) {
        this.playSum = playSum;
    }
}
