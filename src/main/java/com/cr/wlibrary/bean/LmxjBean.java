/*
 * Gson-mapped list of section items whose RecordsBean supports two transports: Java serialization,
 * which covers every field automatically, and Parcelable, which copies the twelve fields by hand.
 * writeToParcel and the Parcel constructor must list the fields in exactly the same order and with
 * the same read and write types, since a Parcel carries no field names.
 */
package com.cr.wlibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 栏目小节列表
 */
public class LmxjBean implements Serializable {

    /**
     * Empty by default, so a fresh instance never returns null from getRecords.
     */
    private ArrayList<RecordsBean> records = new ArrayList<>();

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * 一个栏目小节：likeSum、collectSum、playSum 点赞/收藏/播放次数，totalLength 时长（秒）。
     * 可以放进 Bundle（Parcelable），也可以整个转成 JSON 传。
     */
    public static class RecordsBean implements Serializable, Parcelable {

        private String id;
        private String thematicId;
        private String thematicName;
        private String chapterSubName;
        private String coverUrl;
        private String description;
        private int likeSum;
        private int collectSum;
        private int playSum;
        private int totalLength;
        /**
         * Timestamps stay in the server's string form; nothing here parses them.
         */
        private String createTime;
        private String updateTime;

        /**
         * Lets Gson and callers create an empty record; every field starts null or 0.
         */
        public RecordsBean() {
        }

        /**
         * Reads in write order: six strings, four ints, two strings. Reordering or inserting a
         * field on one side only shifts every later value, e.g. an int read where a string was
         * written.
         */
        protected RecordsBean(Parcel in) {
            id = in.readString();
            thematicId = in.readString();
            thematicName = in.readString();
            chapterSubName = in.readString();
            coverUrl = in.readString();
            description = in.readString();
            likeSum = in.readInt();
            collectSum = in.readInt();
            playSum = in.readInt();
            totalLength = in.readInt();
            createTime = in.readString();
            updateTime = in.readString();
        }

        /**
         * Android looks up this static field named CREATOR to rebuild records from a Parcel;
         * newArray serves typed arrays of them.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) {
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order defines the Parcel layout read back by RecordsBean(Parcel); a new field
            // must go in at the same position in both. writeString accepts null, and readString
            // returns it as null.
            dest.writeString(id);
            dest.writeString(thematicId);
            dest.writeString(thematicName);
            dest.writeString(chapterSubName);
            dest.writeString(coverUrl);
            dest.writeString(description);
            // The counts and the duration go as ints; totalLength is in seconds, e.g. 125 for an
            // item of 2:05.
            dest.writeInt(likeSum);
            dest.writeInt(collectSum);
            dest.writeInt(playSum);
            dest.writeInt(totalLength);
            dest.writeString(createTime);
            dest.writeString(updateTime);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getThematicId() {
            return thematicId;
        }

        public void setThematicId(String thematicId) {
            this.thematicId = thematicId;
        }

        public String getThematicName() {
            return thematicName;
        }

        public void setThematicName(String thematicName) {
            this.thematicName = thematicName;
        }

        public String getChapterSubName() {
            return chapterSubName;
        }

        public void setChapterSubName(String chapterSubName) {
            this.chapterSubName = chapterSubName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public int getPlaySum() {
            return playSum;
        }

        public void setPlaySum(int playSum) {
            this.playSum = playSum;
        }

        public int getTotalLength() {
            return totalLength;
        }

        public void setTotalLength(int totalLength) {
            this.totalLength = totalLength;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
