/*
 * Binds six views of AttentionAct to its fields by id, searching the window's decor view unless
 * another root is passed. Each lookup uses ButterKnife's required-view helper, which throws an
 * IllegalStateException when the id is missing or the view has a different type. A layout change
 * therefore fails at bind time rather than later.
 */
package ystar.activitiy.attention;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionAct_ViewBinding implements Unbinder {
  private AttentionAct target;

  public AttentionAct_ViewBinding(AttentionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttentionAct_ViewBinding(AttentionAct target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.m_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefereshlayout = Utils.findRequiredViewAsType(source, R.id.m_refereshlayout, "field 'mRefereshlayout'", SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.tv_atten_nums = Utils.findRequiredViewAsType(source, R.id.tv_atten_nums, "field 'tv_atten_nums'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind works only once: it clears the target reference first, so a second call throws, and
    // then nulls every bound field so the activity no longer holds the views.
    AttentionAct target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerview = null;
    target.mRefereshlayout = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.rlEmpty = null;
    target.tv_atten_nums = null;
  }
}
