/*
 * Shows the activity's comment count in a bottom bar and opens a comment dialog from it. The view
 * is inflated and bound in onCreateView, and the count is filled from the shared model's current
 * ActionModel once the activity is created, or "0" when no data is loaded yet. After a successful
 * comment, the count is incremented in the model object in place and redrawn. Vote events from the
 * base fragment are ignored.
 */
package ystar.acitionsutls.action2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.VoteEventBean;
import com.cr.nxjyz_android.dialog.CommentShowDialog;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import ystar.activitiy.actionact.BaseActionFragment;

public class Action2BottomFragment extends BaseActionFragment {
    @Override
    protected void onEventMessage(VoteEventBean voteEventBean) {

    }

    @BindView(R.id.tv_comment_add_bottom)
    TextView tvCommentAddBottom;
    @BindView(R.id.tv_comment_nms)
    TextView tvCommentNms;
    @BindView(R.id.bt_comment)
    LinearLayout btComment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Null parent, so the root's layout params apply only once the fragment view is attached.
        View view = inflater.inflate(R.layout.view_btooview_action1, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read once here and not observed, so data that loads later does not update this text.
        tvCommentNms.setText(model.modelMutableLiveData.getValue() != null ?
                "" + model.modelMutableLiveData.getValue().getAppActivityVo().getCommentSum() : "0");
    }

    @Override
    protected void setLister() {
        btComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no activity data, the click is ignored, because the dialog needs the
                // activity id.
                if (model.modelMutableLiveData.getValue() == null) {
                    return;
                }
                CommentShowDialog dialog = new CommentShowDialog();
                dialog.setCommentListener(new CommentShowDialog.OnCommentSucLister() {
                    @Override
                    public void commentSuc() {
                        // The increment changes the held object directly without setValue, so
                        // LiveData observers are not notified and only this text view is
                        // refreshed.
                        if (model == null || model.modelMutableLiveData.getValue() == null) {

                        } else {
                            //评论数+1
                            model.modelMutableLiveData.getValue()
                                    .getAppActivityVo().setCommentSum(
                                    model.modelMutableLiveData.getValue().getAppActivityVo().getCommentSum() + 1);
                            tvCommentNms.setText(model.modelMutableLiveData.getValue() != null ?
                                    "" + model.modelMutableLiveData.getValue().getAppActivityVo().getCommentSum() : "0");
                        }
                    }
                });
                // The cast needs the host activity to be an RxFragmentActivity, or a
                // ClassCastException is thrown.
                dialog.initPinglunDialog((RxFragmentActivity) getActivity(), model.modelMutableLiveData.getValue().getAppActivityVo().getId(),
                        1);
                dialog.showPingLunDialog();
            }
        });
    }
}
