/*
 * Holds one row of a selection form: a title, the currently chosen name, and a ChooseType that
 * decides which picker the row opens. The two-argument constructor leaves name null until a choice
 * sets it.
 */
package ystar.activitiy.credit;

public class AppChooseModel {

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
  public String title;
  public String name;
  public ChooseType chooseType;

  public AppChooseModel(String title, ChooseType chooseType) {
    this.title = title;
    this.chooseType = chooseType;
  }

  public AppChooseModel(String title, String name, ChooseType chooseType) {
    this.title = title;
    this.name = name;
    this.chooseType = chooseType;
  }

  public ChooseType getChooseType() {
    return chooseType;
  }

  public void setChooseType(ChooseType chooseType) {
    this.chooseType = chooseType;
  }

  public String getTitle() {
    return title;
  }



  public void setTitle(String title) {
    this.title = title;
  }


}
