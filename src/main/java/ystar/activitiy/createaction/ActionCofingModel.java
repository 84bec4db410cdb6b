package ystar.activitiy.createaction;

/**
 * How an activity's work form is set up (app/student/AppActivity/getAppActivityConfigByActivityId). In the flags 0 means required / shown.
 */
public class ActionCofingModel {
    /** the activity the work belongs to */
    private long relationId;
    /**
     * A flag, not a name: 0 means the author field is required or shown.
     */
    private int authorName;
    /** cover: 0 portrait, 1 landscape, else none */
    private int activityPatterns;
    /**
     * The same 0-is-required rule applies to the video and the images.
     */
    private int videoSelect;
    private int imgSelect;
    /** most images allowed */
    private int imgSelectNum;

    public long getRelationId() {
        return relationId;
    }

    public int getAuthorName() {
        return authorName;
    }

    public int getActivityPatterns() {
        return activityPatterns;
    }

    public int getVideoSelect() {
        return videoSelect;
    }

    public int getImgSelect() {
        return imgSelect;
    }

    public int getImgSelectNum() {
        return imgSelectNum;
    }
}
