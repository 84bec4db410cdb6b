/*
 * Binds article rows in the item_lanmu_video layout through BaseQuickAdapter. Each row shows the
 * title, browse count, date and cover, plus a media-type label, a study-status line and a
 * recommend marker. A collection tag label, when present, opens StudyCollectionBottomDialog for
 * that article.
 */
package com.cr.nxjyz_android.adapter;

import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.LanmuHomeBean;
import com.cr.nxjyz_android.dialog.StudyCollectionBottomDialog;

import java.util.List;

public class LanmuAirListAdapter extends BaseQuickAdapter<LanmuHomeBean.LanmuHome.Article, BaseViewHolder> {


    public LanmuAirListAdapter(List<LanmuHomeBean.LanmuHome.Article> data) {
        super(R.layout.item_lanmu_video, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, LanmuHomeBean.LanmuHome.Article item) {

        helper.setText(R.id.item_title, item.getName());
        helper.setText(R.id.tv_user, item.getBrowseSum());
        helper.setText(R.id.item_time, item.getCreateDate());
        TextView mType = helper.getView(R.id.item_video_type);
        ImageView mClass = helper.getView(R.id.iv_class);
        // Characters in the second argument stay as they are, and all others are percent-escaped,
        // so the URL's structure survives; for example, a space in a file name becomes %20 while
        // ':' and '/' stay. Keeping '%' stops existing escapes from being encoded twice.
        String url = Uri.encode(item.getCoverUrl(), "-![.:/,%?&=]");
        Glide.with(mContext).load(url).into(mClass);
        TextView mTitleType = helper.getView(R.id.item_type);
        // Type "1" maps to video and "2" to music; any other value, including null, maps to tuwen.
        if (item.getType() != null) {
            if (item.getType().equals("1")) {
                mTitleType.setText(mContext.getString(R.string.video));
            } else if (item.getType().equals("2")) {
                mTitleType.setText(mContext.getString(R.string.music));
            } else {
                mTitleType.setText(mContext.getString(R.string.tuwen));
            }
        } else {
            mTitleType.setText(mContext.getString(R.string.tuwen));
        }
        // The zero check runs before the completion flag, so zero progress always shows wxx.
        // Example: progress 45 without the completion flag shows yxue followed by "45%" in orange.
        if (item.getStudyProgress() == 0) {
            helper.setText(R.id.item_zt, Html.fromHtml("<font color='#FF8000'>" + mContext.getString(R.string.wxx) + "</font>"));
        } else if (item.isIzComplement()) {
            helper.setText(R.id.item_zt, mContext.getString(R.string.yixuewan));
        } else {
            helper.setText(R.id.item_zt, Html.fromHtml(mContext.getString(R.string.yxue) + "<font color='#FF8000'>" + item.getStudyProgress() + "%</font>"));
        }
        // In BaseViewHolder, setGone with true makes the view visible, so item_tj shows only when
        // izRecommend is 1.
        if (item.getIzRecommend().intValue() == 1) {
            helper.setGone(R.id.item_tj, true);
        } else {
            helper.setGone(R.id.item_tj, false);
        }
        // With no tagId the label is hidden, but its click listener below is still attached.
        if (item.tagId == null) {
            mType.setVisibility(View.GONE);
        } else {
            mType.setVisibility(View.VISIBLE);
            mType.setText(mContext.getString(R.string.heji) + "·" + item.getTagName());
        }
        mType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every click from the article's tag and article data;
                // its select callback does nothing.
                StudyCollectionBottomDialog mDialog = new StudyCollectionBottomDialog(mContext,item.getTagId(),item.getArticleId(),item.getTagDetail(),item.getTagName());

                mDialog.toggleDialog();
                mDialog.setListener(new StudyCollectionBottomDialog.OnSelectListener() {
                    @Override
                    public void select(int position) {
                    }
                });

            }
        });
    }

}
