/*
 * Holds one row of the sectioned activity list: header rows are created with isHeader true and a
 * title and carry the optional time and disrible text, while content rows carry the activity entry
 * that ActionHomeAdapter draws.
 */
package ystar.activitiy.action_home_act;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ActionHomeSectionEntity extends SectionEntity {
     /**
      * Only content rows read this in the adapter.
      */
     ActionHomeModel.AppCatalogueListBean.AppActivityListBean actionHomeModel;
     String time;
     String disrible;

    public ActionHomeSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ActionHomeModel.AppCatalogueListBean.AppActivityListBean getActionHomeModel() {
        return actionHomeModel;
    }

    public void setActionHomeModel(ActionHomeModel.AppCatalogueListBean.AppActivityListBean actionHomeModel) {
        this.actionHomeModel = actionHomeModel;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDisrible() {
        return disrible;
    }

    public void setDisrible(String disrible) {
        this.disrible = disrible;
    }
}
