/*
 * Pages a ViewPager through fragments keyed by string identifiers. instantiateItem reuses the live
 * fragment for an identifier, or creates one and restores any state saved for it. destroyItem
 * keeps state only for identifiers still in the adapter. getItemPosition maps a fragment back to
 * its identifier so ViewPager can drop pages that vanished. All changes between startUpdate and
 * finishUpdate go into one pending transaction, which finishUpdate commits at once. saveState and
 * restoreState carry both maps through the host's saved state.
 */
package com.cr.depends.widget;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Like FragmentStatePagerAdapter, but every page has an identifier (getIdentify) instead of just a
 * position: fragments and their saved state are kept per identifier, so after
 * notifyDataSetChanged a page keeps its fragment as long as getIndentifyPosition still finds its
 * identifier, and a page whose identifier is gone (POSITION_NONE) is removed.
 * Only the current page is resumed; the others are held at STARTED.
 */
public abstract class IndentifyFragmentStateAdapter extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    /**
     * The pending transaction is created by whichever of instantiateItem, destroyItem or
     * setPrimaryItem runs first in an update, and finishUpdate clears it.
     */
    private FragmentTransaction mCurTransaction = null;

    /**
     * Live fragments by identifier; findIdentify finds a fragment's identifier by a linear scan of
     * this map.
     */
    private final HashMap<String, Fragment> mFragments = new HashMap<>();
    /**
     * Saved states of pages destroyed while their identifier still existed; each is used once,
     * when that page is created again.
     */
    private final HashMap<String, Fragment.SavedState> mSavedState = new HashMap<>();
    private Fragment mCurrentPrimaryItem = null;

    public IndentifyFragmentStateAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * Creates the fragment of the page with this identifier.
     */
    public abstract Fragment getItem(String indentify, int position);

    /**
     * The identifier of the page at position.
     */
    public abstract String getIdentify(int position);

    /**
     * The current position of the page with this identifier, or POSITION_NONE when it is gone.
     */
    protected abstract int getIndentifyPosition(String indentify);

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // Fragments are added to the container by its view id, so a pager without an id cannot
        // host them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String indentify = getIdentify(position);
        Fragment fragment = mFragments.get(indentify);
        if (fragment != null) {
            return fragment;
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        fragment = getItem(indentify, position);
        // The state is removed so it restores only this new fragment and is not kept alongside the
        // live one.
        Fragment.SavedState fss = mSavedState.remove(indentify);
        if (fss != null) {
            fragment.setInitialSavedState(fss);
        }
        fragment.setMenuVisibility(false);
        mFragments.put(indentify, fragment);
        mCurTransaction.add(container.getId(), fragment);
        // New pages stop at STARTED; only setPrimaryItem lets one reach RESUMED.
        mCurTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        String indentify = findIdentify(fragment);
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        if (indentify != null) {
            mFragments.remove(indentify);
            // A page still in the adapter keeps its state for when it comes back.
            if (fragment.isAdded() && getIndentifyPosition(indentify) != POSITION_NONE) {
                mSavedState.put(indentify, mFragmentManager.saveFragmentInstanceState(fragment));
            }
        }
        mCurTransaction.remove(fragment);
        if (fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Within the same pending transaction, the previous primary page is limited back to
        // STARTED and the new one is allowed to reach RESUMED.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurTransaction.setMaxLifecycle(mCurrentPrimaryItem, Lifecycle.State.STARTED);
            }
            fragment.setMenuVisibility(true);
            mCurTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            // Commits synchronously, so the added and removed fragments are settled when this
            // returns; allowing state loss lets the commit run even after the host saved its
            // state.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        String indentify = findIdentify((Fragment) object);
        if (indentify == null) {
            // A fragment not among the live ones is reported as gone, so ViewPager destroys it.
            return POSITION_NONE;
        }
        return getIndentifyPosition(indentify);
    }

    private String findIdentify(Fragment fragment) {
        for (Map.Entry<String, Fragment> entry : mFragments.entrySet()) {
            if (entry.getValue() == fragment) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = new Bundle();
        // Keys and states are stored as two parallel lists in the same order, and restoreState
        // pairs them back up by index.
        ArrayList<String> keys = new ArrayList<>(mSavedState.keySet());
        ArrayList<Fragment.SavedState> states = new ArrayList<>();
        for (String key : keys) {
            states.add(mSavedState.get(key));
        }
        state.putStringArrayList("stateKeys", keys);
        state.putParcelableArrayList("states", states);
        for (Map.Entry<String, Fragment> entry : mFragments.entrySet()) {
            Fragment f = entry.getValue();
            if (f.isAdded()) {
                // Each live fragment is stored under "f" plus its identifier; for example,
                // identifier "news" is stored as "fnews".
                mFragmentManager.putFragment(state, "f" + entry.getKey(), f);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state == null) {
            return;
        }
        Bundle bundle = (Bundle) state;
        bundle.setClassLoader(loader);
        mSavedState.clear();
        mFragments.clear();
        ArrayList<String> keys = bundle.getStringArrayList("stateKeys");
        ArrayList<Parcelable> states = bundle.getParcelableArrayList("states");
        if (keys != null && states != null) {
            for (int i = 0; i < keys.size() && i < states.size(); i++) {
                mSavedState.put(keys.get(i), (Fragment.SavedState) states.get(i));
            }
        }
        // Of the bundle's keys, only the fragment entries start with "f", since the other two are
        // "stateKeys" and "states"; substring(1) recovers the identifier.
        for (String key : bundle.keySet()) {
            if (key.startsWith("f")) {
                Fragment f = mFragmentManager.getFragment(bundle, key);
                if (f != null) {
                    f.setMenuVisibility(false);
                    mFragments.put(key.substring(1), f);
                }
            }
        }
    }
}
