/*
 * Displays a countdown from a number of seconds as separate day, hour, minute and second fields,
 * refreshed once a second on the main thread by an RxJava interval. settext starts a countdown and
 * first disposes any earlier one, so only one updates the fields. settextfinish zeroes the fields
 * and stops the countdown, while realseTimeText stops it without touching the text. finishLister
 * is called only when settext receives a negative time.
 */
package ystar.weight.texttime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cr.nxjyz_android.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import ystar.utils.CalendarUtils;

public class TimeTextView extends LinearLayout {
    TextView tvDays;
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.tv_mins)
    TextView tvMins;
    @BindView(R.id.tv_sens)
    TextView tvSens;
    Context mContext;
    FinishLister finishLister;

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater inflater=LayoutInflater.from(context);
        inflater.inflate(R.layout.time_textview,this,true);
        // The fields are looked up here directly; tvDays has no binding annotation, so this is the
        // only place it is set.
        tvDays = findViewById(R.id.tv_days);
        tvHours = findViewById(R.id.tv_hours);
        tvMins = findViewById(R.id.tv_mins);
        tvSens = findViewById(R.id.tv_sens);
    }

    Disposable disposable;


    public void settext(final long time) {
        if (time < 0) {
            if (finishLister != null)
                finishLister.timeFinish();
            return;
        }
        realseTimeText();
        // Tick n arrives n seconds after subscribing, the first at once with 0; for time 3 the
        // fields show 3, 2 and 1 seconds left, and tick 3 zeroes them and ends the interval, while
        // time 0 ends on the first tick.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (time - aLong <= 0) {
                    settextfinish();
                } else {
                    // The remaining seconds become milliseconds for the formatter, whose output is
                    // read as four comma-separated fields in the order days, hours, minutes,
                    // seconds.
                    String s = CalendarUtils.parseMillisecone1((time - aLong) * 1000);
                    String[] str = s.split(",");
                    tvDays.setText(str[0]);
                    tvHours.setText(str[1]);
                    tvMins.setText(str[2]);
                    tvSens.setText(str[3]);
                }
            }
        });
    }

    public void settextfinish() {
        tvDays.setText("0");
        tvHours.setText("0");
        tvMins.setText("0");
        tvSens.setText("0");
        realseTimeText();
    }

    /**
     * Clearing the reference after disposing makes repeated calls do nothing.
     */
    public void realseTimeText() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public FinishLister getFinishLister() {
        return finishLister;
    }

    public void setFinishLister(FinishLister finishLister) {
        this.finishLister = finishLister;
    }

    public interface FinishLister {
        void timeFinish();
    }

}
