/*
 * Binds each teacher post in a list: name, time, text clipped to four lines by ShowAllTextView,
 * comment and like counts, and an avatar loaded through Glide. Below the text, convert first hides
 * the picture grid, audio label and video frame. It then shows at most one of them based on the
 * post's resource list: a three-column grid when there are two or more resources. When there is
 * exactly one, the resource's type picks a video snapshot, an audio name or a single image.
 */
package com.cr.nxjyz_android.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.depends.util.UIUtils;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.PhotoScanActivity;
import com.cr.nxjyz_android.bean.TeacherDynamicBean;
import com.cr.nxjyz_android.widget.ShowAllTextView;

import java.util.ArrayList;
import java.util.List;

public class TeacherDynamicAdapter extends BaseQuickAdapter<TeacherDynamicBean.TeacherDynamic.Dynamic, BaseViewHolder> {

    public TeacherDynamicAdapter(List<TeacherDynamicBean.TeacherDynamic.Dynamic> data) {
        super(R.layout.item_teacher_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDynamicBean.TeacherDynamic.Dynamic item) {
        helper.setText(R.id.tv_teacher_name, item.getName());
        helper.setText(R.id.tv_teacher_time, item.getCreateTime());
        ShowAllTextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setMaxShowLines(4);
        tvContent.setMyText(item.getContent());
        // Concatenating with "" turns the count into text, since BaseViewHolder reads a bare int
        // argument to setText as a string resource id.
        helper.setText(R.id.tv_comment_num, item.getCommentSum() + "");
        helper.setText(R.id.tv_zan_num, item.getLikeSum() + "");

        ImageView headerView = helper.getView(R.id.iv_teacher_header);
        // Uri.encode escapes everything outside its default safe set and the listed characters, so
        // separators, query parts and existing %-escapes survive while, for example, "a b.jpg"
        // becomes "a%20b.jpg".
        String headerUrl = Uri.encode(item.getAvatarUrl(), "-![.:/,%?&=]");
        // If the avatar fails to load, the default user icon is shown instead.
        Glide.with(mContext).load(headerUrl).apply(new RequestOptions().error(R.drawable.user_default_icon)).into(headerView);

        RecyclerView recyclerView = helper.getView(R.id.recy_pic);
        TextView tvAudio = helper.getView(R.id.tv_audio);
        FrameLayout frameLayout = helper.getView(R.id.fl_video);
        // Rows are reused, so all three media views are hidden first; otherwise a previous post's
        // grid, audio or video would stay visible, and a single resource of any type other than 1,
        // 2 or 3 leaves all three hidden.
        recyclerView.setVisibility(View.GONE);
        tvAudio.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        // Two or more resources always go to the grid, whatever their types; each cell loads its
        // resource's URL, and null entries are left empty.
        if (item.getAppClassifyResourceVoList() != null && item.getAppClassifyResourceVoList().size() > 1) {
            recyclerView.setVisibility(View.VISIBLE);
            tvAudio.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            RecyclerAdapter recyclerAdapter = new RecyclerAdapter<TeacherDynamicBean.TeacherDynamic.Dynamic.Resourse>(mContext, item.getAppClassifyResourceVoList(), R.layout.item_biji_pic) {
                @Override
                public void convert(RecycleHolder holder, TeacherDynamicBean.TeacherDynamic.Dynamic.Resourse resourse, int position) {
                    if (resourse != null) {
                        holder.imgNet(R.id.iv_img, resourse.getUrl());
                    }
                }
            };
            // A tap collects the URLs of all the post's resources in order and opens
            // PhotoScanActivity at the tapped index, so the viewer can page through every picture.
            recyclerAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                    ArrayList<String> list = new ArrayList<>();
                    list.clear();
                    for (int i = 0; i < item.getAppClassifyResourceVoList().size(); i++) {
                        list.add(item.getAppClassifyResourceVoList().get(i).getUrl());
                    }
                    PhotoScanActivity.go(mContext, list, position);
                }
            });
            recyclerView.setAdapter(recyclerAdapter);
        } else if (item.getAppClassifyResourceVoList() != null && item.getAppClassifyResourceVoList().size() > 0) {
            // Type 1 shows the video frame with the play tag made visible again, because the type
            // 3 branch may have hidden it in this reused row.
            if (item.getAppClassifyResourceVoList().get(0).getType() == 1) {
                recyclerView.setVisibility(View.GONE);
                tvAudio.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                ImageView videoView = helper.getView(R.id.iv_video);
                helper.getView(R.id.iv_video_playtag).setVisibility(View.VISIBLE);
                String sID = Uri.encode(item.getAppClassifyResourceVoList().get(0).getUrl(), "-![.:/,%?&=]");
                // The image loaded is the encoded video URL with a query string appended that
                // requests a JPEG snapshot from the storage service, not the video itself.
                Glide.with(mContext).load(sID + "?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast").into(videoView);
            } else if (item.getAppClassifyResourceVoList().get(0).getType() == 2) {
                recyclerView.setVisibility(View.GONE);
                tvAudio.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                // Type 2 shows only the resource's name in the audio label.
                tvAudio.setText(item.getAppClassifyResourceVoList().get(0).getName());
            } else if (item.getAppClassifyResourceVoList().get(0).getType() == 3) {
                recyclerView.setVisibility(View.GONE);
                tvAudio.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                ImageView ivVideo = helper.getView(R.id.iv_video);
                ImageView playTag = helper.getView(R.id.iv_video_playtag);
                // The play tag is hidden for a single image; the video branch shows it again.
                playTag.setVisibility(View.INVISIBLE);
                String sID = Uri.encode(item.getAppClassifyResourceVoList().get(0).getUrl(), "-![.:/,%?&=]");
                Glide.with(mContext).load(sID).apply(new RequestOptions().error(R.drawable.user_default_icon)).into(ivVideo);
                // Only landscape images (width greater than height) are resized to a fixed 340 by
                // 230 dp; other images keep the view's current layout size.
                if (item.getAppClassifyResourceVoList().get(0).getWidth() > item.getAppClassifyResourceVoList().get(0).getHeight()) {
                    ViewGroup.LayoutParams layoutParams = ivVideo.getLayoutParams();
                    layoutParams.width = UIUtils.dip2px(mContext, 340f);
                    layoutParams.height = UIUtils.dip2px(mContext, 230f);
                    ivVideo.setLayoutParams(layoutParams);
                }
            }
        }
    }
}
