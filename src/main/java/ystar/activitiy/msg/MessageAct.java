/*
 * Shows one type of student message as a paged list with pull-to-refresh and load-more. onCreate
 * reads the type, sets the title and wires the list, and each refresh or loadmore asks
 * MsgPresenter for a page. The presenter answers through getSuc, getcompelte or onFailer, and all
 * three share mPage with the request methods. Child clicks either delete a row through the
 * presenter, which calls back deletedSuc, or open the detail screen. Both onCreate and onResume
 * call refresh, so the first page is fetched again on every return to this screen.
 */
package ystar.activitiy.msg;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.MsgDetailActivity;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import ystar.i_interfaces.IbasePagerView;
import ystar.utils.RecyclerviewUtils;

public class MessageAct extends TitleBarActivity<MsgContract.View, MsgPresenter> implements MsgContract.View, IbasePagerView, RecyclerviewUtils.AdapterItemChildClickLister {

    @BindView(R.id.m_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.m_smartrefreshlayout)
    SmartRefreshLayout mSmartrefreshlayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    MessageAdapter adapter;

    /**
     * Message type sent as msgType. The values 2, 3 and 4 each choose a title in onCreate; any
     * other value leaves the title unset but is still sent to the server.
     */
    int mtype = 2;
    int mPage = 1;//当前页

    /**
     * The caller's activity is only the context for the Intent; the type travels as the "type"
     * extra, which onCreate reads with 2 as the default.
     */
    public static void startActivitiy(FragmentActivity mActivity, int type) {
        Intent intent = new Intent(mActivity, MessageAct.class);
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On a first open, onCreate has already called refresh, so page 1 is requested twice; the
        // presenter's requests are bound to the PAUSE event.
        refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mtype = getIntent().getIntExtra("type", 2);
        if (mtype == 2) {
            setTitle("通知公告");
        } else if (mtype == 3) {
            setTitle("系统消息");
        } else if (mtype == 4) {
            setTitle("实习消息");
        }

        initRecyclerview();
        refresh();

    }


    /**
     * Sets up a vertical list with the adapter, makes this activity the refresh and load-more
     * listener of the refresh layout, and routes child clicks to adapterOnChildClickItem.
     */
    private void initRecyclerview() {
        adapter = new MessageAdapter();
        RecyclerviewUtils.initVERTICAL(mActivity, adapter, mRecyclerview, 0);
        RecyclerviewUtils.setRLister(mSmartrefreshlayout, this);
        RecyclerviewUtils.setadapterChildItemClickLister(adapter, this);
    }

    @Override
    public void refresh() {
        // Going back to page 1 makes the presenter report isFirst as true, so getSuc replaces the
        // adapter's data instead of appending to it.
        mPage = 1;
        mPresenter.getInfoList(mActivity, mPage, mtype);
    }

    @Override
    public void loadmore() {
        // Incremented before the request; onFailer rolls it back if the request fails, so the same
        // page is asked for again next time.
        mPage++;
        mPresenter.getInfoList(mActivity, mPage, mtype);
    }

    @Override
    public void adapterOnChildClickItem(BaseQuickAdapter adapter, View view, int position) {
        // The clickable ids lin_meun and lin_content are registered in MessageAdapter.convert. The
        // delete request carries the item id as a string and the row position, and deletedSuc
        // later removes that same position.
        MessageModel item = (MessageModel) adapter.getItem(position);
        if (view.getId() == R.id.lin_meun) {
            mPresenter.deletedInfo(mActivity, String.valueOf(item.getId()), position);
        } else if (view.getId() == R.id.lin_content) {
            MsgDetailActivity.startActivitiy(mActivity, item.getId());
        }

    }

    @Override
    public void getSuc(List<MessageModel> data, boolean isFirst) {
        // Page 1 replaces the list and hides the loading view. Later pages append, so after pages
        // 1 and 2 succeed the adapter holds page 1's items followed by page 2's items.
        RecyclerviewUtils.loadSuc(mSmartrefreshlayout, isFirst, rlEmpty);
        if (isFirst) {
            dismissLoading();
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
    }

    @Override
    public void getcompelte(List<MessageModel> data, boolean isFirst) {
        // Called when a page comes back null or empty; the adapter's data is left as it was.
        dismissLoading();
        RecyclerviewUtils.loadCompelte(mSmartrefreshlayout, isFirst, rlEmpty);

    }

    @Override
    public void onFailer(boolean isFirst) {
        // Undoes the increment done in loadmore. For example, a failed load of page 3 sets mPage
        // back to 2. A failed first page is not touched, because refresh sets it to 1 anyway.
        if (!isFirst && mPage > 1) {
            mPage--;
        }
        dismissLoading();
        RecyclerviewUtils.loadCompelte(mSmartrefreshlayout, isFirst, rlEmpty);
    }

    @Override
    public int getContentLayout() {
        return R.layout.app_activity_message;
    }

    /**
     * Static, so every instance shares it. onCreate hands it to the base class, and onDestroy sets
     * it to an empty string.
     */
    public static String identifier = "PAnnouncements";


    /**
     * The position is the one captured when the delete was clicked, and the row at that index is
     * removed.
     */
    @Override
    public void deletedSuc(int position) {
        if (adapter != null) {

            adapter.remove(position);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        identifier = "";
    }
}
