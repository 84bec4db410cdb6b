/*
 * Holds the sign-up detail model in LiveData, so an activity-scoped instance can hand it to
 * observers.
 */
package ystar.activitiy.applyact;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AppModelViewmol extends ViewModel {
    MutableLiveData<ApplyNewModel> applyModelMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<ApplyNewModel> getApplyModelMutableLiveData() {
        return applyModelMutableLiveData;
    }
}
