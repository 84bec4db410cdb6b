/*
 * Holds an activity's apply detail as plain fields with getters and setters: name, content,
 * remark, head image URL, an int status and start and end times as longs. It also holds a list of
 * detail entries. Each entry records its own id, the owning activity id, text and image, an int
 * izApply value and two counts, maximum and current applicants. No method here validates or
 * derives anything; values are stored and returned as given.
 */
package ystar.activitiy.applyact;

import java.util.List;

public class ApplyNewModel {

  private long id;
  private String activityContent;
  private long applyEndTime;
  private long applyStartTime;
  private String headImageUrl;
  private String name;
  private String remark;
  private int status;
  /**
   * Null until set; the getter returns this same list object, so callers that change it change the
   * model.
   */
  private List<BmActivityApplyScope> bmActivityApplyScopeList;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getActivityContent() {
    return activityContent;
  }

  public void setActivityContent(String activityContent) {
    this.activityContent = activityContent;
  }

  public long getApplyEndTime() {
    return applyEndTime;
  }

  public void setApplyEndTime(long applyEndTime) {
    this.applyEndTime = applyEndTime;
  }

  public long getApplyStartTime() {
    return applyStartTime;
  }

  public void setApplyStartTime(long applyStartTime) {
    this.applyStartTime = applyStartTime;
  }

  public String getHeadImageUrl() {
    return headImageUrl;
  }

  public void setHeadImageUrl(String headImageUrl) {
    this.headImageUrl = headImageUrl;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }



  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public List<BmActivityApplyScope> getBmActivityApplyScopeList() {
    return bmActivityApplyScopeList;
  }

  public void setBmActivityApplyScopeList(List<BmActivityApplyScope> bmActivityApplyScopeList) {
    this.bmActivityApplyScopeList = bmActivityApplyScopeList;
  }

  /**
   * Declared as a non-static inner class, so each entry is tied to an enclosing ApplyNewModel
   * instance; direct construction needs outer.new BmActivityApplyScope().
   */
  public class BmActivityApplyScope {

    private long activityId;
    private String detailsContent;
    private String detailsImageUrl;
    private String detailsName;
    /**
     * This entry's own id, distinct from activityId, which names the activity it belongs to.
     */
    private long id;
    /**
     * Stored as a plain int; nothing in this class interprets its values.
     */
    private int izApply;
    /**
     * maxNumber and numberApplicants are set independently, and no check ties one to the other.
     */
    private int maxNumber;
    private int numberApplicants;

    public long getActivityId() {
      return activityId;
    }

    public void setActivityId(long activityId) {
      this.activityId = activityId;
    }

    public String getDetailsContent() {
      return detailsContent;
    }

    public void setDetailsContent(String detailsContent) {
      this.detailsContent = detailsContent;
    }

    public String getDetailsImageUrl() {
      return detailsImageUrl;
    }

    public void setDetailsImageUrl(String detailsImageUrl) {
      this.detailsImageUrl = detailsImageUrl;
    }

    public String getDetailsName() {
      return detailsName;
    }

    public void setDetailsName(String detailsName) {
      this.detailsName = detailsName;
    }

    public long getId() {
      return id;
    }

    public void setId(long id) {
      this.id = id;
    }

    public int getIzApply() {
      return izApply;
    }

    public void setIzApply(int izApply) {
      this.izApply = izApply;
    }

    public int getMaxNumber() {
      return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
      this.maxNumber = maxNumber;
    }

    public int getNumberApplicants() {
      return numberApplicants;
    }

    public void setNumberApplicants(int numberApplicants) {
      this.numberApplicants = numberApplicants;
    }
  }
}
