/*
 * Shows one student's credit quality score records for the id it is given, and lets the user open
 * the detail of any record. go packs the id, the student details, the category text and the total
 * score into the intent. onCreate reads them back, masks the name and number for display, fills
 * the header and title, then fetches the records. The fetch runs on an IO thread and returns to
 * the main thread, where setList builds the adapter. A row tap passes the unmasked student
 * details, along with that record's id and type, on to CreditQualityApplyDetailActivity.
 */
package com.cr.nxjyz_android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.apimodule.UserApi;
import com.cr.depends.widget.RecyHelper.RecycleHolder;
import com.cr.depends.widget.RecyHelper.RecyclerAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.cr.nxjyz_android.bean.CreditQualityByid;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CreditQualityReportDetailActivity extends TitleBarActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_score_total)
    TextView tv_score_total;
    @BindView(R.id.recy)
    RecyclerView recy;

    /**
     * Kept unmasked in fields because the row click listener forwards them unchanged to the next
     * screen.
     */
    private String name, no, className;

    /**
     * The extra keys here must match those read in onCreate. The category text travels under
     * "title", and totalScore goes as an int, so it must be read with getIntExtra.
     */
    public static void go(Context context, long id, String studentName, String studentNo, String className, String type, int totalScore) {
        Intent intent = new Intent(context, CreditQualityReportDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", studentName);
        intent.putExtra("no", studentNo);
        intent.putExtra("className", className);
        intent.putExtra("title", type);
        intent.putExtra("totalScore", totalScore);
        context.startActivity(intent);
    }

    String identifier = "PQualituCreditCategory";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // bind searches the window's decor view, so it must come after the content layout is set.
        // The bound fields stay null until this line runs.
        ButterKnife.bind(this);

        recy.setLayoutManager(new LinearLayoutManager(this));

        // Missing extras fall back to 0 for id and totalScore, and to null for the strings.
        long id = getIntent().getLongExtra("id", 0);
        String type = getIntent().getStringExtra("title");
        name = getIntent().getStringExtra("name");
        no = getIntent().getStringExtra("no");
        className = getIntent().getStringExtra("className");
        int totalScore = getIntent().getIntExtra("totalScore", 0);

        // Replaces the first character of the name with one asterisk, e.g. a three-letter name
        // becomes "*" plus its last two letters. A null or empty name shows as an empty string.
        tv_name.setText(name == null || name.isEmpty() ? "" : "*" + name.substring(1));
        // mask all but the last four characters of the number
        String noStr = "";
        // Example: "12345678" has length 8, so four asterisks precede "5678", giving "****5678". A
        // null number, or one of four characters or fewer, leaves noStr empty, and only the label
        // and colon are shown.
        if (no != null && no.length() > 4) {
            int startOfSubString, endOfSubString, charCount;
            StringBuilder str = new StringBuilder();
            startOfSubString = no.length() - 4;
            endOfSubString = no.length();
            String subStr = no.substring(startOfSubString, endOfSubString);
            charCount = no.length() - 4;
            for (int i = 0; i < charCount; i++) {
                str.append("*");
            }
            noStr = str.append(subStr).toString();
        }
        tv_no.setText(getString(R.string.xh) + ":" + noStr);
        tv_class.setText(className);
        mTitle.setText(type);
        // The int is placed before the unit string, so 12 shows as "12" followed by the unit text.
        tv_score_total.setText(totalScore + getString(R.string.fen));
        // Appends a full-width colon after the category text, unlike the plain colon used in the
        // number label.
        tv_type.setText(type + "：");

        getList(id);
    }

    private void getList(long id) {
        // subscribeOn puts the request on an IO thread, and observeOn brings the result back to
        // the main thread, which setList needs because it touches the RecyclerView.
        UserApi.getInstance().getCreditQualityByClassId(id, 1, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CreditQualityByid>() {
                    @Override
                    public void onSuccesss(CreditQualityByid data) {
                        // The records list goes straight to the adapter with no filtering or
                        // sorting.
                        setList(data.getData().getRecords());
                    }
                });
    }

    /**
     * records is final so the click listener can index it. The same list backs the adapter, so a
     * click position maps to the record shown in that row.
     */
    private void setList(final List<CreditQualityByid.CreditQuality.ScoreRecord> records) {
        recy.setAdapter(new RecyclerAdapter<CreditQualityByid.CreditQuality.ScoreRecord>(this, records, R.layout.item_creditqualityscore_byid) {
            @Override
            public void convert(RecycleHolder holder, CreditQualityByid.CreditQuality.ScoreRecord data, int position) {
                holder.setText2(R.id.tv_name, data.getName());
                holder.setText2(R.id.tv_time, data.getAcquireTime());
                // Non-negative scores get a leading plus: 5 shows as "+5" and 0 as "+0", while -3
                // keeps its own minus and shows as "-3".
                holder.setText2(R.id.tv_score, (data.getScorePoints() >= 0 ? "+" : "") + data.getScorePoints() + "");
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Forwards the unmasked name, number and class taken from the intent, plus the
                // tapped record's id and type.
                CreditQualityApplyDetailActivity.go(CreditQualityReportDetailActivity.this, records.get(position).getId(),
                        name,
                        no,
                        className,
                        records.get(position).getType(),
                        1
                );
            }
        }));
    }

    @Override
    public int getContentLayout() {
        // The layout that must contain every view bound by this activity.
        return R.layout.activity_credit_quality_report_detail;
    }
}
