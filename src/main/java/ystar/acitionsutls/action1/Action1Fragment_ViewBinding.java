/*
 * Connects Action1Fragment's RecyclerView and SmartRefreshLayout fields to the views with ids
 * m_recylcview and m_sarrefresh, and releases them on unbind.
 */
package ystar.acitionsutls.action1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Action1Fragment_ViewBinding implements Unbinder {
    private Action1Fragment target;

    public Action1Fragment_ViewBinding(Action1Fragment target, View source) {
        this.target = target;

        // Both views are required, so a missing id or a different view type in the inflated layout
        // throws here, naming the field from the quoted description.
        target.mRecylcview = Utils.findRequiredViewAsType(source, R.id.m_recylcview, "field 'mRecylcview'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_sarrefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        Action1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeated unbind fail at the check above.
        this.target = null;

        target.mRecylcview = null;
        target.mSmartRefreshLayout = null;
    }
}
