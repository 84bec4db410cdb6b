/*
 * Builds the header shown above the home list from the ActionViewModel scoped to the hosting
 * activity. The constructor fetches the view model first. init then inflates the layout, finds the
 * child views, and fills the notice list, introduction block, rule button and title from the live
 * data's current value. The notice list starts with at most three messages, and a footer toggles
 * to the full list when there are more than three. Tapping the rule button logs a PointData entry
 * to App.pointDataList, then opens either a web page or a detail screen depending on the rule
 * type.
 */
package ystar.acitionsutls.homefragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.LanmuDetailAActivity;
import com.cr.nxjyz_android.activity.LanmuDetailPicActivity;
import com.cr.nxjyz_android.activity.LanmuDetailVActivity;
import com.cr.nxjyz_android.activity.MsgDetailActivity;
import com.cr.nxjyz_android.activity.WebviewCommonActivity;
import com.cr.nxjyz_android.bean.PointData;
import com.socks.library.KLog;

import java.util.List;

import ystar.acitionsutls.ActionViewModel;
import ystar.activitiy.action_home_act.ActionHomeAct;
import ystar.activitiy.action_home_act.ActionHomeModel;
import ystar.utils.ClickUtils;
import ystar.utils.MyImgUtils;
import ystar.utils.RecyclerviewUtils;

public class Action2HomeTitle extends LinearLayout {
    RecyclerView mRecylcview;
    FrameLayout btn_rule;
    TextView tvTitle;
    ImageView ivNotice;
    LinearLayout ll_notice;
    ImageView ivIntroduce;
    LinearLayout ll_introduce;

    TextView tv_introdution;


    /**
     * Created only when notice messages exist; the footer's click handler reuses this same
     * instance.
     */
    HomeTitleAdapter homeTitleAdapter;


    FragmentActivity mContext;
    /**
     * Activity-scoped through ViewModelProvider, so views built from the same FragmentActivity
     * share one instance.
     */
    ActionViewModel model;


    public Action2HomeTitle(FragmentActivity context) {
        super(context);
        // Must run before init, because every setter that init calls reads model.
        model = new ViewModelProvider(context).get(ActionViewModel.class);
        init(context);


    }

    private void init(FragmentActivity context) {
        mContext = context;
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_action2hometitle, this, true);
        mRecylcview = findViewById(R.id.m_recyclerview);
        ll_notice = findViewById(R.id.ll_notice);
        tvTitle = findViewById(R.id.tv_title);
        ivNotice = findViewById(R.id.iv_notice);
        ivIntroduce = findViewById(R.id.iv_introduce);
        ll_introduce = findViewById(R.id.ll_introduce);
        btn_rule = findViewById(R.id.btn_rule);
        tv_introdution = findViewById(R.id.tv_introdution);
        setLl_notice();
        setLl_introduce();
        setLister();
        // The rule button is shown only when a rule value exists; the click handler checks the
        // same value again at tap time.
        if(TextUtils.isEmpty(model.homeModelMutableLiveData.getValue().getRuleValue())){
            btn_rule.setVisibility(GONE);
        }else{
            btn_rule.setVisibility(VISIBLE);
        }

