/*
 * Wraps an inflated search row, a text field plus a search button, styled from XML attributes,
 * that reports to one SearchEditextLister. init reads the attributes, inflates the layout, styles
 * the button and the rounded container, then wires the listeners. Button taps pass the trimmed
 * text to search(), and every text change goes to changeText(). Both are dropped while no listener
 * is set.
 */
package ystar.weight.editview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.cr.nxjyz_android.R;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

import ystar.utils.ClickUtils;

public class SearchEditext extends FrameLayout {

    Context mContext;

    int et_bg_color;
    Integer et_bg_btn;

    String hint;
    TextView btnSearch;

    EditText etSearch;
    SearchEditextLister searchEditextLister;

    public SearchEditext(Context context) {

        super(context);
    }

    public SearchEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Values are read by position in the SearchEditext styleable: position 1 gives the
        // container colour (white by default), 0 the button drawable, and 2 the hint, which is
        // stored but not applied here.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchEditext);
        et_bg_color = typedArray.getColor(1, ColorUtils.getColor(R.color.white));
        et_bg_btn = typedArray.getResourceId(0, R.drawable.dw_bg_orrangeff80_r5);
        hint = typedArray.getString(2);

        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.view_item_searcheditext, this, true);
        btnSearch = findViewById(R.id.btn_search);
        etSearch = findViewById(R.id.et_search);

        btnSearch.setBackground(ResourceUtils.getDrawable(et_bg_btn));
        RelativeLayout rl = findViewById(R.id.rl);
        // The colour only picks between two backgrounds. Exactly white gives the white drawable,
        // any other value gives the other one, and the colour itself is never set on a view.
        if (et_bg_color == ColorUtils.getColor(R.color.white)) {
            rl.setBackgroundResource(R.drawable.dw_bg_white_r5);
        } else {
            rl.setBackgroundResource(R.drawable.dw_bg_fofo_r5);

        }
        setlister();

    }

    private void setlister() {
        ClickUtils.SetOne(btnSearch, () -> {
            search();
        });

        // RxTextView emits the current text as soon as it subscribes, which happens in init before
        // any listener can be set, so that first value is only logged.
        RxTextView.textChanges(etSearch).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                KLog.a(charSequence.toString());
                if (searchEditextLister != null) {
                    searchEditextLister.changeText(charSequence);
                }
            }
        });
    }

    private void search() {
        if (etSearch == null) {
            return;
        }
        // Surrounding spaces are trimmed, so "  tea " is sent as "tea". An empty or all-space
        // field still calls search with an empty string.
        String keyword = etSearch.getText().toString().trim();
        if (searchEditextLister != null) {
            searchEditextLister.search(keyword);
        }
    }

    public SearchEditextLister getSearchEditextLister() {
        return searchEditextLister;
    }

    public void setSearchEditextLister(SearchEditextLister searchEditextLister) {
        this.searchEditextLister = searchEditextLister;
    }

    public interface SearchEditextLister {
        void search(String keyword);

        void changeText(CharSequence changetext);
    }
}
