/*
 * A RecyclerView holder that caches child views by id and offers chainable setters, each returning
 * this, for text, colours, visibility, checks and images. Network images go through Glide after
 * the URL is percent-encoded. setVisibilityItem can collapse the whole item to 0x0 and later
 * restore its saved size. A free tag object can be stored on the holder.
 */
package com.cr.depends.widget.RecyHelper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cr.depends.R;
import com.cr.depends.widget.CircleImageView;

public class RecycleHolder extends RecyclerView.ViewHolder {
    private Object tag;

    /**
     * Cache of child views keyed by id, filled lazily by findView.
     */
    private SparseArray<View> mViews;

    /**
     * Set while the item is collapsed, so a repeated GONE does not overwrite the saved size with
     * 0.
     */
    private boolean mItemShrunk;
    private int mItemWidth;
    private int mItemHeight;


    public RecycleHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<View>();
    }

    public void setTag(Object Tag) {
        tag = Tag;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Looks up a view once per id and then serves it from the cache. The cast is unchecked, so
     * asking for the wrong view type throws ClassCastException where the result is used.
     */
    public <T extends View> T findView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }


    public RecycleHolder click(int menuId, View.OnClickListener mListener) {
        findView(menuId).setOnClickListener(mListener);
        return this;
    }

    public RecycleHolder setInputType(int menuId, int inputType) {
        ((EditText) findView(menuId)).setInputType(inputType);
        return this;
    }

    public RecycleHolder setText2(int viewId, String text) {
        return t(viewId, text);
    }

    public RecycleHolder t(int viewId, String text) {
        // A null text is shown as an empty string.
        if (text == null)
            text = "";
        if (findView(viewId) instanceof CheckBox) {
            ((CheckBox) findView(viewId)).setText(text);
        } else
            ((TextView) findView(viewId)).setText(text);
        return this;
    }

    public RecycleHolder check(int viewId, boolean b) {
        ((CheckBox) getView(viewId)).setChecked(b);
        return this;
    }

    public RecycleHolder tSize(int viewId, int size) {
        ((TextView) findView(viewId)).setTextSize(size);
        return this;
    }

    public RecycleHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ((ImageView) findView(viewId)).setImageBitmap(bitmap);
        return this;
    }

    public RecycleHolder setSrc(int viewId, int drawble) {
        ((ImageView) findView(viewId)).setImageResource(drawble);
        return this;
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    public RecycleHolder setVisibility(int viewId, int t) {
        findView(viewId).setVisibility(t);
        return this;
    }

    /**
     * GONE also shrinks the whole item to 0x0; other visibility values restore the size the item
     * had before it was shrunk.
     */
    public RecycleHolder setVisibilityItem(int viewId, int t) {
        findView(viewId).setVisibility(t);
        // The item's layout params must be RecyclerView.LayoutParams, as they are when the item
        // was inflated against the RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (t == View.GONE) {
            if (!mItemShrunk) {
                // Example: an item with width MATCH_PARENT (-1) and height 200 is saved as -1 and
                // 200, collapsed to 0x0, and restored to -1 and 200 by the next non-GONE call.
                mItemWidth = layoutParams.width;
                mItemHeight = layoutParams.height;
                mItemShrunk = true;
            }
            layoutParams.height = 0;
            layoutParams.width = 0;
            itemView.setLayoutParams(layoutParams);
        } else if (mItemShrunk) {
            layoutParams.width = mItemWidth;
            layoutParams.height = mItemHeight;
            mItemShrunk = false;
            itemView.setLayoutParams(layoutParams);
        }
        return this;
    }

    public RecycleHolder setVisibility(int viewId) {
        findView(viewId).setVisibility(View.VISIBLE);
        return this;
    }

    public RecycleHolder setTextColor(int viewId, String color) {
        ((TextView) findView(viewId)).setTextColor(Color.parseColor(color));
        return this;
    }

    public RecycleHolder setTextColorID(int viewId, int id) {
        TextView txt = ((TextView) findView(viewId));
        // id is a colour resource id, resolved through the view's resources.
        txt.setTextColor(txt.getResources().getColor(id));
        return this;
    }

    public RecycleHolder setBackColor(int viewId, int id) {
        // id is a colour value here, not a resource id; setBackD takes a drawable resource id.
        findView(viewId).setBackgroundColor(id);
        return this;
    }

    public RecycleHolder setBackD(int viewId, int id) {
        findView(viewId).setBackgroundResource(id);
        return this;
    }

    public RecycleHolder setCheckedChangeLister(int viewId, CompoundButton.OnCheckedChangeListener check) {
        ((CheckBox) findView(viewId)).setOnCheckedChangeListener(check);
        return this;
    }

    public RecycleHolder setChecked(int viewId, boolean b) {
        ((CheckBox) findView(viewId)).setChecked(b);
        return this;
    }

    public RecycleHolder imgNetC(int viewId, String url) {
        // The view must be a CircleImageView, or the cast fails.
        CircleImageView imgView = findView(viewId);
        // Characters in the allowed set, including '%', stay as they are, so the URL structure and
        // existing escapes survive; spaces and other characters are percent-encoded.
        url = Uri.encode(url, "-![.:/,%?&=]");
        Glide.with(imgView.getContext()).load(url).apply(new RequestOptions().error(R.drawable.image_default)).into(imgView);
        return this;
    }

    public RecycleHolder imgNetCUser(int viewId, String url) {
        CircleImageView imgView = findView(viewId);
        url = Uri.encode(url, "-![.:/,%?&=]");
        // On a failed load, the user default icon is shown instead of the generic default image.
        Glide.with(imgView.getContext()).load(url).apply(new RequestOptions().error(R.drawable.user_default_icon)).into(imgView);
        return this;
    }

    public RecycleHolder imgNet(int viewId, String url) {
        ImageView imgView = findView(viewId);
        url = Uri.encode(url, "-![.:/,%?&=]");
        Glide.with(imgView.getContext()).load(url).apply(new RequestOptions().error(R.drawable.image_default)).into(imgView);
        return this;
    }


    public RecycleHolder imgNetAndSetScaleType(int viewId, String url, ImageView.ScaleType scaleType) {
        ImageView imgView = findView(viewId);
        url = Uri.encode(url, "-![.:/,%?&=]");
        Glide.with(imgView.getContext()).load(url).apply(new RequestOptions().error(R.drawable.image_default)).into(imgView);
        // The scale type is set after the load request is made.
        imgView.setScaleType(scaleType);
        return this;
    }

    public RecycleHolder imgNetNoDef(int viewId, String url) {
        ImageView imgView = findView(viewId);
        url = Uri.encode(url, "-![.:/,%?&=]");
        // No error drawable, so a failed load leaves whatever the view already showed.
        Glide.with(imgView.getContext()).load(url).into(imgView);
        return this;
    }

    /**
     * colorId is a colour resource id; the text is not replaced with "" when null, unlike t.
     */
    public RecycleHolder setTaC(int viewId, String text, int colorId) {
        TextView txt = ((TextView) findView(viewId));
        txt.setText(text);
        txt.setTextColor(txt.getResources().getColor(colorId));
        return this;
    }

}
