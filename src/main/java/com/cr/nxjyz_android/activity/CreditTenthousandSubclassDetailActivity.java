/*
 * Shows the credit score records for one subclass. The id and identity details arrive as Intent
 * extras through go, and the identity details are shown masked. onCreate reads the extras into
 * fields, fills the header views and calls getList with the id. getList's success callback passes
 * the fetched records to setList, which builds the RecyclerView adapter. Tapping a row opens
 * CreditTenthousandApplyDetailActivity with that record's id and the unmasked name, number and
 * class kept in fields.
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
import com.cr.nxjyz_android.bean.CreditTenthousandSubclassDetail;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CreditTenthousandSubclassDetailActivity extends TitleBarActivity {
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
     * Hold the raw extras, not the masked text, because setList forwards them unchanged to the
     * apply-detail screen.
     */
    private String name, no, className;

    /**
     * The extra keys here must match the ones onCreate reads, and id and totalScore must stay a
     * long and an int so that getLongExtra and getIntExtra read them back.
     */
    public static void go(Context context, long id, String name, String no, String className, String title, int totalScore) {
        Intent intent = new Intent(context, CreditTenthousandSubclassDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("no", no);
        intent.putExtra("className", className);
        intent.putExtra("title", title);
        intent.putExtra("totalScore", totalScore);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_credit_quality_report_detail;
    }

    /**
     * Handed to the base class through setIdentifier before super.onCreate runs.
     */
    String identifier = "PQualituCreditCategory";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        recy.setLayoutManager(new LinearLayoutManager(this));

        // A missing id or totalScore reads back as 0, and missing string extras read back as null.
        long id = getIntent().getLongExtra("id", 0);
        String title = getIntent().getStringExtra("title");
        name = getIntent().getStringExtra("name");
        no = getIntent().getStringExtra("no");
        className = getIntent().getStringExtra("className");
        int totalScore = getIntent().getIntExtra("totalScore", 0);

        // Keeps all but the first character, e.g. "Alice" shows as "*lice"; a null or empty name
        // shows as an empty string.
        tv_name.setText(name == null || name.isEmpty() ? "" : "*" + name.substring(1));
        // mask all but the last four characters of the number
        String noStr = "";
        // A null number, or one of four characters or fewer, leaves noStr empty, so only the label
        // and colon are shown; for example "12345678" gives count 4 and shows as "****5678".
        if(no != null && no.length() > 4){
            int count = no.length() - 4;
            String subSeq = no.substring(no.length() - 4);
            for (int i = 0; i < count; i++){
                noStr = "*" + noStr;
            }
            noStr = noStr + subSeq;
        }
        tv_no.setText(getString(R.string.xh) + ":" + noStr);
        tv_class.setText(className);
        mTitle.setText(title);
        // For example, a totalScore of 12 shows as "12" followed by the fen string.
        tv_score_total.setText(totalScore + getString(R.string.fen));
        tv_type.setText(title + "：");

        getList(id);
    }

    /**
     * Fetches on the io scheduler and delivers on the main thread so setList can touch views; only
     * success is overridden, so failures fall to MyObserver's own handling.
     */
    private void getList(long id) {
        UserApi.getInstance().getCreditTenthousandSubclassDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<CreditTenthousandSubclassDetail>() {
                    @Override
                    public void onSuccesss(CreditTenthousandSubclassDetail creditTenthousandSubclassDetail) {
                        List<CreditTenthousandSubclassDetail.SubclassDetail.ScoreRecord> records = creditTenthousandSubclassDetail.getData().getRecords();
                        setList(records);
                    }
                });
    }

    /**
     * Each call builds a new adapter over records, and the click listener indexes that same list,
     * so a row's position picks its own record.
     */
    private void setList(List<CreditTenthousandSubclassDetail.SubclassDetail.ScoreRecord> records) {
        RecyclerAdapter<CreditTenthousandSubclassDetail.SubclassDetail.ScoreRecord> adapter = new RecyclerAdapter<CreditTenthousandSubclassDetail.SubclassDetail.ScoreRecord>(this, records, R.layout.item_creditqualityscore_byid) {
            @Override
            public void convert(RecycleHolder holder, CreditTenthousandSubclassDetail.SubclassDetail.ScoreRecord data, int position) {
                holder.t(R.id.tv_name, data.getName());
                holder.t(R.id.tv_time, data.getCreateTime());
                // Non-negative scores get a leading plus: 5 shows as "+5", 0 as "+0", and -3 keeps
                // its own sign as "-3".
                holder.t(R.id.tv_score, (data.getCreditScore()>=0?"+":"") + data.getCreditScore());
            }
        }.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View itemView, int position) {
                // The last argument is always 1 from this screen.
                CreditTenthousandApplyDetailActivity.go(CreditTenthousandSubclassDetailActivity.this, records.get(position).getId(), name, no, className, 1);
            }
        });
        recy.setAdapter(adapter);
    }

}
