/*
 * Lists dialog options, highlighting the selected row and the matched part of each label. It keeps
 * two selections: mPositon for the full list, starting at 0, and searchPosition for filtered
 * results, starting at -1. setKeyword switches between them, so leaving search restores the
 * earlier full-list choice.
 */
package ystar.activitiy.credit;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;

public class ApplyAdapter extends BaseQuickAdapter<DialogDataModel, BaseViewHolder> {
  int mPositon = 0;
  String keyword;
  boolean isSearachmodel = false;
  int searchPosition = -1;

  public ApplyAdapter() {
    super(R.layout.item_applycreditdialog);

  }

  @Override
  protected void convert(BaseViewHolder helper, DialogDataModel item) {
    TextView textView = helper.getView(R.id.tv_name);
    // The highlight compares against the active mode's position, so rows redraw correctly after a
    // mode switch.
    if (getmPositon() == helper.getAdapterPosition()) {
      textView.setTextColor(ColorUtils.getColor(R.color.orrange_ff80));
      textView.setTextSize(18);
      textView.setBackgroundColor(ColorUtils.getColor(R.color.gray_f6));
    } else {
      textView.setTextColor(ColorUtils.getColor(R.color.gray_99));
      textView.setTextSize(15);
      textView.setBackgroundColor(ColorUtils.getColor(R.color.white));
    }
    textView.setText(covercolor(getKeyword(), item.getLabel()));
  }


  public int getmPositon() {
    if (isSearachmodel) {
      return searchPosition;
    }
    return mPositon;
  }

  public void setmPositon(int mPositon) {
    if (isSearachmodel) {
      setSearchPosition(mPositon);
    } else {
      // Skips the redraw when the position is unchanged.
      if (this.mPositon == mPositon) return;
      this.mPositon = mPositon;
      notifyDataSetChanged();
    }
  }

  public void setSearachmodel(boolean searachmodel) {
    isSearachmodel = searachmodel;
  }

  public void setSearchPosition(int searchPosition) {
    if (this.searchPosition == searchPosition) return;
    this.searchPosition = searchPosition;
    notifyDataSetChanged();
  }

  public String getKeyword() {
    return keyword;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
    if (TextUtils.isEmpty(keyword)) {
      setSearachmodel(false);
    } else {
      setSearachmodel(true);
      // Entering or refining a search clears the search selection, so a row must be tapped again
      // in the filtered list.
      setmPositon(-1);
    }

  }

  public SpannableString covercolor(String word_pre, String word_all) {
    if (TextUtils.isEmpty(word_pre)) {
      return new SpannableString(word_all);
    }
    SpannableString spannableString;
    spannableString = new SpannableString(word_all);
    // Colours only the first occurrence, from indexOf to indexOf plus the keyword length; the
    // keyword "an" in "Banana" colours characters 1 to 3, giving B[an]ana.
    spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.orrange_ff80)), word_all.indexOf(word_pre), word_all.indexOf(word_pre) + word_pre.length(), 0);
    return spannableString;
  }

}
