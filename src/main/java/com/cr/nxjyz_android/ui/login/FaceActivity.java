/*
 * Empty face screen: it only binds the activity_face layout through the shared base activity, and
 * its setup, listener and click hooks do nothing.
 */
package com.cr.nxjyz_android.ui.login;

import android.view.View;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.databinding.ActivityFaceBinding;
import com.cr.wlibrary.base.BaseActivity;
import com.cr.wlibrary.base.NormalViewModel;

public class FaceActivity extends BaseActivity<NormalViewModel, ActivityFaceBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
