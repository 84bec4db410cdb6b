/*
 * Holds the form selections as LiveData; the controller and the presenter's commit are given the
 * same instance. Each field reads null until a value is set.
 */
package ystar.activitiy.credit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ApplyCreditViewodel extends ViewModel {

    MutableLiveData<ApplyCreditPo> applyCreditPoMutableLiveData = new MutableLiveData<>();
    MutableLiveData<DialogDataModel> classDialogDataModel=new  MutableLiveData<>();/*学分类别*/
    MutableLiveData<DialogDataModel> prodialogDataModel=new MutableLiveData<>();/*认定项目*/
    MutableLiveData<String> timestr=new MutableLiveData<>();/*认定时间*/
    MutableLiveData<DialogDataModel> theatherDatamodel=new MutableLiveData<>();/*审批老师*/

}
