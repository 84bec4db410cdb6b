/*
 * Shows a voting activity's detail screen: a header made of ActionTitle wrapping an Action2 view
 * sits above a paged list of vote options held in Action2Adapter. Every value posted to
 * model.modelMutableLiveData reaches initdata. When the base-class flag isfis is true, initdata
 * builds the adapter, header and listeners. Otherwise it only tells the existing header views to
 * redraw. Refresh, sort change and search reset mPage and request pages through the presenter,
 * whose answers come back in getSuc or onFailer. Vote events and clock ticks update single rows or
 * the adapter's display type.
 */
package ystar.acitionsutls.action2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ActivityOptionActivity;
import com.cr.nxjyz_android.activity.LanmuDetailAActivity;
import com.cr.nxjyz_android.activity.LanmuDetailPicActivity;
import com.cr.nxjyz_android.activity.LanmuDetailVActivity;
import com.cr.nxjyz_android.activity.WebviewCommonActivity;
import com.cr.nxjyz_android.bean.VoteEventBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ystar.acitionsutls.ActionTitle.ActionTitle;
import ystar.activitiy.actionact.ActionContract;
import ystar.activitiy.actionact.ActionModel;
import ystar.activitiy.actionact.ActionPresenter;
import ystar.activitiy.actionact.BaseActionFragment;
import ystar.i_interfaces.IbasePagerView;
import ystar.utils.MyToastUtil;
import ystar.utils.RecyclerviewUtils;

/**
 * @Description 活动（投票）详情
 */
public class Action2Fragment extends BaseActionFragment<ActionContract.View, ActionPresenter> implements ActionTitle.ActionTitleLister, Action2.Action2ClickLister, IbasePagerView, ActionContract.View, RecyclerviewUtils.AdapterItemChildClickLister, RecyclerviewUtils.AdapterOnClickItemLister {

