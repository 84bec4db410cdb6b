/*
 * Sets the label of the activity page's bottom action button and sends its click either to editing
 * the user's existing work or to creating a new entry. The label is set once, in
 * onActivityCreated, from the ActionModel in the inherited model's LiveData. The click handler
 * reads the same LiveData value at click time to choose the screen to open.
 */
package ystar.acitionsutls.action1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.VoteEventBean;

import ystar.activitiy.actionact.BaseActionFragment;
import ystar.activitiy.createaction.CreateActionAct;
import ystar.utils.DialogUtlis;

public class Action1BottomFragment extends BaseActionFragment {
    @BindView(R.id.btn_joinaction)
    TextView btnJoinaction;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.view_btooview_action1,null);
        // ButterKnife.bind assigns btnJoinaction from the inflated view, so it must run before
        // setBtnJoinaction or setLister touch the field.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setBtnJoinaction();
    }

    private void setBtnJoinaction() {
        // If the user already has a work, the label switches to the edit text only when
        // getAlterNum() is above zero, so with 0 edits left the layout's own label stays. The join
        // label is set when there is no model value or no own work.
        if (model.modelMutableLiveData.getValue()!=null&&model.modelMutableLiveData.getValue().getAppActivityVo().getMyAppActivityWorksVo()!=null){
            if (model.modelMutableLiveData.getValue().getAppActivityVo().getMyAppActivityWorksVo().getAlterNum()>0){
                btnJoinaction.setText("我要修改作品");
            }
        }else {
            btnJoinaction.setText("我也要参加");
        }
    }

    @Override
    protected void setLister() {
        btnJoinaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like setBtnJoinaction, this checks the LiveData value for null, so a click
                // before the model is loaded does nothing.
                if (model.modelMutableLiveData.getValue()==null){
                    return;
                }
                if (model.modelMutableLiveData.getValue().getAppActivityVo().getMyAppActivityWorksVo()!=null){
                    // With an existing work, a hint dialog is shown first, and the change screen
                    // opens only from its commit callback, which re-reads the LiveData value at
                    // that moment.
                    DialogUtlis.getInstance().showHintMyWork(mActivity, model.modelMutableLiveData.getValue().getAppActivityVo().getMyAppActivityWorksVo(), new DialogUtlis.I_Hint() {
                        @Override
                        public void commit() {
                            CreateActionAct.startActivitiychange(getActivity(),model.modelMutableLiveData.getValue().getAppActivityVo());
                        }
                    });
                }else {
                    // When the user has no work of their own, the creation screen opens directly
                    // for this activity's AppActivityVo.
                    CreateActionAct.startActivitiy(getActivity(),model.modelMutableLiveData.getValue().getAppActivityVo());
                }
            }
        });
    }

    @Override
    protected void onEventMessage(VoteEventBean voteEventBean) {

    }
}
