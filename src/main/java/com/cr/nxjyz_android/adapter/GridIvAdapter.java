package com.cr.nxjyz_android.adapter;

import android.content.Context;

/**
 * Picture grid of the leave form: the same picked-picture grid with add tile as GridImageAdapter.
 */
public class GridIvAdapter extends GridImageAdapter {

    /**
     * Always pictures, never video. The limit stays 9 unless setSelectMax changes it.
     */
    public GridIvAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }
}
