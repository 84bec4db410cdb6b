// Stand-in for html-textview's HtmlHttpImageGetter (not served here): it loads nothing over the
// network; every <img> becomes an empty drawable, so the text shows without its pictures.
package org.sufficientlysecure.htmltextview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

public class HtmlHttpImageGetter implements Html.ImageGetter {

    /**
     * The view the images would be drawn in; nothing is loaded, so it is not kept.
     */
    public HtmlHttpImageGetter(TextView textView) {
    }

    @Override
    public Drawable getDrawable(String source) {
        // The library downloads each image; here every image is a 0×0 blank.
        Drawable empty = new ColorDrawable(0);
        empty.setBounds(0, 0, 0, 0);
        return empty;
    }
}
