/*
 * Shows each string as a single text tag using the item_preferences layout; BedItemAdapter uses it
 * for counted preference tags and BedStandardAdapter for facility names.
 */
package com.cr.nxjyz_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;

import java.util.List;

public class BedPreferencesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BedPreferencesAdapter(List<String> data) {
        super(R.layout.item_preferences, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_name, item);


    }
}
