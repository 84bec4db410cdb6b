/*
 * Binds the keyboard and chat list views of ChatActivity by id, throwing if either is missing or
 * of the wrong type. unbind clears both fields; a second unbind throws because the stored target
 * is already null.
 */
package ystar.activitiy.chat;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // With no explicit root view, the views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.messagekey = Utils.findRequiredViewAsType(source, R.id.messagekey, "field 'messagekey'", MessageKeyBoad.class);
    target.chatFrament = Utils.findRequiredViewAsType(source, R.id.m_chalist, "field 'chatFrament'", ChatFrament.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messagekey = null;
    target.chatFrament = null;
  }
}
