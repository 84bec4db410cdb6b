/*
 * Wires each annotated view field of the work form to its view in the inflated layout, and clears
 * them all again on unbind.
 */
package ystar.framgent.createfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

import ystar.weight.pickview.PickCover;
import ystar.weight.pickview.PickVideo;
import ystar.weight.pickview.PickView;

public class FramentCreateAction_ViewBinding implements Unbinder {
  private FramentCreateAction target;

  /**
   * Looks up every field by id. A missing view, or one of another type, makes the lookup throw, so
   * the layout must hold all fifteen ids.
   */
  public FramentCreateAction_ViewBinding(FramentCreateAction target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a lookup fails.
    target.etDisrialbe = Utils.findRequiredViewAsType(source, R.id.et_disrialbe, "field 'etDisrialbe'", EditText.class);
    target.tvEditnums = Utils.findRequiredViewAsType(source, R.id.tv_editnums, "field 'tvEditnums'", TextView.class);
    target.llCreateVideo = Utils.findRequiredViewAsType(source, R.id.ll_create_video, "field 'llCreateVideo'", LinearLayout.class);
    target.llUpAudio = Utils.findRequiredViewAsType(source, R.id.ll_up_audio, "field 'llUpAudio'", LinearLayout.class);
    target.llCovcer = Utils.findRequiredViewAsType(source, R.id.ll_covcer, "field 'llCovcer'", LinearLayout.class);
    target.mPickview = Utils.findRequiredViewAsType(source, R.id.m_pickview, "field 'mPickview'", PickView.class);
    target.mPickcover = Utils.findRequiredViewAsType(source, R.id.m_pickcover, "field 'mPickcover'", PickCover.class);
    target.llPickview = Utils.findRequiredViewAsType(source, R.id.ll_pickview, "field 'llPickview'", LinearLayout.class);
    target.mPcikvideo = Utils.findRequiredViewAsType(source, R.id.m_pcikvideo, "field 'mPcikvideo'", PickVideo.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_tv_authorname, "field 'tvAuthorName'", TextView.class);
    target.tvCoverInfo = Utils.findRequiredViewAsType(source, R.id.tv_cover_info, "field 'tvCoverInfo'", TextView.class);
    target.tvImgMax = Utils.findRequiredViewAsType(source, R.id.tv_img_max, "field 'tvImgMax'", TextView.class);
    target.etAntoname = Utils.findRequiredViewAsType(source, R.id.et_antoname, "field 'etAntoname'", EditText.class);
    target.etWorkname = Utils.findRequiredViewAsType(source, R.id.et_workname, "field 'etWorkname'", EditText.class);
  }

  /**
   * Nulls every bound field so the fragment no longer holds views once its layout is gone.
   */
  @Override
  public void unbind() {
    FramentCreateAction target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDisrialbe = null;
    target.tvEditnums = null;
    target.llCreateVideo = null;
    target.llUpAudio = null;
    target.llCovcer = null;
    target.mPickview = null;
    target.mPickcover = null;
    target.llPickview = null;
    target.mPcikvideo = null;
    target.tvTitle = null;
    target.tvAuthorName = null;
    target.tvCoverInfo = null;
    target.tvImgMax = null;
    target.etAntoname = null;
    target.etWorkname = null;
  }
}
