/*
 * Looks up the bottom fragment's comment label, count label and comment button in the inflated
 * view for ButterKnife. unbind clears all three fields again.
 */
package ystar.acitionsutls.homefragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ActionHomeBottomFragment_ViewBinding implements Unbinder {
  private ActionHomeBottomFragment target;

  public ActionHomeBottomFragment_ViewBinding(ActionHomeBottomFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or its view is not of the
    // requested type. The message names the field.
    target.tvCommentAddBottom = Utils.findRequiredViewAsType(source, R.id.tv_comment_add_bottom, "field 'tvCommentAddBottom'", TextView.class);
    target.tvCommentNms = Utils.findRequiredViewAsType(source, R.id.tv_comment_nms, "field 'tvCommentNms'", TextView.class);
    target.btComment = Utils.findRequiredViewAsType(source, R.id.bt_comment, "field 'btComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActionHomeBottomFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentAddBottom = null;
    target.tvCommentNms = null;
    target.btComment = null;
  }
}
