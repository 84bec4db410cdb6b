/*
 * Binds course rows: the title, browse, collect and course counts, and a cover image encoded as a
 * URL and loaded through the rounded image view.
 */
package com.cr.nxjyz_android.adapter;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.TeacherCourseBean;
import com.cr.nxjyz_android.widget.IPlusCustomRoundAngleImageView;

import java.util.List;

public class TeacherCourseAdapter extends BaseQuickAdapter<TeacherCourseBean.TeacherCourse.Course, BaseViewHolder> {
    public TeacherCourseAdapter(List<TeacherCourseBean.TeacherCourse.Course> data) {
        super(R.layout.item_teacher_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCourseBean.TeacherCourse.Course item) {
        helper.setText(R.id.tv_title,item.getName());
        // The empty-string prefix makes the argument a String; a bare int would be taken as a
        // string resource id.
        helper.setText(R.id.tv_see,""+item.getBrowseSum());
        helper.setText(R.id.tv_collect,""+item.getCollectSum());
        helper.setText(R.id.tv_coursenum,""+item.getCourseNum()+mContext.getString(R.string.kes));
        // Percent-encodes spaces and non-ASCII characters while keeping the listed URL characters
        // and existing escapes.
        String url = Uri.encode(item.getUrl(), "-![.:/,%?&=]");
        IPlusCustomRoundAngleImageView iv=helper.getView(R.id.iv_cover);
        iv.loadImage(url);

    }
}
