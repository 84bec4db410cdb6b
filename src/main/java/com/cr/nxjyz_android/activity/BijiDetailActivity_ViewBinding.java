/*
 * Binds the six view fields of BijiDetailActivity for ButterKnife and clears them again. Each
 * lookup through findRequiredViewAsType requires the id to be present and the view to be of the
 * listed type, naming the field in its error otherwise. unbind nulls the target and every bound
 * field. A second unbind throws IllegalStateException because target is already null.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BijiDetailActivity_ViewBinding implements Unbinder {
    private BijiDetailActivity target;

    public BijiDetailActivity_ViewBinding(BijiDetailActivity target) {
        // Uses the window's decor view as the search root, so all six ids must be inside the
        // activity's inflated content.
        this(target, target.getWindow().getDecorView());
    }

    public BijiDetailActivity_ViewBinding(BijiDetailActivity target, View source) {
        this.target = target;

        target.tv_biaoqian = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tv_biaoqian'", TextView.class);
        target.tv_neirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tv_neirong'", TextView.class);
        target.recy_pic = Utils.findRequiredViewAsType(source, R.id.recy_pic, "field 'recy_pic'", RecyclerView.class);
        target.recy_pinglun = Utils.findRequiredViewAsType(source, R.id.recy_pinglun, "field 'recy_pinglun'", RecyclerView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BijiDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_biaoqian = null;
        target.tv_neirong = null;
        target.recy_pic = null;
        target.recy_pinglun = null;
        target.rl_empty = null;
        target.refresh_layout = null;
    }
}
