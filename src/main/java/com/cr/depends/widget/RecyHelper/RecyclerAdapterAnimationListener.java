/*
 * An animator listener that sets its adapter's animationsLocked flag to true when an animation
 * ends.
 */
package com.cr.depends.widget.RecyHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RecyclerAdapterAnimationListener extends AnimatorListenerAdapter {
    final RecyclerAdapter adapter;
    RecyclerAdapterAnimationListener(final RecyclerAdapter adapter) {
        this.adapter = adapter;
    }
    @Override public void onAnimationEnd(Animator animation) {
        adapter.animationsLocked = true;
    }
}
