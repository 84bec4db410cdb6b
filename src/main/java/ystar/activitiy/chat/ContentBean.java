package ystar.activitiy.chat;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One chat row (history list and live frames). The row kind is contentType: 1 text, 2 image, 5 course card.
 */
public class ContentBean implements MultiItemEntity {
    /** 1 text, 2 image, 5 course card */
    private int contentType;
    /** text, or the image url */
    private String content;
    /** 1 = sent by this user */
    private int userType;
    private String avatar;
    private long createTimestamp;
    /** 1 when the user is muted in this room */
    private Integer banned;
    /** course card cover */
    private String url;
    private String courseName;
    private String courseSectionName;
    /** course card: 1, 2 video/audio, 3 pictures */
    private int courseSectionType;
    /** course card: the course section id */
    private long objectId;

    public int getContentType() {
        return contentType;
    }

    public String getContent() {
        return content;
    }

    public int getUserType() {
        return userType;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public Integer getBanned() {
        return banned;
    }

    public String getUrl() {
        return url;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseSectionName() {
        return courseSectionName;
    }

    public int getCourseSectionType() {
        return courseSectionType;
    }

    public long getObjectId() {
        return objectId;
    }

    /**
     * The multi-type adapter's row kind is contentType itself; a value other than 1, 2 or 5 is
     * passed through unchanged.
     */
    @Override
    public int getItemType() {
        return contentType;
    }
}
