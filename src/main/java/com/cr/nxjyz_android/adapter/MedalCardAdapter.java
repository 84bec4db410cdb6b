/*
 * Feeds a medal icon carousel that appears endless. The item count is Integer.MAX_VALUE and each
 * position is folded onto the real list with a modulo. Each icon is loaded through Glide: in
 * grayscale when the medal's status is 0, otherwise in normal color with a default error image.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.bean.MedalDetailBean;
import com.cr.nxjyz_android.widget.GrayscaleTransformation;

import java.util.ArrayList;

/**
 * card样式
 */

public class MedalCardAdapter extends RecyclerView.Adapter<MedalCardAdapter.CardViewHolder> {

    private ArrayList<MedalDetailBean.DataBean> itemBeans = new ArrayList<>();
    private Context context;

    /**
     * Keeps the given list itself, so later changes the caller makes to that list show up on the
     * next bind.
     */
    public MedalCardAdapter(Context context, ArrayList<MedalDetailBean.DataBean> itemBeans) {
        this.itemBeans = itemBeans;
        this.context = context;
    }


    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_medaldetail_item, viewGroup, false);

        return new CardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, final int position) {
        // An empty or null list returns before the modulo, which would otherwise divide by zero;
        // with five medals, position 12 maps to index 2.
        if (itemBeans == null || itemBeans.isEmpty())
            return;
        //取模
        int posi = position % itemBeans.size();
        //中文路径处理
        String url = Uri.encode(itemBeans.get(posi).getIcon(), "-![.:/,%?&=]");
        // Glide cancels an earlier request aimed at the same ImageView, so the status-dependent
        // load below is the one that ends up shown.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(
                        new GrayscaleTransformation(context)))
                .into(holder.item_img);
        //如需灰色效果
        if (itemBeans.get(posi).getStatus() == 0) {
            RequestBuilder<Drawable> builder = Glide.with(context).load(url);
            RequestOptions options = new RequestOptions();
            builder.apply(RequestOptions.bitmapTransform(
                            new GrayscaleTransformation(context)))
                    .into(holder.item_img);
        } else {
            //已达到获取条件不显示灰阶
            Glide.with(context).load(url).apply(new RequestOptions().error(R.drawable.image_default)).into(holder.item_img);
        }
    }

    // 实际控制次数 实现循环效果，position 会从0到Integer.MAX_VALUE变化。
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {

        ImageView item_img;

        public CardViewHolder(View view) {
            super(view);
            item_img = view.findViewById(R.id.item_img);
        }

    }

}