    /**
     * Filled by Action2Fragment_ViewBinding when onCreateView calls ButterKnife.bind, so it is
     * null before that.
     */
    @BindView(R.id.m_recylcview)
    RecyclerView mRecylcview;
    @BindView(R.id.m_sarrefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Next page number to request. refresh sets it to 1, and each successful load adds one,
     * including an empty page. For example, after initdata shows a preloaded first page, mPage is
     * 2, so loadmore asks for pageNum 2.
     */
    int mPage = 1;

    ActionTitle title;
    Action2 action2;
    Action2Adapter action2Adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes on the layout's root view are not applied.
        View view = inflater.inflate(R.layout.ystar_frament_action2, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setLister() {
        // The activity is the lifecycle owner, so updates keep arriving for as long as the
        // activity is active, independent of this fragment's own lifecycle.
        model.modelMutableLiveData.observe(getActivity(), new Observer<ActionModel>() {
            @Override
            public void onChanged(ActionModel actionModel) {
                initdata(actionModel);
            }
        });
    }

    @Override
    protected void onEventMessage(VoteEventBean eventBean) {
        // Codes 1 and 2 differ only in the extra argument 2 passed to setListDosuc. Position -1
        // targets the user's own work instead of a list row, and any other code is ignored.
        if (eventBean.getCode() == 1) {
            int p = eventBean.getPosition();
            if (p == -1) {
                mPresenter.setMyWork(model);
            } else {
                mPresenter.setListDosuc(model, action2Adapter, p);
            }
        } else if (eventBean.getCode() == 2) {
            int p = eventBean.getPosition();
            if (p == -1) {
                mPresenter.setMyWork(model);
            } else {
                mPresenter.setListDosuc(model, action2Adapter, p, 2);
            }
        }
    }

    private void initdata(ActionModel actionModel) {
        if (isfis) {
            try {
                // Any failure in this block goes to the catch below and shows a toast, for example
                // when getAppActivityVo is null or activityPatterns is not an integer. The last
                // argument is true only when allUserSurplusVote is null.
                action2Adapter=new Action2Adapter(Integer.valueOf( actionModel.getAppActivityVo().getActivityPatterns()), actionModel.getAppActivityVo().getShowPollingNumber(), actionModel.getAppActivityVo().getAllUserSurplusVote() == null);
                RecyclerviewUtils.initVERTICAL(mActivity, action2Adapter, mRecylcview, 0, "暂无参加作品");
                mRecylcview.setNestedScrollingEnabled(true);
                // Registers this fragment as the pager, so pull-to-refresh and load-more call
                // refresh and loadmore.
                RecyclerviewUtils.setRLister(mSmartRefreshLayout, this);
                RecyclerviewUtils.setadapterChildItemClickLister(action2Adapter, this::adapterOnChildClickItem);
                RecyclerviewUtils.setadapterItemClickLister(action2Adapter, this::adapterOnClickItem);
                // Must run after action2Adapter exists, because addHeadview attaches the header to
                // it.
                addHeadview(actionModel);
                // A non-empty preloaded list counts as page 1, so mPage moves to 2 and the next
                // loadmore continues from there.
                if (model.modelMutableLiveData.getValue().getAppVoteOptionList()!=null&&model.modelMutableLiveData.getValue().getAppVoteOptionList().size()>0) {
                    mPage++;
                    action2Adapter.setNewData(actionModel.getAppVoteOptionList());
                    RecyclerviewUtils.loadSuc(mSmartRefreshLayout, true, null);
                } else {
                    RecyclerviewUtils.loadCompelte(mSmartRefreshLayout, true, null);
                }
            } catch (Exception e) {
                MyToastUtil.showCenter("无效活动！！！");
            }

        } else {
            // Later model updates reuse the header views built by addHeadview instead of
            // rebuilding the list.
            action2.notifydata();
            title.notifydata();
        }

    }

    @Override
    protected void addHeadview(ActionModel actionModel) {
        super.addHeadview(actionModel);
        title = new ActionTitle(getActivity());
        title.setActionTitleLister(this);
        List<View> listview = new ArrayList<>();
        action2 = new Action2(getActivity());
        action2.setAction1ClickLister(this);
        listview.add(action2.initview());
        title.addView(listview);
        action2Adapter.addHeaderView(title);
    }

    @Override
    public void onDetailClick(ActionModel actionModel) {
        if (model.modelMutableLiveData.getValue()==null){
           ToastUtils.showShort("空");
            return;
        }
        // Rule type 0 opens a web page with the rule's name and value. Any other type uses
        // ruleValue as a numeric "aid" extra, so a non-numeric value makes parseLong throw.
        if (model.modelMutableLiveData.getValue().getAppActivityVo().getRuleType() == 0) {
            WebviewCommonActivity.startActivitiy(getActivity(), model.modelMutableLiveData.getValue().getAppActivityVo().getRuleName(), model.modelMutableLiveData.getValue().getAppActivityVo().getRuleValue());
        } else {
            //                规则详情跳转，按稿件类别（1视频2音频，其余图集）
            Intent lanmuintent = null;
            if (model.modelMutableLiveData.getValue().getAppActivityVo().getRuleObjectType() == 1) {
                lanmuintent = new Intent(getActivity(), LanmuDetailVActivity.class);
            } else if (model.modelMutableLiveData.getValue().getAppActivityVo().getRuleObjectType() == 2) {
                lanmuintent = new Intent(getActivity(), LanmuDetailAActivity.class);
            } else {
                lanmuintent = new Intent(getActivity(), LanmuDetailPicActivity.class);
            }
            lanmuintent.putExtra("aid", Long.parseLong(model.modelMutableLiveData.getValue().getAppActivityVo().getRuleValue()));
            getActivity().startActivity(lanmuintent);
        }
    }

    @Override
    public void times(int clocktype, long time) {
        // Ticks can arrive before initdata creates the adapter, so they are dropped until then.
        if (action2Adapter != null) {
            // Clock type 1 becomes type 3 when the activity's remaining vote count is known and
            // has run out. For example, clocktype 1 with 0 votes left gives setType(3), while a
            // null count gives setType(1).
            if (clocktype == 1 && model.modelMutableLiveData.getValue().getAppActivityVo().getAllUserSurplusVote()!=null&& model.modelMutableLiveData.getValue().getAppActivityVo().getAllUserSurplusVote() <= 0) {
                action2Adapter.setType(3);
            } else {
                action2Adapter.setType(clocktype);
            }
        }
    }

    @Override
    public void checkRb(int checkid, ActionModel actionModel) {
        // The checked id is not used here, because getList reads the sort order from
        // model.morderbyType.
        refresh();
    }

    @Override
    public void search(ActionModel actionModelm, String key) {
        // The key argument is not sent; getList takes the keyword from model.keyword.
        refresh();
        KeyboardUtils.hideSoftInput(mActivity);
    }

    private void getList() {
        // Builds the query with the activity id, mPage and a page size of 10. name and sortType
        // are added only when set, so an empty keyword or a null sort leaves them out.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", model.modelMutableLiveData.getValue().getAppActivityVo().getId());
        map.put("pageNum", mPage);
        map.put("pageSize", 10);
        if (!TextUtils.isEmpty(model.keyword.getValue())) {
            map.put("name", model.keyword.getValue());
        }
        if (model.morderbyType.getValue() != null) {
            map.put("sortType", model.morderbyType.getValue());
        }
        mPresenter.getList((RxFragmentActivity) getActivity(), map);
    }


    @Override
    public void refresh() {
        mPage = 1;
        showLoading();
        getList();
    }

    @Override
    public void loadmore() {
        getList();
    }

    @Override
    public void getSuc(ActionModel actionModel, boolean isfitst) {
        dismissLoading();
        mPage++;
        // A first-page result replaces the rows even when it is empty or null, which clears
        // earlier results. Later pages are appended only when non-empty.
        if (isfitst) {
            if (actionModel.getAppVoteOptionList()!=null&&actionModel.getAppVoteOptionList().size() > 0) {
                action2Adapter.setNewData(actionModel.getAppVoteOptionList());
                RecyclerviewUtils.loadSuc(mSmartRefreshLayout, isfitst, null);
            } else {
                action2Adapter.setNewData(actionModel.getAppVoteOptionList());
                RecyclerviewUtils.loadCompelte(mSmartRefreshLayout, isfitst, null);
            }
        } else {
            if (actionModel.getAppVoteOptionList()!=null&&actionModel.getAppVoteOptionList().size() > 0) {
                RecyclerviewUtils.loadSuc(mSmartRefreshLayout, isfitst, null);
                action2Adapter.addData(actionModel.getAppVoteOptionList());
                action2Adapter.notifyDataSetChanged();
            } else {
                RecyclerviewUtils.loadCompelte(mSmartRefreshLayout, isfitst, null);
            }
        }
    }

    @Override
    public void onFailer(String mess, boolean isfirst) {
        dismissLoading();
        RecyclerviewUtils.refreshFailer(mSmartRefreshLayout, isfirst, null);
    }

    @Override
    public void adapterOnChildClickItem(BaseQuickAdapter adapter, View view, int position) {
        // The share button only shows a "coming soon" toast. The vote button hands the adapter,
        // position and clicked view to the presenter.
        if (view.getId() == R.id.btn_share) {
            //推广
            ToastUtils.showShort("敬请期待");
        } else if (view.getId() == R.id.btn_ticket) {
            //投票
            mPresenter.doTicketforList((RxFragmentActivity) getActivity(), model, adapter, position, view);
        }
    }

    @Override
    public void adapterOnClickItem(BaseQuickAdapter adapter, View view, int position) {
        ActionModel.AppVoteOptionListBean bean = (ActionModel.AppVoteOptionListBean) adapter.getItem(position);
        // Options with isDetails 0 have no detail screen, so the click does nothing.
        if (bean.getIsDetails() == 0) {
            return;
        }
        // The option's remaining votes and the activity's remaining total are each passed as a
        // one-element list, together with the position, both time-unit values and the start/end
        // flag.
        ArrayList<Integer> userSurplusVoteNuminit = new ArrayList<>();
        userSurplusVoteNuminit.add(bean.getUserSurplusVoteNum());
        ArrayList<Integer> allallSurplusVoteNum = new ArrayList<>();
        allallSurplusVoteNum.add(model.modelMutableLiveData.getValue().getAppActivityVo().getAllUserSurplusVote());//活动剩余总票数
        ActivityOptionActivity.startActivity(mActivity, bean.getId(), userSurplusVoteNuminit, allallSurplusVoteNum, position, model.modelMutableLiveData.getValue().getAppActivityVo().getTimeNumTimeUnits(), bean.getTimeNumTimeUnits(), model.modelMutableLiveData.getValue().getAppActivityVo().getIsStartEnd());
    }
}
