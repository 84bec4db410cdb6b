package ystar.activitiy.createaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseActivity;

import ystar.activitiy.actionact.ActionModel;
import ystar.activitiy.model.CreateViewModel;

/**
 * Submits a work to an activity (or edits the user's work): hosts FramentCreateAction, loads the
 * activity's form setup (and, when editing, the work) into CreateViewModel, and starts the
 * fragment's submit from the button below it.
 */
public class CreateActionAct extends BaseActivity<CreateActionContract.View, CreateActionPresenter>
        implements CreateActionContract.View {
    /**
     * The activity travels as Serializable, so it and everything it holds must implement
     * Serializable.
     */
    private static final String EXTRA_ACTIVITY = "appActivityVoBean";
    /** 0 new work, 1 edit the user's work */
    private static final String EXTRA_UPLOAD = "isworkupload";

    CreateViewModel createViewModel;

    /** Opens the form for a new work. */
    public static void startActivitiy(Activity activity, ActionModel.AppActivityVoBean appActivityVoBean) {
        start(activity, appActivityVoBean, 0);
    }

    /** Opens the form filled with the user's work, to change it. */
    public static void startActivitiychange(Activity activity, ActionModel.AppActivityVoBean appActivityVoBean) {
        start(activity, appActivityVoBean, 1);
    }

    private static void start(Activity activity, ActionModel.AppActivityVoBean appActivityVoBean, int isworkupload) {
        Intent intent = new Intent(activity, CreateActionAct.class);
        intent.putExtra(EXTRA_ACTIVITY, appActivityVoBean);
        intent.putExtra(EXTRA_UPLOAD, isworkupload);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_create_action;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionModel.AppActivityVoBean vo =
                (ActionModel.AppActivityVoBean) getIntent().getSerializableExtra(EXTRA_ACTIVITY);
        // With no activity in the intent there is nothing to load, so the screen closes before any
        // ViewModel or request is made.
        if (vo == null) {
            finish();
            return;
        }
        // A missing extra means a new work.
        int isworkupload = getIntent().getIntExtra(EXTRA_UPLOAD, 0);
        createViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        createViewModel.title.setValue(vo.getName());
        // The click only sets the flag; the fragment reads it and submits, so the button holds no
        // form state.
        findViewById(R.id.btn_submit_work).setOnClickListener(v -> createViewModel.submit.setValue(true));
        // Skipped when state is restored, so restored fragments are not added a second time.
        if (savedInstanceState == null) {
            mPresenter.addfoctory(this, vo);
        }
        String id = String.valueOf(vo.getId());
        // Runs on every create, restores included, so the setup is requested again even if the
        // ViewModel kept it.
        mPresenter.getAppActivityConfigByActivityId(this, id, id, isworkupload);
    }

    @Override
    public void getSuc(ActionCofingModel data) {
        createViewModel.cofingModelMutableLiveData.setValue(data);
    }

    @Override
    public void getSuc(ChangeModel data) {
        // The setup is set before the pair, so observers of the pair already find it present.
        createViewModel.cofingModelMutableLiveData.setValue(data.getActionCofingModel());
        createViewModel.changeModelMutableLiveData.setValue(data);
    }

    @Override
    public void getFrail(String mesage) {
        ToastUtils.showShort(mesage);
    }
}
