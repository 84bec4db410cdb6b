/*
 * Attaches the activity's seven view fields to views found by id, and clears them on unbind. Each
 * lookup uses findRequiredViewAsType, which throws if the layout lacks the id or the view has
 * another class. A layout change therefore fails when the views are bound, not later on use.
 */
package ystar.activitiy.credit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class ApplyCreditActivity_ViewBinding implements Unbinder {
  private ApplyCreditActivity target;

  public ApplyCreditActivity_ViewBinding(ApplyCreditActivity target) {
    // With no explicit root, views are searched across the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCreditActivity_ViewBinding(ApplyCreditActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.m_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.classname = Utils.findRequiredViewAsType(source, R.id.classname, "field 'classname'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyCreditActivity target = this.target;
    // Unbinding works once: target is nulled first, so a second call fails here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.mRecyclerview = null;
    target.btnCommit = null;
    target.etRemark = null;
    target.tvSize = null;
    target.tvNums = null;
    target.classname = null;
  }
}
