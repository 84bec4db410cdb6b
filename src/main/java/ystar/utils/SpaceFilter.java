package ystar.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that keeps spaces out of a field.
 */
public class SpaceFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // kept stays null until the first whitespace, so input without any is accepted without
        // copying.
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // isWhitespace also matches tabs and line breaks but not the non-breaking space.
            if (Character.isWhitespace(c)) {
                if (kept == null) {
                    // This copies what came before the first whitespace, and later characters that
                    // aren't whitespace are appended. Input made only of whitespace returns an
                    // empty builder, so nothing is inserted.
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        // null keeps the input as typed
        return kept;
    }
}
