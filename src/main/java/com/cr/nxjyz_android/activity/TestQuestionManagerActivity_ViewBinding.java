/*
 * Connects TestQuestionManagerActivity to its layout. It looks up the title text view and the list
 * in a source view and assigns them to the activity's fields, then gives the close and post views
 * debounced click listeners that forward to onViewClicked. unbind reverses this once by clearing
 * the fields and listeners.
 */
package com.cr.nxjyz_android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cr.nxjyz_android.R;

public class TestQuestionManagerActivity_ViewBinding implements Unbinder {
    private TestQuestionManagerActivity target;

    private View closeView;
    private View postView;

    public TestQuestionManagerActivity_ViewBinding(TestQuestionManagerActivity target) {
        // With no source view given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TestQuestionManagerActivity_ViewBinding(final TestQuestionManagerActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        // findRequiredView fails if the id is missing from the layout, and its message names the
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_post, "method 'onViewClicked'");
        postView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TestQuestionManagerActivity target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.recy = null;

        closeView.setOnClickListener(null);
        closeView = null;
        postView.setOnClickListener(null);
        postView = null;
    }
}
