/*
 * Shows the comment count for the current activity and opens a comment dialog when the comment
 * button is tapped. onCreateView binds the three views. onActivityCreated writes the count from
 * the inherited model's live data, or 0 when there is no value. After a successful comment, the
 * dialog's callback increments the stored count and refreshes the text, so the shown number
 * follows the model without a reload.
 */
package ystar.acitionsutls.homefragment;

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

public class ActionHomeBottomFragment extends BaseActionFragment {

    @BindView(R.id.tv_comment_add_bottom)
    TextView tvCommentAddBottom;
    @BindView(R.id.tv_comment_nms)
    TextView tvCommentNms;
    @BindView(R.id.bt_comment)
    LinearLayout btComment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_btooview_action1, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Concatenating with "" turns the count into text; an int passed straight to setText would
        // be read as a string resource id.
        tvCommentNms.setText(model.homeModelMutableLiveData.getValue() != null ?  (model.homeModelMutableLiveData.getValue().getCommentSum() + "") : "0");
    }

    @Override
    protected void setLister() {
        btComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a loaded value there is no id to comment on, so the tap does nothing.
                if (model.homeModelMutableLiveData.getValue() == null) return;
            CommentShowDialog showDialog = new CommentShowDialog();
            showDialog.setCommentListener(new CommentShowDialog.OnCommentSucLister() {
                @Override
                public void commentSuc() {
                    if(model != null && model.homeModelMutableLiveData.getValue() != null) {
                        // Mutates the object already held by the live data without setting a new
                        // value, so live data observers are not notified of the new count.
                        model.homeModelMutableLiveData.getValue().setCommentSum(model.homeModelMutableLiveData.getValue().getCommentSum() + 1);
                        tvCommentNms.setText(model.homeModelMutableLiveData.getValue() != null ? ( model.homeModelMutableLiveData.getValue().getCommentSum() + "") : "0");
                    }
                }
            });
            // The host activity is cast to RxFragmentActivity, so this fragment must live in one
            // or the cast throws ClassCastException.
            showDialog.initPinglunDialog((RxFragmentActivity) getActivity(), model.homeModelMutableLiveData.getValue().getId(), 0);
            showDialog.showPingLunDialog();

            }
        });


    }

    @Override
    protected void onEventMessage(VoteEventBean voteEventBean) {

    }
}
