/*
 * Binds the bottom-bar fragment's three views by id into its fields, and unbind clears them to
 * null again.
 */
package ystar.acitionsutls.action2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class Action2BottomFragment_ViewBinding implements Unbinder {
  private Action2BottomFragment target;

  public Action2BottomFragment_ViewBinding(Action2BottomFragment target, View source) {
    this.target = target;

    // Throws when a view is missing or has the wrong type, and the quoted field name goes into
    // that error message.
    target.tvCommentAddBottom = Utils.findRequiredViewAsType(source, R.id.tv_comment_add_bottom, "field 'tvCommentAddBottom'", TextView.class);
    target.tvCommentNms = Utils.findRequiredViewAsType(source, R.id.tv_comment_nms, "field 'tvCommentNms'", TextView.class);
    target.btComment = Utils.findRequiredViewAsType(source, R.id.bt_comment, "field 'btComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Action2BottomFragment target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentAddBottom = null;
    target.tvCommentNms = null;
    target.btComment = null;
  }
}
