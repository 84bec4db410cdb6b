/*
 * Shows the credit-recognition application screen. The student name, number and class come from
 * the launch intent and are displayed. The selection list is handed to a controller. The commit
 * button passes the selections and the trimmed remark to the presenter. An activity-scoped view
 * model is the shared state: the controller gets it, and commit reads it to check the form and
 * build the request.
 */
package ystar.activitiy.credit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

import ystar.utils.ClickUtils;

public class ApplyCreditActivity extends TitleBarActivity<ApplyCreditContract.View, ApplyCreditPresenter> implements ApplyCreditContract.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.m_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.classname)
    TextView classname;
    ApplyCreditViewodel applyCreditViewodel;
    AppDialogAdapterController controller;

    /**
     * Puts the three display strings into the intent under the keys that onCreate reads back; the
     * given activity serves only as the intent's context.
     */
    public static void startActivitiy(FragmentActivity mActiviity, String name, String nums, String classname) {
        Intent intent = new Intent(mActiviity, ApplyCreditActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("nums", nums);
        intent.putExtra("classname", classname);
        ActivityUtils.startActivity(intent);
    }

    String identifier = "PQualituCreditAdd";

    @Override
    public int getContentLayout() {
        return R.layout.activity_apply_credit;
    }

    ApplyCreditAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The identifier is handed to the base class before super.onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("申请学分认定");

        setLister();
        tvName.setText(getIntent().getStringExtra("name"));
        tvNums.setText("学号：" + getIntent().getStringExtra("nums"));
        classname.setText(getIntent().getStringExtra("classname"));
        // Scoped to this activity, so each lookup returns the one instance that both the
        // controller and commit use.
        applyCreditViewodel = new ViewModelProvider(mActivity).get(ApplyCreditViewodel.class);
        controller = new AppDialogAdapterController(applyCreditViewodel, mActivity, mPresenter, mRecyclerview);
        KeyboardUtils.fixAndroidBug5497(mActivity);
    }

    private void setLister() {
        ClickUtils.SetOne(btnCommit, () -> {
            KLog.a("commit");
            // The remark is trimmed, so a remark of only spaces reaches the presenter as an empty
            // string.
            mPresenter.commit(mActivity, applyCreditViewodel,etRemark.getText().toString().trim());
        });
        RxTextView.textChanges(etRemark).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // Shows the length against 100, e.g. "12/100" after twelve characters; textChanges
                // also emits the starting text, so an empty field reads "0/100" at once.
                tvSize.setText(String.format("%s/%s", charSequence.length(), 100));
            }
        });
    }

}
