/*
 * Read-only model of the message centre's conversation list, filled from outside because the class
 * has no setters or constructors. The outer total sits beside a list of per-conversation entries.
 * Each entry exposes its type, unread count, preview text, timestamp, avatar and course and
 * teacher identifiers through getters.
 */
package ystar.activitiy.infomation;

import java.util.List;

/**
 * The conversation list of the message centre.
 */
public class InfoMationModel {
    /** unread count */
    private int total;
    /**
     * Stays null unless filled from outside, since nothing in the class assigns it; check before
     * iterating.
     */
    private List<ChattingListVoListBean> chattingListVoList;

    public int getTotal() {
        return total;
    }

    public List<ChattingListVoListBean> getChattingListVoList() {
        return chattingListVoList;
    }

    public static class ChattingListVoListBean {
        private int chattingListId;
        /**
         * Held as a long, unlike the int list id, so it can carry values beyond int range.
         */
        private long chattingMasterId;
        /** 1 chat, 2 announcements, 3 system, 4 internship */
        private int msgType;
        /**
         * Unread count for this one conversation, kept apart from the outer total.
         */
        private int unread;
        /** shown as is */
        private String createTimestamp;
        private String lastContent;
        private String courseName;
        private String avatar;
        /** the teacher */
        private String anotherId;
        private String courseId;
        private String courseSectionId;

        public int getChattingListId() {
            return chattingListId;
        }

        public long getChattingMasterId() {
            return chattingMasterId;
        }

        public int getMsgType() {
            return msgType;
        }

        public int getUnread() {
            return unread;
        }

        public String getCreateTimestamp() {
            return createTimestamp;
        }

        public String getLastContent() {
            return lastContent;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAnotherId() {
            return anotherId;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseSectionId() {
            return courseSectionId;
        }
    }
}
