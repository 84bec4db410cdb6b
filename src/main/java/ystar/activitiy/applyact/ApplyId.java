/*
 * Wraps an activity id as a long for a request.
 */
package ystar.activitiy.applyact;

public class ApplyId {
  private long id;

  /**
   * Throws NumberFormatException when id is null or not numeric.
   */
  public ApplyId(String id){
    this.id=Long.parseLong(id);
  }
}
