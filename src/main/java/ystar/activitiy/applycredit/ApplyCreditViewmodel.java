/*
 * Holds the four LiveData values shared by the activity and the presenter: the requested id, the
 * loaded detail, the last load error and the option picked in the apply dialog.
 */
package ystar.activitiy.applycredit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.ystar_network.rx.ResponeThrowable;

import ystar.activitiy.credit.DialogDataModel;

public class ApplyCreditViewmodel extends ViewModel {
    MutableLiveData<String> stringMutableLiveData = new MutableLiveData<>();
    MutableLiveData<ApplyCreditModel> applyCreditModelMutableLiveData = new MutableLiveData<>();
    MutableLiveData<ResponeThrowable> responeThrowableMutableLiveData = new MutableLiveData<>();
    MutableLiveData<DialogDataModel> theatherDatamodel = new MutableLiveData<>();
}
