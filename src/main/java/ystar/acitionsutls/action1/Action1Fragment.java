/*
 * Shows an activity's list of entered works, with a header built from ActionTitle wrapping an
 * Action1 view, and pages through it with pull-to-refresh and load-more. setLister observes the
 * model's LiveData. The first value builds the adapter, the header and the initial list, and later
 * values only tell the header views to refresh. Refresh, load-more, filter and search all go
 * through getList, which builds a query from the model and asks ActionPresenter for a page. The
 * result returns in getSuc or onFailer, and mPage tracks the page number. Voting from the header
 * or from a list row is passed to the presenter.
 */
package ystar.acitionsutls.action1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.nxjyz_android.R;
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
import ystar.activitiy.actiondetail.ActionDetailActivity;
import ystar.i_interfaces.IbasePagerView;
import ystar.utils.RecyclerviewUtils;

public class Action1Fragment extends BaseActionFragment<ActionContract.View, ActionPresenter> implements Action1.Action1ClickLister, ActionTitle.ActionTitleLister, ActionContract.View, IbasePagerView, RecyclerviewUtils.AdapterItemChildClickLister {
    @BindView(R.id.m_recylcview)
    RecyclerView mRecylcview;
    @BindView(R.id.m_sarrefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    ActionTitle title;
    Action1 action1;
    Action1Adapter action1Adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ystar_frament_action1, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * When isfis is true, the whole screen is set up. Otherwise only action1 and title are
     * notified, which requires an earlier first pass, because those two fields are assigned only
     * in addHeadview.
     */
    private void initdata(ActionModel actionModel) {
        if (isfis) {
            action1Adapter = new Action1Adapter();
            action1Adapter.setIvtype(Integer.valueOf(model.modelMutableLiveData.getValue().getAppActivityVo().getActivityPatterns()));
            RecyclerviewUtils.initHroWithEmptyView(mActivity, 2, action1Adapter, mRecylcview, 10, "暂无参加作品");
            mRecylcview.setNestedScrollingEnabled(true);
            RecyclerviewUtils.setadapterChildItemClickLister(action1Adapter, this::adapterOnChildClickItem);
            RecyclerviewUtils.setRLister(mSmartRefreshLayout, this);
            /**
             * 添加顶部view
             */
            addHeadview(actionModel);
            // If the model already carries works, they become the first page and mPage is
            // advanced. Without them, the refresh layout is told loading is complete.
            if (model.modelMutableLiveData.getValue().getAppActivityWorksVoList() != null) {
                action1Adapter.setNewData(model.modelMutableLiveData.getValue().getAppActivityWorksVoList());
                mPage++;
                RecyclerviewUtils.loadSuc(mSmartRefreshLayout, true, null);
            } else {
                RecyclerviewUtils.loadCompelte(mSmartRefreshLayout, true, null);
            }
        } else {
            action1.notifydata();
            title.notifydata();
        }
    }

    @Override
    protected void setLister() {
        // The observer is bound to the host activity's lifecycle, so initdata runs for each new
        // ActionModel while that activity is alive.
        model.modelMutableLiveData.observe(getActivity(), new Observer<ActionModel>() {
            @Override
            public void onChanged(ActionModel actionModel) {
                initdata(actionModel);
            }
        });
    }

    @Override
    protected void onEventMessage(VoteEventBean event) {
        // Only events with code 1 are handled; their list position goes to the presenter together
        // with the model and adapter.
        if (event.getCode() == 1) {
            int position = event.getPosition();
            mPresenter.setListDosuc(model, action1Adapter, position);
        }
    }


    /**
     * 添加头部
     *
     * @param actionModel
     */
    @Override
    protected void addHeadview(ActionModel actionModel) {
        super.addHeadview(actionModel);
        // The Action1 view is wrapped in a list and added to ActionTitle, and that title becomes
        // the adapter's single header view.
        title = new ActionTitle(getActivity());
        title.setActionTitleLister(this);
        List<android.view.View> views = new ArrayList<>();
        action1 = new Action1(getActivity());
        action1.setAction1ClickLister(this);
        views.add(action1.initview());
        title.addView(views);
        action1Adapter.addHeaderView(title);
    }

    /**
     * 筛选作品，重新加载列表
     */
    @Override
    public void checkRb(int type, ActionModel asd) {
        // The type and model arguments are not used: getList reads the sort type and keyword from
        // model.morderbyType and model.keyword, and the list reloads from page 1.
        refresh();
    }

    @Override
    public void share(ActionModel asd) {
        ToastUtils.showShort("敬请期待");
    }

    /**
     * 参与投票
     *
     * @param asd
     */
    @Override
    public void doself(ActionModel asd) {
        // This dereferences the user's own work, so it must only be reached when
        // getMyAppActivityWorksVo() is non-null.
        mPresenter.doTicket((RxFragmentActivity) getActivity(), model, asd.getAppActivityVo().getActivityType(), asd.getAppActivityVo().getMyAppActivityWorksVo().getId());
    }

    @Override
    public void search(ActionModel actionModelm, String keywords) {
        refresh();
    }

    @Override
    public void onDetailClick(ActionModel asd) {
        ActionDetailActivity.startActivitiy(getActivity(), asd.getAppActivityVo());
    }

    @Override
    public void times(int type, long time) {
        // The null check covers calls that arrive before initdata has created the adapter.
        if (action1Adapter != null) {
            // The remaining votes override the requested type. For example, with
            // getAllUserSurplusVote() at 0 and type 1, the adapter gets type 3.
            if (model.modelMutableLiveData.getValue().getAppActivityVo().getAllUserSurplusVote()<=0){
                action1Adapter.setType(3);
            }else {
                action1Adapter.setType(type);
            }
        }
    }

    @Override
    public void refresh() {
        mPage = 1;
        getList();
    }

    @Override
    public void loadmore() {
        // The page number is incremented before the request and is rolled back in onFailer on failure.
        mPage++;
        getList();
    }

    @Override
    public void getSuc(ActionModel asd, boolean fist) {
        if (fist) {
            // On a first page, the data is always replaced, even by an empty or null list. A
            // non-empty list reports success and an empty one reports completion.
            if (asd.getAppActivityWorksVoList() != null && asd.getAppActivityWorksVoList().size() > 0) {
                action1Adapter.setNewData(asd.getAppActivityWorksVoList());
                RecyclerviewUtils.loadSuc(mSmartRefreshLayout, fist, null);
            } else {
                action1Adapter.setNewData(asd.getAppActivityWorksVoList());
                RecyclerviewUtils.loadCompelte(mSmartRefreshLayout, fist, null);
            }
        } else {
            // On later pages, rows are appended only when the page is non-empty. An empty page
            // only marks loading complete and leaves mPage where loadmore put it.
            if (asd.getAppActivityWorksVoList() != null && asd.getAppActivityWorksVoList().size() > 0) {
                RecyclerviewUtils.loadSuc(mSmartRefreshLayout, fist, null);
                action1Adapter.addData(asd.getAppActivityWorksVoList());
                action1Adapter.notifyDataSetChanged();

            } else {
                RecyclerviewUtils.loadCompelte(mSmartRefreshLayout, fist, null);
            }

        }
    }

    @Override
    public void onFailer(String mesg, boolean fist) {
        // Only load-more failures roll back the page. For example, mPage 3 failing becomes 2, so
        // the next loadmore asks for page 3 again, while a failed refresh keeps mPage at 1.
        if (!fist && mPage > 1) {
            mPage--;
        }
        RecyclerviewUtils.refreshFailer(mSmartRefreshLayout, fist, null);
    }

    private void getList() {
        HashMap map = new HashMap<>();
        // Each request asks for 10 items of page mPage. name is added only for a non-empty keyword
        // and sortType only for a non-null sort value, so both are otherwise left out.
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

    /**
     * adapter 里面 view 点击事件
     * 参与或者 分享
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void adapterOnChildClickItem(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_share) {
            ToastUtils.showShort("敬请期待");
        } else if (view.getId() == R.id.btn_ticket) {
            // The ticket button passes the adapter, position and clicked view to the presenter.
            // The share button only shows a toast.
            mPresenter.doTicketforList((RxFragmentActivity) getActivity(), model, adapter, position, view);
        }
    }
}
