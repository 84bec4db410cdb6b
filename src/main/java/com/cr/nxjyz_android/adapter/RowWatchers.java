package com.cr.nxjyz_android.adapter;

import android.text.TextWatcher;
import android.widget.EditText;

import com.cr.nxjyz_android.R;

/**
 * The student-info rows' EditTexts keep the TextWatcher of their current binding in a tag, so a
 * rebind of a recycled row takes it off before it sets the new entry's text.
 */
final class RowWatchers {

    /**
     * Static helpers only; never instantiated.
     */
    private RowWatchers() {
    }

    /** Takes off the watchers that the fields' previous binding added. */
    static void drop(EditText... fields) {
        for (EditText field : fields) {
            // R.id.item_name serves only as the tag key. No other tag on these fields may use the
            // same key.
            Object old = field.getTag(R.id.item_name);
            if (old instanceof TextWatcher) {
                field.removeTextChangedListener((TextWatcher) old);
            }
        }
    }

    /** Adds the watcher of this binding and keeps it for the next drop. */
    static void watch(EditText field, TextWatcher watcher) {
        // The tag always names the watcher currently attached, so the next drop removes exactly
        // that one.
        field.setTag(R.id.item_name, watcher);
        field.addTextChangedListener(watcher);
    }
}
