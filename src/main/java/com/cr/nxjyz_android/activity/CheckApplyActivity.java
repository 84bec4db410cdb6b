/*
 * Reuses CheckDetailActivity as a read-only detail page by switching payment off.
 */
package com.cr.nxjyz_android.activity;

/**
 * 已支付的选寝详情（只查看），extra "recordId"
 */
public class CheckApplyActivity extends CheckDetailActivity {

    @Override
    protected boolean canPay() {
        return false;
    }
}
