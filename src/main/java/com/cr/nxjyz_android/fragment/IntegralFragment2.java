/*
 * Shows fragment_integral2 as it is: the base class inflates the layout named by getContentViewId,
 * and processLogic and setListener stay empty because nothing is loaded or listened to.
 */
package com.cr.nxjyz_android.fragment;

import android.os.Bundle;

import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.databinding.FragmentIntegral2Binding;
import com.cr.wlibrary.base.BaseFragment;
import com.cr.wlibrary.base.NormalViewModel;

/**
 * 积分分类：积分的四个类别（特质、公共、专业、岗位），内容都在布局里
 */
public class IntegralFragment2 extends BaseFragment<NormalViewModel, FragmentIntegral2Binding> {

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_integral2;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
    }
}
