/*
 * Animator listener that, once an animation ends, sets the animationsLocked flag on the
 * RecyclerAdapter it was built with.
 */
package com.cr.nxjyz_android.adpater.RecyHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationLockListener extends AnimatorListenerAdapter {
    final RecyclerAdapter adapter;

    AnimationLockListener(RecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        adapter.animationsLocked = true;
    }
}
