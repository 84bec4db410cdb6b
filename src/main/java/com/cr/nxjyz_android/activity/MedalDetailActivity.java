/*
 * Shows one medal series as a horizontally snapping card carousel, with a row of tab markers and a
 * detail panel for the centred card. onCreate reads smallTypeId, and setMedal starts the series
 * request. While the request is pending, setMedal attaches a PagerSnapHelper, 10 px side spacing
 * and an idle-scroll listener. When data arrives, cards and one MedalTabBean per card are added
 * and the carousel jumps to a large position that is a multiple of the card count. updateIndicator
 * maps any adapter position back to a card index with modulo, then selects that tab and fills the
 * text views.
 */
package com.cr.nxjyz_android.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cr.apimodule.UserApi;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.adapter.MedalCardAdapter;
import com.cr.nxjyz_android.adapter.MedalTabAdapter;
import com.cr.nxjyz_android.base.BaseActivity;
import com.cr.nxjyz_android.bean.MedalDetailBean;
import com.cr.nxjyz_android.bean.MedalTabBean;
import com.cr.nxjyz_android.net.MyObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MedalDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_lv)
    TextView tv_lv;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.list_medal)
    RecyclerView list_medal;
    @BindView(R.id.list_tab)
    RecyclerView list_tab;

    /**
     * Taken from the "smallTypeId" extra; it is 0 when absent and is sent unchanged to
     * getMyselfMedalSeriesList.
     */
    private long smallTypeId=0;

    @Override
    public int getContentLayoutBase() {
        return R.layout.activity_medal_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        smallTypeId=getIntent().getLongExtra("smallTypeId",0);
        setMedal();

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Holds an adapter position, not a card index; it must be reduced modulo itemBeans.size()
     * before indexing the lists.
     */
    private int currentPosition = 0;


    private void setMedal() {
        UserApi.getInstance().getMyselfMedalSeriesList(smallTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyObserver<MedalDetailBean>() {
                    @Override
                    public void onSuccesss(MedalDetailBean medalDetailBean) {
                        // New cards are appended to itemBeans, which the adapter and
                        // updateIndicator share.
                        itemBeans.addAll(medalDetailBean.getData());

                        adapter =new MedalCardAdapter(mActivity,itemBeans);
                        list_medal.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                        list_medal.setAdapter(adapter);
                        // Exactly one tab is created per card, with empty content; only the first
                        // starts selected.
                        for (int i = 0; i < itemBeans.size(); i++) {
                            MedalTabBean itemTab = new MedalTabBean();
                            if (i == 0) {
                                itemTab.setContent("");
                                itemTab.setSelected(true);
                            }else {
                                itemTab.setContent("");
                                itemTab.setSelected(false);
                            }
                            itemTabs.add(itemTab);

                            tabAdapter = new MedalTabAdapter(itemTabs);
                            list_tab.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                            list_tab.setAdapter(tabAdapter);
                        }

                        // Moves the carousel to the middle start now that the list is filled.
                        currentPosition = Integer.MAX_VALUE / 2;
                        // The size check avoids a modulo by zero. Subtracting the remainder makes
                        // the start position divisible by the card count. For example, with 4
                        // cards, 1073741823 % 4 is 3, so the start becomes 1073741820, and
                        // 1073741820 % 4 is 0.
                        if (itemBeans.size() > 0) {
                            currentPosition -= currentPosition % itemBeans.size();
                            list_medal.scrollToPosition(currentPosition);
                        }
                        // Passing 0 selects the first card, which agrees with the start position
                        // because that position modulo the size is 0.
                        updateIndicator(0);
                    }
                });


        // The snap helper settles one card at a time. It is attached before the data arrives and
        // is later queried by updateCurrentPosition.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(list_medal);

        list_medal.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Pixels, not dp: each card gets 10 on each side, so adjacent cards end up 20
                // apart.
                outRect.left = 10;
                outRect.right = 10;
            }
        });

        // 初始定位到中间位置
        list_medal.post(() -> {
            currentPosition = Integer.MAX_VALUE / 2; // 设置初始位置为中间
            // If the response has not arrived when this posted block runs, itemBeans is empty and
            // nothing happens; otherwise it repeats the jump and refreshes the panel.
            if (itemBeans.size() > 0) {
                currentPosition -= currentPosition % itemBeans.size();
                list_medal.scrollToPosition(currentPosition);
                updateIndicator(currentPosition);
            }
        });

        list_medal.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is handled, so the panel updates once after the snap settles
                // rather than during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateCurrentPosition();
                    updateIndicator(currentPosition);
                }
            }
        });


    }

    PagerSnapHelper snapHelper;

    /**
     * Asks the snap helper which view is centred and stores that view's adapter position; if no
     * view or layout manager is found, the previous value is kept.
     */
    private void updateCurrentPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) list_medal.getLayoutManager();
        if (layoutManager != null) {
            View view = snapHelper.findSnapView(layoutManager);
            if (view != null) {
                currentPosition = layoutManager.getPosition(view);
            }
        }
    }

    private ArrayList<MedalDetailBean.DataBean> itemBeans = new ArrayList<>();
    private MedalCardAdapter adapter;
    private MedalTabAdapter tabAdapter;
    private ArrayList<MedalTabBean> itemTabs = new ArrayList<>();

    /**
     * Reduces position modulo the card count; for example, with 4 cards, position 1073741821 gives
     * card 1. It clears every tab, selects that card's tab and redraws the whole tab row. Status 0
     * shows the motivate text along with iv_add and tv_btn; any other status shows the obtain date
     * and hides both.
     */
    private void updateIndicator(int position) {
        // Returns early when there are no cards, which also avoids a modulo by zero.
        if (itemBeans.isEmpty()) {
            return;
        }
        int positionBean= position % itemBeans.size();
        for (int i=0; i< itemTabs.size(); i++) {
            itemTabs.get(i).setSelected(false);
        }
        itemTabs.get(positionBean).setSelected(true);
        tabAdapter.notifyDataSetChanged();

        tv_name.setText(itemBeans.get(positionBean).getName());
        tv_lv.setText("LV."+itemBeans.get(positionBean).getGrade());
        tv_detail.setText(itemBeans.get(positionBean).getDetails());
        tv_num.setText("已有 "+itemBeans.get(positionBean).getObtainPeopleNum()+"人 获得");
        if(itemBeans.get(positionBean).getStatus()==0){
            tv_time.setText(itemBeans.get(positionBean).getMotivateInfo());
            iv_add.setVisibility(View.VISIBLE);
            tv_btn.setVisibility(View.VISIBLE);

        }else{
            tv_time.setText(itemBeans.get(positionBean).getObtainDate());
            iv_add.setVisibility(View.GONE);
            tv_btn.setVisibility(View.GONE);
        }
        // The listener is reassigned on every update, and the button only closes the screen.
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
