/*
 * Builds the search-and-sort header for a vote activity. The constructor inflates the layout and
 * binds its widgets, and initview then attaches the listeners and returns the view. The sort
 * buttons map to order codes 1, 2 and 3: the checked button turns white and the others gray, the
 * code is stored in the inherited model's morderbyType, and it is passed to the listener with the
 * current ActionModel. Typed text goes into model.keyword, and a submitted search is handed to the
 * listener.
 */
package ystar.acitionsutls.action2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.cr.nxjyz_android.R;

import ystar.acitionsutls.BaseAction;
import ystar.acitionsutls.I_TargetAction;
import ystar.activitiy.actionact.ActionModel;
import ystar.weight.editview.SearchEditext;

public class Action2 extends BaseAction implements I_TargetAction {
    /**
     * Receives sort and search events. While it is null, searches are dropped, and a sort change
     * still recolours the buttons but stores no order code.
     */
    Action2ClickLister action1ClickLister;

    @BindView(R.id.et_s)
    SearchEditext etS;
    @BindView(R.id.rp)
    RadioGroup rp;
    @BindView(R.id.rb_time)
    RadioButton rbTime;
    @BindView(R.id.rb_ticket_nums)
    RadioButton rbTicketNums;
    @BindView(R.id.rb_see_nums)
    RadioButton rbSeeNums;
    View view;

    public Action2(FragmentActivity mActivity) {
        super(mActivity);
        // Inflating with a null parent means the root's layout params take effect only once the
        // caller attaches the returned view.
        view = mActivity.getLayoutInflater().inflate(R.layout.view_action2, null);
        // Binding must follow inflation so the @BindView fields resolve against this view. They
        // stay null until this runs.
        ButterKnife.bind(this, view);
        initdata();
    }


    @Override
    public View initview() {
        // Listeners are wired here rather than in the constructor, so nothing reacts until the
        // host calls initview.
        setLister();
        return view;
    }

    private void initdata() {
        if (model == null) {

        }
    }

    private void setLister() {
        setrb();
        etS.setSearchEditextLister(new SearchEditext.SearchEditextLister() {
            @Override
            public void search(String msg) {
                if (action1ClickLister != null) {
                    // Sends the current model value and the submitted text. The keyword itself was
                    // already kept up to date by changeText.
                    action1ClickLister.search(model.modelMutableLiveData.getValue(), msg);
                }

            }

            @Override
            public void changeText(CharSequence s) {
                // Runs on every edit, so model.keyword always holds the latest text, even before a
                // search is submitted.
                model.keyword.setValue(s.toString());
            }
        });
    }

    private void setrb() {
        rp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stays 0 when the id matches none of the three buttons, for example -1 when the
                // group's check is cleared, and 0 is then stored as the order type.
                int pos = 0;
                switch (checkedId) {
                    //按时间排序
                    case R.id.rb_time:
                        pos = 1;
                        rbTime.setTextColor(ColorUtils.getColor(R.color.white));
                        rbTicketNums.setTextColor(ColorUtils.getColor(R.color.gray_74));
                        rbSeeNums.setTextColor(ColorUtils.getColor(R.color.gray_74));
                        break;
                    //按投票数排序
                    case R.id.rb_ticket_nums:
                        pos = 2;
                        rbTicketNums.setTextColor(ColorUtils.getColor(R.color.white));
                        rbSeeNums.setTextColor(ColorUtils.getColor(R.color.gray_74));
                        rbTime.setTextColor(ColorUtils.getColor(R.color.gray_74));

                        break;
                    //按浏览
                    case R.id.rb_see_nums:
                        rbSeeNums.setTextColor(ColorUtils.getColor(R.color.white));
                        rbTicketNums.setTextColor(ColorUtils.getColor(R.color.gray_74));
                        rbTime.setTextColor(ColorUtils.getColor(R.color.gray_74));
                        pos = 3;
                        break;
                }

                // Checking a button before the model data is loaded recolours the buttons but
                // leaves morderbyType unchanged.
                if (action1ClickLister == null || model == null || model.modelMutableLiveData.getValue() == null) {
                    return;
                } else {
                    model.morderbyType.setValue(pos);
                    action1ClickLister.checkRb(pos, model.modelMutableLiveData.getValue());
                }
            }
        });
    }

    public void notifydata() {

    }

    public Action2ClickLister getAction1ClickLister() {
        return action1ClickLister;
    }

    public void setAction1ClickLister(Action2ClickLister action1ClickLister) {
        this.action1ClickLister = action1ClickLister;
    }

    /**
     * The host implements this to reload the list. pos is 1 for time, 2 for vote count and 3 for
     * views.
     */
    public interface Action2ClickLister {

        void checkRb(int pos, ActionModel actionModel);

        void search(ActionModel actionModel, String key);

    }
}
