/*
 * Callback that receives a list of dialog entries together with the ChooseType they belong to.
 */
package ystar.activitiy.credit;

import java.util.List;

public interface ApplyDialogContract {
    /*相应dialog 返回值*/
    void getSuc(List<DialogDataModel> data, ChooseType chooseType);
}
