// Stand-in for html-textview (org.sufficientlysecure, not served here): a TextView whose setHtml
// renders through the platform's android.text.Html.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the HTML text, with images resolved by imageGetter.
     */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        // Unlike the library, no tag handler is passed, so its list and table tags are not
        // handled.
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
    }
}