        // A null or empty name hides the title view instead of showing blank text.
        if (!TextUtils.isEmpty(model.homeModelMutableLiveData.getValue().getName())) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(model.homeModelMutableLiveData.getValue().getName());
        } else {
            tvTitle.setVisibility(GONE);
        }

    }

    /**
     * The callback re-reads the live data on each tap, so it acts on the value current at that
     * moment, not the one seen at construction.
     */
    private void setLister() {
        ClickUtils.SetOne(btn_rule, new ClickUtils.CallBack() {
            @Override
            public void onclick() {
                if (model.homeModelMutableLiveData.getValue() == null) return;

                if (!TextUtils.isEmpty(model.homeModelMutableLiveData.getValue().getRuleValue())) {
                    // Rule type 0 opens the rule value in a web page titled with the rule name.
                    // Any other type treats the rule value as a numeric id for a detail screen.
                    if (model.homeModelMutableLiveData.getValue().getRuleType() == 0) {
                        PointData pointData = new PointData();
                        pointData.setIdentifier("FActivityHomeActivityAnnouncement");
                        pointData.setTimeActive(System.currentTimeMillis());
                        // Only the active time is filled in; the leave time starts at 0.
                        pointData.setTimeLeave(0L);
                        pointData.setAccessPath(ActionHomeAct.getPath());
                        App.pointDataList.add(pointData);

                        WebviewCommonActivity.identifier = "PActivityAnnouncement";
                        WebviewCommonActivity.startActivitiy(mContext, model.homeModelMutableLiveData.getValue().getRuleName(), model.homeModelMutableLiveData.getValue().getRuleValue());
                    } else {
                        PointData pointData = new PointData();
                        pointData.setIdentifier("FActivityHomeActivityRules");
                        pointData.setTimeActive(System.currentTimeMillis());
                        pointData.setTimeLeave(0L);
                        pointData.setAccessPath(ActionHomeAct.getPath());
                        App.pointDataList.add(pointData);

                        // Object type 1 picks LanmuDetailVActivity and 2 picks
                        // LanmuDetailAActivity. Any other value falls back to
                        // LanmuDetailPicActivity.
                        int ruleObjectType = model.homeModelMutableLiveData.getValue().getRuleObjectType();
                        Intent i;
                        if (ruleObjectType == 1) {
                            i = new Intent(mContext, LanmuDetailVActivity.class);

                        } else if (ruleObjectType == 2) {
                            i = new Intent(mContext, LanmuDetailAActivity.class);

                        } else {
                            i = new Intent(mContext, LanmuDetailPicActivity.class);
                        }
                        // In this branch the rule value must parse as a long; otherwise
                        // Long.parseLong throws NumberFormatException.
                        i.putExtra("aid", Long.parseLong(model.homeModelMutableLiveData.getValue().getRuleValue()));
                        mContext.startActivity(i);
                    }
                }

            }
        });
    }

    /**
     * The block appears only when introduction text exists. The icon is loaded only when its value
     * is non-empty; otherwise ivIntroduce keeps what the layout gives it.
     */
    private void setLl_introduce() {
        if (model.homeModelMutableLiveData.getValue() != null && !TextUtils.isEmpty(model.homeModelMutableLiveData.getValue().getIntroduction())) {
            ll_introduce.setVisibility(VISIBLE);
            tv_introdution.setText(model.homeModelMutableLiveData.getValue().getIntroduction());
            if(!TextUtils.isEmpty(model.homeModelMutableLiveData.getValue().getIntroductionIcon())) {
                MyImgUtils.load(mContext, model.homeModelMutableLiveData.getValue().getIntroductionIcon(), ivIntroduce);
            }
        } else {
            ll_introduce.setVisibility(GONE);
        }
    }

    private void setLl_notice() {
        // The notice block is shown only for a non-null, non-empty message list, and the icon load
        // is skipped when no icon value is set.
        if (model.homeModelMutableLiveData.getValue() != null && model.homeModelMutableLiveData.getValue().getActivityAppMsgList() != null && model.homeModelMutableLiveData.getValue().getActivityAppMsgList().size() > 0) {
            ll_notice.setVisibility(VISIBLE);
            if(!TextUtils.isEmpty(model.homeModelMutableLiveData.getValue().getNoticeIcon())) {
                MyImgUtils.load(mContext, model.homeModelMutableLiveData.getValue().getNoticeIcon(), ivNotice);
            }
            KLog.a("size:" + getList1().size());
            // The adapter starts with at most the first three messages. setfooter must come after
            // this line because it adds the footer to homeTitleAdapter.
            homeTitleAdapter = new HomeTitleAdapter(getList1());
            RecyclerviewUtils.initVERTICAL(mContext, homeTitleAdapter, mRecylcview, 0);
            setfooter();
            RecyclerviewUtils.setadapterItemClickLister(homeTitleAdapter, new RecyclerviewUtils.AdapterOnClickItemLister() {
                @Override
                public void adapterOnClickItem(BaseQuickAdapter adapter, View view, int position) {
                    ActionHomeModel.ActivityAppMsgListBean activityAppMsgListBean = (ActionHomeModel.ActivityAppMsgListBean) adapter.getItem(position);
                    // Opens the tapped message's detail screen with its id and a fixed 1.
                    MsgDetailActivity.startActivitiy(mContext, activityAppMsgListBean.getId() , 1);
                }
            });

        } else {
            ll_notice.setVisibility(GONE);
        }
    }

    LinearLayout btn_more;
    TextView tv_more;

    private void setfooter() {
        // Three or fewer messages already fit in the collapsed list, so no footer is added. For
        // example, 5 messages give a 3-row list plus the footer.
        if (model.homeModelMutableLiveData.getValue().getActivityAppMsgList().size() <= 3) return;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_footer_more, null);
        btn_more = view.findViewById(R.id.btn_more);
        tv_more = view.findViewById(R.id.tv_more);
        ClickUtils.SetOne(btn_more, () -> {
            // Exactly 3 rows means the list is collapsed: expand it to the full list and change
            // the label. Otherwise collapse back to the first three and restore the label. This
            // works because the footer exists only for lists longer than three, so the expanded
            // list never has exactly 3 rows.
            if (homeTitleAdapter.getData().size() == 3) {
                homeTitleAdapter.setNewData(getList());
                tv_more.setText("收起");
            } else {
                homeTitleAdapter.setNewData(getList1());
                tv_more.setText("更多");
            }
        });

        homeTitleAdapter.addFooterView(view);
    }

    /**
     * Returns the live data's own message list, so the adapter's expanded data is that same list
     * object.
     */
    private List<ActionHomeModel.ActivityAppMsgListBean> getList() {
        return model.homeModelMutableLiveData.getValue().getActivityAppMsgList();
    }

    /**
     * subList returns a view backed by the live data's list. For example, size 7 gives subList(0,
     * 3), and size 2 gives subList(0, 2), which is the whole list.
     */
    private List<ActionHomeModel.ActivityAppMsgListBean> getList1() {
        List<ActionHomeModel.ActivityAppMsgListBean> activityAppMsgList = model.homeModelMutableLiveData.getValue().getActivityAppMsgList();
        int size = activityAppMsgList.size();
        if (size > 3) return activityAppMsgList.subList(0, 3);
        return activityAppMsgList.subList(0, size);
    }
}
