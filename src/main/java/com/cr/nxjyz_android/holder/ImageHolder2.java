/*
 * Shows one LocalMedia thumbnail and forwards taps to the owner. The delete button passes the
 * media object to deleteB, and tapping the image passes its bound position to click.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.BaseViewHolder;
import com.cr.nxjyz_android.widget.IPlusImageView;
import com.luck.picture.lib.entity.LocalMedia;

public class ImageHolder2 extends BaseViewHolder {

    private IPlusImageView mImage;
    private ImageView mDeleteIv;
    private OnDeleteLister lister;

    public interface OnDeleteLister {
        void click(int pos);

        void deleteB(LocalMedia path);
    }

    public ImageHolder2(Context context, ViewGroup parent, OnDeleteLister listener) {
        super(LayoutInflater.from(context).inflate(R.layout.holder_image_item, parent, false));
        mImage = itemView.findViewById(R.id.image);
        mDeleteIv = itemView.findViewById(R.id.delete_iv);
        this.lister = listener;
    }

    public void bindView(final LocalMedia bean, final int pos) {
        if (bean == null) {
            return;
        }
        Log.i("====", "======img++"+(TextUtils.isEmpty(bean.getCompressPath()) ? bean.getPath() : bean.getCompressPath()));
        // Prefers the compressed file when one exists and falls back to the original path. Both
        // the log line and the displayed image follow this rule.
        mImage.loadImage(TextUtils.isEmpty(bean.getCompressPath()) ? bean.getPath() : bean.getCompressPath());

        mDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lister.deleteB(bean);
            }
        });
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is the value captured at bind time, so the owner must rebind after items
                // move or this reports the old index. Deletion passes the object instead, which
                // stays correct whatever the position.
                lister.click(pos);
            }
        });
    }

}
