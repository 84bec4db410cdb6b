/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment, with optional tab
 * titles.
 */
package com.cr.nxjyz_android.adpater

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyPagerAdapter(
    fm: FragmentManager,
    fts: List<Fragment>,
    val titleList: List<String>
) : FragmentPagerAdapter(fm) {

    val fts: List<Fragment> = fts

    override fun getItem(position: Int): Fragment {
        return fts[position]
    }

    override fun getCount(): Int {
        return fts.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are used only when there is exactly one per fragment; otherwise every page gets
        // an empty title.
        return if (titleList.size == fts.size) titleList[position] else ""
    }



}
