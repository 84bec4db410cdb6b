package ystar.acitionsutls;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ystar.activitiy.action_home_act.ActionHomeModel;
import ystar.activitiy.actionact.ActionModel;

/**
 * State shared by an activity screen and its fragments and sections.
 */
public class ActionViewModel extends ViewModel {
    /** the loaded activity detail */
    public MutableLiveData<ActionModel> modelMutableLiveData = new MutableLiveData<>();
    /** the loaded activity home page */
    public MutableLiveData<ActionHomeModel> homeModelMutableLiveData = new MutableLiveData<>();
    /** search text of the works/options list */
    public MutableLiveData<String> keyword = new MutableLiveData<>();
    /** sort of the list: 1 time, 2 votes, 3 views */
    public MutableLiveData<Integer> morderbyType = new MutableLiveData<>();
}
