/*
 * Shows a paged list of followed entries, loaded ten at a time through AttentionPresenter, with
 * pull-to-refresh and load-more. onCreate requests page 1. The presenter answers with exactly one
 * of three calls: getSuc when the page has rows, getcompelte when it has none, or onFailer on
 * error. Each call is told whether the response was for page 1. mPage is the only paging state:
 * refresh resets it to 1 and loadmore advances it. Tapping a row opens TeacherColumnActivity for
 * that item, and tapping its follow button hands the row to the presenter, which may remove it and
 * report the new count through deleted.
 */
package ystar.activitiy.attention;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.TeacherColumnActivity;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ystar.activitiy.model.AttentionModel;
import ystar.i_interfaces.IbasePagerView;
import ystar.utils.RecyclerviewUtils;

//我的关注
public class AttentionAct extends TitleBarActivity<AttentionContract.View, AttentionPresenter> implements AttentionContract.View
        , IbasePagerView {

    public static void startActivitiy(FragmentActivity activity) {
        ActivityUtils.startActivity(new Intent(activity, AttentionAct.class));
    }

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_atten_nums)
    TextView tv_atten_nums;
    @BindView(R.id.m_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.m_refereshlayout)
    SmartRefreshLayout mRefereshlayout;
    /**
     * Page last requested, starting at 1; page 1 replaces the list and later pages are appended to
     * it.
     */
    int mPage = 1;
    AttentionAdapter adapter;
    String identifier="PMineFocusOn";

    @Override
    public int getContentLayout() {
        return R.layout.activity_foucs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the identifier is already in place while the base class
        // runs its own creation steps.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Binding must happen before any @BindView field below is used, since those fields stay
        // null until then.
        ButterKnife.bind(this);
        setTitle("关注");
        mTitleBg.setBackgroundColor(ColorUtils.getColor(R.color.gray_fo));
        mShadowView.setVisibility(View.GONE);
        adapter = new AttentionAdapter();
        RecyclerviewUtils.initVERTICAL(mActivity, adapter, mRecyclerview, 0);
        RecyclerviewUtils.setRLister(mRefereshlayout, this);
        setLister();
        // The loading indicator is dismissed by getSuc, getcompelte or onFailer, whichever one the
        // first request reaches.
        showLoading();
        mPresenter.getattentionList(mActivity, mPage);
    }

    public void setLister() {
        RecyclerviewUtils.setadapterItemClickLister(adapter, new RecyclerviewUtils.AdapterOnClickItemLister() {
            @Override
            public void adapterOnClickItem(BaseQuickAdapter adapter, View view, int position) {
                AttentionModel.AppTeacherSpecialNumVoListBean item =
                        (AttentionModel.AppTeacherSpecialNumVoListBean) adapter.getItem(position);
                Intent intent = new Intent(mActivity, TeacherColumnActivity.class);
                intent.putExtra("tid", item.getId());
                startActivity(intent);
            }
        });
        RecyclerviewUtils.setadapterChildItemClickLister(adapter, new RecyclerviewUtils.AdapterItemChildClickLister() {
            @Override
            public void adapterOnChildClickItem(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow button reports here, because the adapter registers child clicks
                // for that view alone.
                if (view.getId() == R.id.btn_attention) {
                    mPresenter.attention(mActivity, adapter, view, position);
                }
            }
        });
    }

    @Override
    public void getSuc(AttentionModel data, boolean isFirst) {
        // For page 1 the list is replaced and the response total is shown; for later pages the
        // rows are appended to what is already loaded.
        RecyclerviewUtils.loadSuc(mRefereshlayout, isFirst, rlEmpty);
        if (isFirst) {
            tv_atten_nums.setText(data.getTotal() + "");
            dismissLoading();
            adapter.setNewData(data.getAppTeacherSpecialNumVoList());
        } else {
            adapter.addData(data.getAppTeacherSpecialNumVoList());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getcompelte(AttentionModel data, boolean isFirst) {
        // data can be null here, either when the response carried no body or when the presenter
        // calls this after the last row is deleted, so the count falls back to 0.
        if (isFirst) {
            if (data == null) {
                tv_atten_nums.setText("0");
            } else{
                tv_atten_nums.setText(data.getTotal() + "");
            }
        }
        dismissLoading();
        RecyclerviewUtils.loadCompelte(mRefereshlayout, isFirst, rlEmpty);
    }

    @Override
    public void onFailer(boolean isFirst) {
        // Only a failed load-more is rolled back; a failed page-1 request leaves mPage at 1.
        // Example: loadmore moves mPage from 2 to 3, the request fails, and mPage returns to 2.
        if (!isFirst && mPage > 1) {
            mPage--;
        }
        dismissLoading();
        RecyclerviewUtils.loadCompelte(mRefereshlayout, isFirst, rlEmpty);
    }

    @Override
    public void deleted(int count) {
        // count is the number of rows left in the adapter after a deletion, not a fresh total from
        // the server.
        tv_atten_nums.setText(count + "");
    }

    @Override
    public void refresh() {
        mPage = 1;
        mPresenter.getattentionList(mActivity, mPage);
    }

    @Override
    public void loadmore() {
        // mPage is incremented before the request; onFailer rolls it back if the request fails,
        // so the same page is requested again next time.
        mPage++;
        mPresenter.getattentionList(mActivity, mPage);
    }
}
