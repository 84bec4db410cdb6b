/*
 * Holds the answer that fills an activity home page, kept in ActionViewModel's
 * homeModelMutableLiveData so the screen and its sections read one shared copy. The top level
 * carries the header, the comment and rule settings, a list of notice rows and a list of
 * catalogues, and each catalogue nests its own list of activity cards. Every field is read-only
 * except the comment count, and the list getters return the stored lists as they are, with no
 * empty-list default.
 */
package ystar.activitiy.action_home_act;

import java.util.List;

/**
 * An activity home page (app/student/AppActivity/getAppActivityMain): header, notices and the activities grouped by catalogue.
 */
public class ActionHomeModel {
    /**
     * This id is an int, while the notice and card ids below are longs, so keep the two types
     * apart when passing ids on.
     */
    private int id;
    private String name;
    private String coverUrl;
    /** "#rrggbb", may be empty */
    private String backgroundColor;
    private String fontColor;
    private String introduction;
    private String introductionIcon;
    private String noticeIcon;
    /** 0 comments off */
    private int isComment;
    /**
     * This is the one field with a setter, so a caller can keep the shown comment count in step
     * without reloading the page model.
     */
    private int commentSum;
    /** 0 the rule is a web page (ruleName, ruleValue = url), else ruleValue names an object of ruleObjectType */
    private int ruleType;
    private String ruleName;
    private String ruleValue;
    private int ruleObjectType;
    /**
     * These are the notice rows for the header; each row has its own id, a title and a creation
     * time kept as text.
     */
    private List<ActivityAppMsgListBean> activityAppMsgList;
    private List<AppCatalogueListBean> appCatalogueList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIntroductionIcon() {
        return introductionIcon;
    }

    public String getNoticeIcon() {
        return noticeIcon;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getCommentSum() {
        return commentSum;
    }

    public void setCommentSum(int commentSum) {
        this.commentSum = commentSum;
    }

    public int getRuleType() {
        return ruleType;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getRuleValue() {
        return ruleValue;
    }

    public int getRuleObjectType() {
        return ruleObjectType;
    }

    public List<ActivityAppMsgListBean> getActivityAppMsgList() {
        return activityAppMsgList;
    }

    public List<AppCatalogueListBean> getAppCatalogueList() {
        return appCatalogueList;
    }

    public static class ActivityAppMsgListBean {
        private long id;
        private String title;
        /**
         * The time is kept as the text received, and nothing in this class parses it.
         */
        private String createTime;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * One catalogue group holds a heading (name, description, remark) and the activity cards
     * listed under it.
     */
    public static class AppCatalogueListBean {
        private String catalogueName;
        private String catalogueDescribe;
        private String remark;
        private List<AppActivityListBean> appActivityList;

        public String getCatalogueName() {
            return catalogueName;
        }

        public String getCatalogueDescribe() {
            return catalogueDescribe;
        }

        public String getRemark() {
            return remark;
        }

        public List<AppActivityListBean> getAppActivityList() {
            return appActivityList;
        }

        /**
         * One activity card in a catalogue carries the start and end timestamps next to the
         * ready-made isStartEnd state, so the card's state can be read without comparing times.
         */
        public static class AppActivityListBean {
            private long id;
            private String name;
            private String coverUrl;
            private long startTimestamp;
            private long endTimestamp;
            /** 0 running, 1 not started, 2 ended */
            private int isStartEnd;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public long getStartTimestamp() {
                return startTimestamp;
            }

            public long getEndTimestamp() {
                return endTimestamp;
            }

            public int getIsStartEnd() {
                return isStartEnd;
            }
        }
    }
}
