/*
 * Carries the activity id and the chosen detail entry id that make up an apply request.
 */
package ystar.activitiy.applyact;

public class ApplyIdPo {
  private long activityId;
  private long activityDetailsId;
 /**
  * id is parsed with Long.parseLong, so null or non-numeric text throws NumberFormatException;
  * mainId is stored unchanged.
  */
 public ApplyIdPo (String id,long mainId){
   activityId=Long.parseLong(id);
   activityDetailsId=mainId;
 }

  public long getActivityId() {
    return activityId;
  }

  public void setActivityId(long activityId) {
    this.activityId = activityId;
  }

  public long getActivityDetailsId() {
    return activityDetailsId;
  }

  public void setActivityDetailsId(long activityDetailsId) {
    this.activityDetailsId = activityDetailsId;
  }
}
