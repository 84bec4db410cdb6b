/*
 * Binds StudentStatusActivity's views: the constructor looks up each listed view by id in a root
 * view and writes it into the activity's field, and unbind sets those fields back to null. The
 * one-argument constructor uses the window's decor view as root, so it has to run after the
 * activity's content view is set. A missing view or a view of the wrong type makes the lookup
 * throw at bind time rather than later, when the field is first used.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cr.nxjyz_android.widget.IPlusCustomRoundAngleImageView;
import com.cr.nxjyz_android.R;

public class StudentStatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as its already-cleared marker.
   */
  private StudentStatusActivity target;

  public StudentStatusActivity_ViewBinding(StudentStatusActivity target) {
    // The content view must already be inflated, otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public StudentStatusActivity_ViewBinding(final StudentStatusActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class; the quoted text names the field in that error.
    target.list_content = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'list_content'", RecyclerView.class);
    target.iv_cd_z = Utils.findRequiredViewAsType(source, R.id.iv_cd_z, "field 'iv_cd_z'", ImageView.class);
    target.iv_cd_f = Utils.findRequiredViewAsType(source, R.id.iv_cd_f, "field 'iv_cd_f'", ImageView.class);
    target.nav_back = Utils.findRequiredViewAsType(source, R.id.nav_back, "field 'nav_back'", ImageView.class);
    target.tv_family = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tv_family'", TextView.class);
    target.tv_learn_jl = Utils.findRequiredViewAsType(source, R.id.tv_learn_jl, "field 'tv_learn_jl'", TextView.class);
    target.tv_job_jl = Utils.findRequiredViewAsType(source, R.id.tv_job_jl, "field 'tv_job_jl'", TextView.class);
    target.tv_jc_jl = Utils.findRequiredViewAsType(source, R.id.tv_jc_jl, "field 'tv_jc_jl'", TextView.class);
    target.tv_big_jl = Utils.findRequiredViewAsType(source, R.id.tv_big_jl, "field 'tv_big_jl'", TextView.class);
    target.iv_r1 = Utils.findRequiredViewAsType(source, R.id.iv_r1, "field 'iv_r1'", ImageView.class);
    target.iv_r2 = Utils.findRequiredViewAsType(source, R.id.iv_r2, "field 'iv_r2'", ImageView.class);
    target.iv_r3 = Utils.findRequiredViewAsType(source, R.id.iv_r3, "field 'iv_r3'", ImageView.class);
    target.iv_r4 = Utils.findRequiredViewAsType(source, R.id.iv_r4, "field 'iv_r4'", ImageView.class);
    target.iv_r5 = Utils.findRequiredViewAsType(source, R.id.iv_r5, "field 'iv_r5'", ImageView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.iv_qm = Utils.findRequiredViewAsType(source, R.id.iv_qm, "field 'iv_qm'", ImageView.class);
    target.tv_qm = Utils.findRequiredViewAsType(source, R.id.tv_qm, "field 'tv_qm'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    // iv_act is bound as the app's rounded image view type, so the layout must use that class for
    // R.id.iv_act.
    target.iv_act = Utils.findRequiredViewAsType(source, R.id.iv_act, "field 'iv_act'", IPlusCustomRoundAngleImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_sfz_fail = Utils.findRequiredViewAsType(source, R.id.tv_sfz_fail, "field 'tv_sfz_fail'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first; a second unbind then sees null and
    // throws.
    StudentStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree once it no longer needs
    // them.
    target.list_content = null;
    target.iv_cd_z = null;
    target.iv_cd_f = null;
    target.nav_back = null;
    target.tv_family = null;
    target.tv_learn_jl = null;
    target.tv_job_jl = null;
    target.tv_jc_jl = null;
    target.tv_big_jl = null;
    target.iv_r1 = null;
    target.iv_r2 = null;
    target.iv_r3 = null;
    target.iv_r4 = null;
    target.iv_r5 = null;
    target.tv_btn = null;
    target.iv_qm = null;
    target.tv_qm = null;
    target.iv_status = null;
    target.iv_act = null;
    target.tv_phone = null;
    target.tv_sfz_fail = null;
  }
}
