/*
 * Builds a voting-activity panel from view_aciont1, with widgets bound by ButterKnife and filled
 * from the model and mActivity inherited from BaseAction. Construction inflates and binds the
 * layout, then fills the statistics row and the user's own work card; notifydata repeats the fill
 * after the live data changes. initview wires the share, self-vote, search and sort controls, and
 * each forwards the current ActionModel to the optional Action1ClickLister. The sort choice and
 * search text are also written back into the view model's morderbyType and keyword.
 */
package ystar.acitionsutls.action1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.cr.nxjyz_android.R;
import com.makeramen.roundedimageview.RoundedImageView;

import ystar.acitionsutls.BaseAction;
import ystar.acitionsutls.I_TargetAction;
import ystar.activitiy.actionact.ActionModel;
import ystar.utils.ClickUtils;
import ystar.utils.MyAppUtils;
import ystar.utils.MyImgUtils;
import ystar.weight.editview.SearchEditext;

public class Action1 extends BaseAction implements I_TargetAction {
    /**
     * Root of the inflated layout, created with no parent so the caller of initview decides where
     * it is attached.
     */
    View view;
    @BindView(R.id.rp)
    RadioGroup rp;
    @BindView(R.id.et_s)
    SearchEditext etS;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.btn_share)
    LinearLayout btnShare;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.iv_cover)
    RoundedImageView ivCover;
    @BindView(R.id.tv_work_name)
    TextView tvWorkName;
    @BindView(R.id.tv_auther_nums)
    TextView tvAutherNums;
    @BindView(R.id.tv_auter_name)
    TextView tvAuterName;
    @BindView(R.id.rl_work_info)
    RelativeLayout rlWorkInfo;
    @BindView(R.id.btn_self)
    TextView btnSelf;
    @BindView(R.id.ll_auther)
    LinearLayout llAuther;
    @BindView(R.id.tv_join_nums)
    TextView tvJoinNums;
    @BindView(R.id.tv_tickt_nums)
    TextView tvTicktNums;
    @BindView(R.id.tv_see_nums)
    TextView tvSeeNums;
    @BindView(R.id.rb_time)
    RadioButton rbTime;
    @BindView(R.id.rb_ticket_nums)
    RadioButton rbTicketNums;
    @BindView(R.id.rb_see_nums)
    RadioButton rbSeeNums;
    @BindView(R.id.rl_mywork)
    RelativeLayout rl_mywork;
    /**
     * Binding must follow inflation because ButterKnife looks the annotated ids up inside view;
     * initdata then relies on those bound fields.
     */
    public Action1(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        view = fragmentActivity.getLayoutInflater().inflate(R.layout.view_aciont1, null);
        ButterKnife.bind(this, view);
        initdata();
    }

    @Override
    public View initview() {
        setLister();
        return view;
    }

    private void setLister() {
        setrb();
        // Each handler reads the live data when it fires, so the listener gets the current
        // ActionModel, which is null if nothing has loaded.
        ClickUtils.SetOne(btnShare, () -> {
            if (action1ClickLister != null) {
                action1ClickLister.share(model.modelMutableLiveData.getValue());
            }
        });
        ClickUtils.SetOne(btnSelf, () -> {
            if (action1ClickLister != null) {
                action1ClickLister.doself(model.modelMutableLiveData.getValue());
            }
        });
        etS.setSearchEditextLister(new SearchEditext.SearchEditextLister() {
            @Override
            public void search(String msg) {
                if (action1ClickLister != null) {
                    action1ClickLister.search(model.modelMutableLiveData.getValue(), msg);
                }
            }

            @Override
            public void changeText(CharSequence temp) {
                // Every text change is written into the view model's keyword; the listener itself
                // is told only through search.
                model.keyword.setValue(temp.toString());
            }
        });
    }

    private void setrb() {
        rp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to a sort code: time 1, ticket count 2, view count 3. An
                // unmatched id, such as -1 after clearCheck, keeps 0.
                int type = 0;
                switch (checkedId) {
                    case R.id.rb_time:
                        // The checked button turns white and the other two dark, so exactly one
                        // shows as selected.
                        rbTime.setTextColor(ColorUtils.getColor(R.color.white));
                        rbTicketNums.setTextColor(ColorUtils.getColor(R.color.black_333));
                        rbSeeNums.setTextColor(ColorUtils.getColor(R.color.black_333));
                        type = 1;
                        break;
                    case R.id.rb_ticket_nums:
                        rbTicketNums.setTextColor(ColorUtils.getColor(R.color.white));
                        rbSeeNums.setTextColor(ColorUtils.getColor(R.color.black_333));
                        rbTime.setTextColor(ColorUtils.getColor(R.color.black_333));
                        type = 2;
                        break;
                    case R.id.rb_see_nums:
                        rbSeeNums.setTextColor(ColorUtils.getColor(R.color.white));
                        rbTicketNums.setTextColor(ColorUtils.getColor(R.color.black_333));
                        rbTime.setTextColor(ColorUtils.getColor(R.color.black_333));
                        type = 3;
                        break;
                }

                // Colors change even without a listener, but the sort code is stored in
                // morderbyType and reported only when a listener is set and data has loaded.
                if (action1ClickLister != null) {
                    if (model == null || model.modelMutableLiveData.getValue() == null) {//检测
                        return;
                    }
                    model.morderbyType.setValue(type);
                    action1ClickLister.checkRb(type, model.modelMutableLiveData.getValue());
                }
            }
        });
    }


    private void initStatic() {
        // Returns early when the live data or the activity bean is null, as initMywork does.
        if (model.modelMutableLiveData.getValue() == null || model.modelMutableLiveData.getValue().getAppActivityVo() == null) {
            return;
        }
        ActionModel.AppActivityVoBean appActivityVoBean = model.modelMutableLiveData.getValue().getAppActivityVo();
        // Concatenating with an empty string turns the count into text; a bare int passed to
        // setText would select the resource-id overload instead.
        tvJoinNums.setText("" + appActivityVoBean.getJoinNumber());
        tvTicktNums.setText("" + appActivityVoBean.getShowPollingNumber());
        tvSeeNums.setText("" + appActivityVoBean.getBrowseSum());
    }

    private void initMywork() {
        if (model.modelMutableLiveData.getValue() == null || model.modelMutableLiveData.getValue().getAppActivityVo() == null) {
            return;
        }
        ActionModel.AppActivityVoBean modelAppActivityVo = model.modelMutableLiveData.getValue().getAppActivityVo();
        // With no own work the card is hidden and nothing below runs.
        if (modelAppActivityVo.getMyAppActivityWorksVo() == null) {
            rl_mywork.setVisibility(View.GONE);
            return;
        }
        rl_mywork.setVisibility(View.VISIBLE);
        ActionModel.AppActivityVoBean.MyAppActivityWorksVo myAppActivityWorksVo  =modelAppActivityVo.getMyAppActivityWorksVo();

        MyImgUtils.load(mActivity,myAppActivityWorksVo.getCoverUrl(),ivCover);
        tvWorkName.setText(myAppActivityWorksVo.getWorksName());

        // Example: an author count of 3 shows "等3人"; one author or fewer leaves the suffix empty.
        if (MyAppUtils.getautherNums(myAppActivityWorksVo.getAuthorName()) <= 1) {
            tvAutherNums.setText("");
        } else {
            tvAutherNums.setText(String.format("等%d人", MyAppUtils.getautherNums(myAppActivityWorksVo.getAuthorName())));
        }
        tvAuterName.setText(myAppActivityWorksVo.getAuthorName());

        // Status 1 shows the vote count, e.g. 12 gives "12票", and reveals the action buttons.
        // Status 2 shows review failure, and any other status counts as pending. The buttons stay
        // hidden unless the status is 1.
        if (myAppActivityWorksVo.getStatus() == 1) {
            tvStatus.setText(myAppActivityWorksVo.getShowPollingNumber() + "票");
            tvStatus.setTextColor(ColorUtils.getColor(R.color.orrange_ff));
            tvStatus.setBackgroundResource(R.color.white);
            llBtn.setVisibility(View.VISIBLE);
        } else if (myAppActivityWorksVo.getStatus() == 2) {
            tvStatus.setText("审核失败");
            tvStatus.setTextColor(ColorUtils.getColor(R.color.gray_b5));
            tvStatus.setBackgroundResource(R.color.white);
            llBtn.setVisibility(View.GONE);
        } else {
            tvStatus.setText("待审核");
            tvStatus.setBackgroundResource(R.drawable.dw_bg_greeneef_r10);
            tvStatus.setTextColor(ColorUtils.getColor(R.color.green_71d0));
            llBtn.setVisibility(View.GONE);
        }

        // Self-voting is enabled only when both the overall remaining votes and this work's
        // remaining votes are positive; e.g. 5 overall but 0 for the work disables it with
        // "票数已投完".
        if (model.modelMutableLiveData.getValue().getAppActivityVo().getAllUserSurplusVote()>0&&model.modelMutableLiveData.getValue().getAppActivityVo().getMyAppActivityWorksVo().getUserSurplusVoteNum()>0){
            btnSelf.setBackgroundResource(R.drawable.dw_gradient_orrangeff80_r3);
            btnSelf.setText("为自己加油");
            btnSelf.setTextColor(ColorUtils.getColor(R.color.white));
            btnSelf.setEnabled(true);
        }else {
            btnSelf.setBackgroundResource(R.drawable.dw_bg_grayf0_r5);
            btnSelf.setText("票数已投完");
            btnSelf.setTextColor(ColorUtils.getColor(R.color.gray_99));
            btnSelf.setEnabled(false);
        }

    }

    private void initdata() {
        // This guard covers only the constructor path; notifydata calls the same fills without it.
        if (model == null) {//检测
            return;
        }
        initStatic();
        initMywork();
    }

    public void notifydata() {
        initStatic();
        initMywork();
    }

    public Action1ClickLister getAction1ClickLister() {
        return action1ClickLister;
    }

    public void setAction1ClickLister(Action1ClickLister action1ClickLister) {
        this.action1ClickLister = action1ClickLister;
    }

    Action1ClickLister action1ClickLister;

    /**
     * Host callbacks: checkRb receives the sort code set in setrb (1 to 3, or 0), and search
     * receives the submitted text.
     */
    public interface Action1ClickLister {
        void share(ActionModel model);

        void doself(ActionModel model);

        void checkRb(int posisition, ActionModel model);

        void search(ActionModel model, String txt);
    }
}
