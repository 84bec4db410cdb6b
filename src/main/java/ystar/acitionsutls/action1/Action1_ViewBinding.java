/*
 * Binds the Action1 header's counters, work card, buttons, sort radio buttons, search box and
 * author area from one view. unbind releases all of them. The constructor looks up each id on
 * source and writes the result straight into the matching Action1 field. unbind nulls the same
 * nineteen fields and can run only once.
 */
package ystar.acitionsutls.action1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.makeramen.roundedimageview.RoundedImageView;

import ystar.weight.editview.SearchEditext;

public class Action1_ViewBinding implements Unbinder {
    private Action1 target;

    /**
     * The fields are assigned directly, so Action1 must declare them as non-private fields visible
     * from this package.
     */
    public Action1_ViewBinding(Action1 target, View source) {
        this.target = target;

        // Every lookup is required. If source lacks the id, or holds a different view type there,
        // construction throws, and the quoted description names the field.
        target.tvJoinNums = Utils.findRequiredViewAsType(source, R.id.tv_join_nums, "field 'tvJoinNums'", TextView.class);
        target.tvTicktNums = Utils.findRequiredViewAsType(source, R.id.tv_tickt_nums, "field 'tvTicktNums'", TextView.class);
        target.tvSeeNums = Utils.findRequiredViewAsType(source, R.id.tv_see_nums, "field 'tvSeeNums'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundedImageView.class);
        target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tvWorkName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.rlWorkInfo = Utils.findRequiredViewAsType(source, R.id.rl_work_info, "field 'rlWorkInfo'", RelativeLayout.class);
        target.tvAuterName = Utils.findRequiredViewAsType(source, R.id.tv_auter_name, "field 'tvAuterName'", TextView.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", LinearLayout.class);
        target.btnSelf = Utils.findRequiredViewAsType(source, R.id.btn_self, "field 'btnSelf'", TextView.class);
        target.rbTime = Utils.findRequiredViewAsType(source, R.id.rb_time, "field 'rbTime'", RadioButton.class);
        target.rbTicketNums = Utils.findRequiredViewAsType(source, R.id.rb_ticket_nums, "field 'rbTicketNums'", RadioButton.class);
        target.rbSeeNums = Utils.findRequiredViewAsType(source, R.id.rb_see_nums, "field 'rbSeeNums'", RadioButton.class);
        target.rp = Utils.findRequiredViewAsType(source, R.id.rp, "field 'rp'", RadioGroup.class);
        // etS is bound as the project's SearchEditext, so the view at et_s must be that class.
        target.etS = Utils.findRequiredViewAsType(source, R.id.et_s, "field 'etS'", SearchEditext.class);
        // The quoted description repeats the field name only for error messages, so rl_mywork
        // keeps its underscore form there too.
        target.rl_mywork = Utils.findRequiredViewAsType(source, R.id.rl_mywork, "field 'rl_mywork'", RelativeLayout.class);
        target.tvAutherNums = Utils.findRequiredViewAsType(source, R.id.tv_auther_nums, "field 'tvAutherNums'", TextView.class);
        target.llAuther = Utils.findRequiredViewAsType(source, R.id.ll_auther, "field 'llAuther'", LinearLayout.class);
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    }

    /**
     * After unbind, Action1 holds none of these views, and any of its code that reads them will
     * see null.
     */
    @Override
    public void unbind() {
        Action1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second call stops at the check above.
        this.target = null;

        target.tvJoinNums = null;
        target.tvTicktNums = null;
        target.tvSeeNums = null;
        target.ivCover = null;
        target.tvWorkName = null;
        target.tvStatus = null;
        target.rlWorkInfo = null;
        target.tvAuterName = null;
        target.btnShare = null;
        target.btnSelf = null;
        target.rbTime = null;
        target.rbTicketNums = null;
        target.rbSeeNums = null;
        target.rp = null;
        target.etS = null;
        target.rl_mywork = null;
        target.tvAutherNums = null;
        target.llAuther = null;
        target.llBtn = null;
    }
}
