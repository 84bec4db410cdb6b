/*
 * Holds the state of a create screen as LiveData fields: a list of picked media, a single cover
 * and a single video item, a title, a config model, a change model and a submit flag. There are no
 * methods, so the fields stay empty until some caller posts a value, and observers get each new
 * value.
 */
package ystar.activitiy.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import ystar.activitiy.createaction.ActionCofingModel;
import ystar.activitiy.createaction.ChangeModel;

public class CreateViewModel extends ViewModel {


    public MutableLiveData<List<LocalMedia>> modelMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<LocalMedia> cover = new MutableLiveData<>();
    public MutableLiveData<LocalMedia> video = new MutableLiveData<>();


    public MutableLiveData<String> title = new MutableLiveData<>();


    public MutableLiveData<ActionCofingModel> cofingModelMutableLiveData=new MutableLiveData<>();

    public MutableLiveData<ChangeModel> changeModelMutableLiveData=new MutableLiveData<>();

    public  MutableLiveData<Boolean> submit=new MutableLiveData<>();





}
