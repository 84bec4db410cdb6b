/*
 * Provides two tab pages of saved items. Both are CollectMyFragment instances built through
 * getInstance with a type code: 4 for the first tab and 2 for the second, titled achievement_kc
 * and article. Identifiers are position strings, parsed back by getIndentifyPosition.
 */
package com.cr.nxjyz_android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cr.depends.widget.TabFragmentAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.fragment.CollectMyFragment;

public class CollectMyPageAdapter extends TabFragmentAdapter {

    private Context mContext = null;

    public CollectMyPageAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(String indentify, int position) {
        // Any identifier other than "0" gives the type-2 page.
        if (indentify.equals("0")) {
            return CollectMyFragment.getInstance(4);
        } else {
            return CollectMyFragment.getInstance(2);
        }
    }

    @Override
    public String getIdentify(int position) {
        return String.valueOf(position);
    }

    @Override
    protected int getIndentifyPosition(String indentify) {
        return Integer.parseInt(indentify);
    }

    @Override
    public String getTitle(int position) {
        if (position == 0) {
            // Two spaces on each side pad the tab title.
            return "  " + mContext.getString(R.string.achievement_kc) + "  ";
        } else {
            return "  " + mContext.getString(R.string.article) + "  ";
        }
    }

    @Override
    public int getCount() {
        // Fixed at two pages; positions beyond 0 share the second tab's fragment and title.
        return 2;
    }
}
