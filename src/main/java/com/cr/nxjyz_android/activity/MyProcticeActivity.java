/*
 * Loads course test info once and shows it as a two-level list: each top-level DataBean row has a
 * nested RecyclerView of its InfoVOS results that expands or collapses when its header is tapped.
 * An empty result shows ll_wk instead of the list. Tapping a result fetches that section's
 * question details by section id and opens them in a MyStudyProcticeDialog. The expanded state is
 * kept in each DataBean's show flag, and convert reads it again on every bind.
 */
package com.cr.nxjyz_android.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cr.nxjyz_android.bean.MyProcticeDetailInfo;
import com.cr.nxjyz_android.bean.MyprocticeInfo;
import com.cr.nxjyz_android.dialog.MyStudyProcticeDialog;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyProcticeActivity extends TitleBarActivity {

    @BindView(R.id.ll_wk)
    LinearLayout ll_wk;
    @BindView(R.id.tv_top_num)
    TextView tv_top_num;
    @BindView(R.id.list_proctice)
    RecyclerView list_proctice;

    @Override
    public int getContentLayout() {
        return R.layout.activity_proctice_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mTitle.setText(getString(R.string.afterclassexercises));
        initView();
    }

    private void initView() {
        // The layout manager is set before the request so the adapter attached in the callback can
        // lay out at once.
        list_proctice.setLayoutManager(new LinearLayoutManager(mActivity));

        UserApi.getInstance().getCourseTestInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<MyprocticeInfo>() {
                    @Override
                    public void onSuccesss(MyprocticeInfo classTagBean) {
                        // A non-empty result hides ll_wk and builds the list; zero entries leave
                        // only ll_wk visible.
                        if (classTagBean.getData().size() > 0) {
                            ll_wk.setVisibility(View.GONE);
                            // The outer adapter is built over the response data, and each row
                            // builds its own inner adapter.
                            list_proctice.setAdapter(new RecyclerAdapter<MyprocticeInfo.DataBean>(mActivity, classTagBean.getData(), R.layout.item_list_proctice) {
                                @Override
                                public void convert(RecycleHolder holder, MyprocticeInfo.DataBean data, int position) {
                                    if (data != null) {
                                        TextView item_title = (TextView) holder.getView(R.id.item_title);
                                        TextView item_num = (TextView) holder.getView(R.id.item_num);
                                        ImageView iv_right = (ImageView) holder.getView(R.id.iv_right);
                                        RelativeLayout rl_title = (RelativeLayout) holder.getView(R.id.rl_title);
                                        RecyclerView list_item = (RecyclerView) holder.getView(R.id.list_item);
                                        item_title.setText(data.getName());
                                        // The label is the number of InfoVOS entries, e.g. 3
                                        // entries gives "3次练习".
                                        item_num.setText(data.getInfoVOS().size() + "次练习");
                                        list_item.setLayoutManager(new LinearLayoutManager(mActivity));
                                        // A new inner adapter is created on every bind, over the
                                        // InfoVOS of the response entry at this position.
                                        list_item.setAdapter(new RecyclerAdapter<MyprocticeInfo.DataBean.InfoVOSBean>(mActivity, classTagBean.getData().get(position).getInfoVOS(), R.layout.item_proctice_item) {
                                            @Override
                                            public void convert(RecycleHolder holder, MyprocticeInfo.DataBean.InfoVOSBean data, int position) {
                                                TextView p_item_title = (TextView) holder.getView(R.id.item_title);
                                                TextView item_time = (TextView) holder.getView(R.id.item_time);
                                                TextView item_num = (TextView) holder.getView(R.id.item_num);
                                                RelativeLayout rl_content = (RelativeLayout) holder.getView(R.id.rl_content);
                                                p_item_title.setText(data.getSectionName());
                                                item_time.setText(data.getTestDate());
                                                // Html.fromHtml colours only the correct count: 8 of
                                                // 10 shows "8" in #FF8000 followed by a plain "/10".
                                                item_num.setText(Html.fromHtml("正确率：<font color='#FF8000'>" + data.getCorrectNum() + "</font>/" + data.getTotalNum()));
                                                rl_content.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Each tap sends a fresh request for this section
                                                        // and opens the dialog with its data and the
                                                        // argument 1.
                                                        UserApi.getInstance().getCourseSectionQuestionTestInfo(data.getSectionId())
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(new MyObserver<MyProcticeDetailInfo>() {
                                                                    @Override
                                                                    public void onSuccesss(MyProcticeDetailInfo classTagBean) {
                                                                        new MyStudyProcticeDialog(mActivity, classTagBean.getData(), 1).toggleDialog();
                                                                    }
                                                                });
                                                    }
                                                });
                                            }
                                        });
                                        // A null show counts as collapsed. Visibility and icon are
                                        // set on every bind because a recycled row may still carry
                                        // the previous row's state.
                                        boolean shown = data.getShow() != null && data.getShow();
                                        list_item.setVisibility(shown ? View.VISIBLE : View.GONE);
                                        iv_right.setImageResource(shown ? R.mipmap.ic_mulu_down : R.mipmap.ic_mulu_right);
                                        rl_title.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The flag on the bean and the row's views are
                                                // changed together, so the new state holds without
                                                // notifying the adapter.
                                                if (data.getShow() != null && data.getShow()) {
                                                    data.setShow(false);
                                                    list_item.setVisibility(View.GONE);
                                                    iv_right.setImageResource(R.mipmap.ic_mulu_right);
                                                } else {
                                                    data.setShow(true);
                                                    list_item.setVisibility(View.VISIBLE);
                                                    iv_right.setImageResource(R.mipmap.ic_mulu_down);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            ll_wk.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
