/*
 * Draws one photo in a picker grid and handles taps on it. maxCount decides the mode. With 1, the
 * selection badge is hidden and a tap opens the crop screen with request code 200. Above 1, the
 * badge shows the photo's selection index, and a tap goes to a PhotoSelectViewModel scoped to the
 * hosting FragmentActivity, which is shared by every holder in that activity.
 */
package com.cr.nxjyz_android.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.PhotoClipActivity;
import com.cr.nxjyz_android.bean.PhotoBean;
import com.cr.nxjyz_android.viewmodel.PhotoSelectViewModel;
import com.cr.nxjyz_android.widget.IPlusRatioImageView;

import java.io.File;

public class PhotoItemHolder extends RecyclerView.ViewHolder {
    private IPlusRatioImageView mPhotoIv;
    private TextView mSelectTv;
    private int mMaxCount;

    public PhotoItemHolder(Context context, ViewGroup parent, int maxCount) {
        super(LayoutInflater.from(context).inflate(R.layout.holder_photo_item, parent, false));
        mPhotoIv = itemView.findViewById(R.id.photo_iv);
        mSelectTv = itemView.findViewById(R.id.select_tv);
        mMaxCount = maxCount;
        // INVISIBLE keeps the badge's space in the layout, so cells line up in both modes.
        if (mMaxCount == 1) {
            mSelectTv.setVisibility(View.INVISIBLE);
        } else {
            mSelectTv.setVisibility(View.VISIBLE);
        }
    }

    public void bindView(final PhotoBean bean) {
        // The image is read straight from the file path stored in the bean.
        mPhotoIv.loadImage(new File(bean.getPath()));
        if (bean.isSelect()) {
            mSelectTv.setText(String.valueOf(bean.getSelectIndex()));
            mSelectTv.setBackgroundResource(R.drawable.bg_ff4600_10dp);
        } else {
            mSelectTv.setText("");
            mSelectTv.setBackgroundResource(R.drawable.bg_fafafa_4dp);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored unless the view's context is a FragmentActivity, since both the
                // view model lookup and startActivityForResult need one.
                if (itemView.getContext() instanceof FragmentActivity) {
                    // A maxCount of 0 or less also takes the crop path, while the badge stays
                    // visible.
                    if (mMaxCount > 1) {
                        // Only deselection is drawn here, by clearing the badge at once. The badge
                        // shows a number again only on a later bindView.
                        if (bean.isSelect()) {
                            mSelectTv.setText("");
                            mSelectTv.setBackgroundResource(R.drawable.bg_fafafa_4dp);
                        }
                        ViewModelProviders.of((FragmentActivity) itemView.getContext()).get(PhotoSelectViewModel.class).clickPhoto(bean);
                    } else {
                        Intent intent = new Intent(itemView.getContext(), PhotoClipActivity.class);
                        intent.putExtra("image", bean.getPath());
                        ((FragmentActivity) itemView.getContext()).startActivityForResult(intent, 200);
                    }
                }
            }
        });
    }
}
