/*
 * Renders each followed entry as one row showing a name, a title, a summary line of counts, an
 * avatar, and a follow button whose look depends on the item's isAttention flag.
 */
package ystar.activitiy.attention;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;

import ystar.activitiy.model.AttentionModel;
import ystar.utils.MyImgUtils;

public class AttentionAdapter extends BaseQuickAdapter<AttentionModel.AppTeacherSpecialNumVoListBean, BaseViewHolder> {

    public AttentionAdapter() {
        super(R.layout.ystar_item_attention);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionModel.AppTeacherSpecialNumVoListBean item) {
        // Registers the button for child clicks, which AttentionAct routes to the presenter's
        // attention method.
        helper.addOnClickListener(R.id.btn_attention);
        // Example: 12 followers, 3 courses and 5 articles give "12人关注  3个课程/5篇文章".
        String s = item.getAttentionSum() + "人关注  " + item.getCourseNum() + "个课程/" + item.getUserDynamicNum()
                + "篇文章";
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_disriable, item.getTitle())
                .setText(R.id.tv_info, s);
        TextView view = helper.getView(R.id.btn_attention);
        // Only the value 1 counts as followed; any other value gets the "+关注" style.
        if (item.getIsAttention() == 1) {//关注过了
            view.setBackground(ResourceUtils.getDrawable(R.drawable.bg_stoken_fef_r15));
            view.setText("已关注");
            view.setTextColor(ColorUtils.getColor(R.color.orrange_f9));
        } else {
            view.setBackground(ResourceUtils.getDrawable(R.drawable.bg_fef0e5_r15));
            view.setText("+关注");
            view.setTextColor(ColorUtils.getColor(R.color.orrange_ff));
        }
        MyImgUtils.load(mContext, item.getAvatarUrl(), (ImageView) helper.getView(R.id.iv_headicon));
    }
}
