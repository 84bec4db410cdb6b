/*
 * Binds teacher recommendation rows: name, title, a course and post count line, a follow button
 * styled by attention state, and an avatar loaded by Glide. Clicks on the follow button and on the
 * row root are registered as child clicks, so the host receives them through the adapter's
 * child-click listener.
 */
package com.cr.nxjyz_android.adapter;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.TeacherColumnRecommendListBean;

import java.util.List;

public class TeacherColumnHomeAdapter extends BaseQuickAdapter<TeacherColumnRecommendListBean.TeacherColumnRecommend, BaseViewHolder> {
    public TeacherColumnHomeAdapter(List<TeacherColumnRecommendListBean.TeacherColumnRecommend> data) {
        super(R.layout.item_teacher_column, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherColumnRecommendListBean.TeacherColumnRecommend item) {
        helper.setText(R.id.tv_teacher_name,item.getName());
        helper.setText(R.id.tv_teacher_tag,item.getTitle());
        // For example, courseNum 5 and userDynamicNum 12 give "5个课程/12篇动态".
        helper.setText(R.id.tv_teacher_coursenum,item.getCourseNum()+"个课程/"+item.getUserDynamicNum()+"篇动态");
        TextView tvFollow= helper.getView(R.id.tv_follow);
        // Only the value 1 counts as followed, and any other value shows the follow style; both
        // branches set text, color and background because rows are recycled.
        if(item.getIsAttention()==1){
            tvFollow.setText(mContext.getString(R.string.ygz));
            tvFollow.setTextColor(ColorUtils.getColor(R.color.orrange_f9));
            tvFollow.setBackground(ResourceUtils.getDrawable(R.drawable.bg_stoken_fef_r15));
        }else {
            tvFollow.setText(mContext.getString(R.string.Follow));
            tvFollow.setBackground(ResourceUtils.getDrawable(R.drawable.bg_fef0e5_r15));
            tvFollow.setTextColor(ColorUtils.getColor(R.color.orrange_ff));
        }

        ImageView iv=helper.getView(R.id.iv_teacher_header);
        // Letters, digits, the unreserved marks and the listed characters are left as they are, so
        // an already-formed URL keeps its structure and existing % escapes; spaces and non-ASCII
        // characters are percent-encoded.
        String url = Uri.encode(item.getAvatarUrl(), "-![.:/,%?&=]");

        // Only a failure image is set, with no placeholder while loading.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.image_default)  // 加载失败显示的图片
                ;

        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(iv);

        helper.addOnClickListener(R.id.tv_follow);
        helper.addOnClickListener(R.id.ll_root);

    }
}
