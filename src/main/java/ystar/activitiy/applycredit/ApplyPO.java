/*
 * Carries the two ids sent when applying: the activity's id and the value of the option chosen in
 * the dialog, held in mutable fields with plain getters and setters.
 */
package ystar.activitiy.applycredit;

public class ApplyPO {
    private String activityId;
    private String applyApplyReviewerId;

    /**
     * commit1 fills both fields from the view model before sending the request.
     */
    public ApplyPO(String activityId, String applyApplyReviewerId) {
        this.activityId = activityId;
        this.applyApplyReviewerId = applyApplyReviewerId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getApplyApplyReviewerId() {
        return applyApplyReviewerId;
    }

    public void setApplyApplyReviewerId(String applyApplyReviewerId) {
        this.applyApplyReviewerId = applyApplyReviewerId;
    }
}
