/*
 * Gathers the fields of one outgoing socket message. It has setters only, so its values leave the
 * object only when it is turned into JSON.
 */
package ystar.activitiy.chat;

/**
 * Payload of a socket frame (sent as JSON in the frame's data).
 */
public class SendMessage {
    /**
     * Every field is a String, so numeric ids must be converted to text before they are set.
     */
    private String courseId;
    private String packId;
    /** "T" + teacher id */
    private String receiveId;
    private String courseSectionId;
    private String examType;
    private String content;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setCourseSectionId(String courseSectionId) {
        this.courseSectionId = courseSectionId;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
