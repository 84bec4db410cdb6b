/*
 * Lists the lines of an audio text and highlights the one at currentPlayingPosition in orange
 * bold; every other line is grey and normal weight.
 */
package com.cr.nxjyz_android.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.AudioTextItem;

import java.util.List;

public class TxtAdapter extends BaseQuickAdapter<AudioTextItem, BaseViewHolder> {

    private int currentPlayingPosition = -1; // 初始值为-1表示没有播放任务
    private List<AudioTextItem> items;

    public TxtAdapter(List<AudioTextItem> data) {
        super(R.layout.item_content_title, data);
    }

    // 设置当前播放项的位置并刷新数据
    public void setCurrentPlayingPosition(int position) {
        this.currentPlayingPosition = position;
        // A full refresh is needed so the previously highlighted row is repainted in the default
        // style.
        notifyDataSetChanged(); // 刷新所有项，确保高亮正确
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioTextItem item) {
        TextView itemTitle = helper.getView(R.id.item_title);

        itemTitle.setText(item.getText());
        // 如果当前项是正在播放的那一项，设置高亮
        if (helper.getLayoutPosition() == currentPlayingPosition) {
            itemTitle.setTextColor(Color.parseColor("#FFFF6C41")); // 高亮颜色
            itemTitle.setTypeface(null, Typeface.BOLD);  // 设置字体加粗
        } else {
            // Both colour and typeface are reset here, because recycled rows may still carry the
            // highlight style.
            itemTitle.setTextColor(Color.parseColor("#FF999999"));  // 默认颜色
            itemTitle.setTypeface(null, Typeface.NORMAL); // 设置为正常字体
        }
    }
}
