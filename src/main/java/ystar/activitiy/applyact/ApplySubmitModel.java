/*
 * Pairs a config id with a task id; neither field can be read outside this class.
 */
package ystar.activitiy.applyact;

public class ApplySubmitModel {
  private int confId;
  private String taskId;

  /**
   * size is stored as confId and mainId as taskId.
   */
  public ApplySubmitModel(int size, String mainId) {
    confId = size;
    taskId = mainId;
  }
}
