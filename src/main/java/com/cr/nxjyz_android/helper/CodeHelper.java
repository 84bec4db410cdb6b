/*
 * Drives a 60-second countdown on a TextView used as a button. Calling start disables the view and
 * rewrites its text each second on the main thread, and when the count ends the view is re-enabled
 * with its normal label. Calling reset cancels the countdown and restores the label at once.
 * Calling stop only cancels the timer and leaves the text and the disabled state as they were.
 */
package com.cr.nxjyz_android.helper;

import android.content.Context;
import android.widget.TextView;

import com.cr.nxjyz_android.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CodeHelper {

  /**
   * Holds the running countdown so reset and stop can cancel it; it stays null until start is
   * first called.
   */
  private Disposable mDisposable;
  private TextView codeBt;
  private Context mContext;

  public CodeHelper(Context context, TextView textView) {
    mContext = context;
    codeBt = textView;
  }

  public void start() {
    codeBt.setEnabled(false);
    // intervalRange emits 0 through 59, the first at once and then one per second, so the text
    // reads 60s down to 1s; completion follows right after the value 59 and re-enables the view.
    mDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                          .observeOn(AndroidSchedulers.mainThread())
                          .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                              codeBt.setText((60 - aLong) + "s" + mContext.getString(R.string.kcf));
                            }
                          })
                          .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                              codeBt.setEnabled(true);
                              codeBt.setText(mContext.getString(R.string.hqcode));
                            }
                          })
                          .subscribe();
  }

  public void reset() {
    if (mDisposable != null) {
      mDisposable.dispose();
    }
    codeBt.setEnabled(true);
    codeBt.setText(mContext.getString(R.string.hqcode));
  }

  public void stop() {
    if (mDisposable != null) {
      mDisposable.dispose();
    }
  }
}
