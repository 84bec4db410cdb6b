/*
 * Shows the user's message list and keeps it current. The presenter fetches the list over HTTP and
 * returns it through the view callbacks, which fill InfoAdapter and update the title count.
 * onCreate asks the presenter for a socket address; when it arrives, InfoController opens the
 * socket and posts incoming messages into the shared InfoViewMOdel LiveData. The observer set here
 * reloads the list when a message has code 200 and the screen is in front. Tapping a row opens a
 * chat or a message category screen, and its menu area deletes the row.
 */
package ystar.activitiy.infomation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import ystar.activitiy.chat.ChatActivity;
import ystar.activitiy.chat.MessageData;
import ystar.activitiy.chat.WebSockModel;
import ystar.activitiy.msg.MessageAct;
import ystar.i_interfaces.IbasePagerView;
import ystar.utils.ClickUtils;
import ystar.utils.RecyclerviewUtils;

//消息界面
public class InfoActivity extends TitleBarActivity<InfoContract.View,InfoPresenter> implements IbasePagerView,InfoContract.View, RecyclerviewUtils.AdapterItemChildClickLister {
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
    InfoAdapter adapter;

    /**
     * Set in onPause and cleared in onResume. Socket messages that arrive while paused cause no
     * reload, and the reload in onResume covers them instead.
     */
    boolean isonpause = false;
    InfoViewMOdel viewMOdel;
    public InfoController infoController;
    String identifier = "PMessageList";

    public static void startActivitiy(FragmentActivity context) {
        Intent intent = new Intent(context, InfoActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the identifier is already set when the base
        // activity's onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields; every later step that touches mRecyclerview,
        // mSmartrefreshlayout or rlEmpty needs this to have run.
        ButterKnife.bind(this);
        setTitle("消息");
        setrighttitlte();
        // Scoped to mActivity, and the same instance is handed to InfoController below, which is
        // how parsed socket messages reach the observer registered in setLister.
        viewMOdel = new ViewModelProvider(mActivity).get(InfoViewMOdel.class);
        initRecyclerview();
        // Load-more stays off because loadmore() is empty and getSuc always replaces the whole
        // list.
        mSmartrefreshlayout.setEnableLoadMore(false);
        setLister();
        showLoading();

        // Must exist before the socket address comes back, because getWebScoketSuc calls
        // infoController.startSocket. onResume, which follows onCreate, also uses it.
        infoController = new InfoController(mActivity,viewMOdel);
        mPresenter.initSocket(mActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.a("onResumeonResume");
        // Adds the controller to the socket manager's callbacks on every resume, including the
        // first one right after onCreate.
        infoController.registerCallback();
        isonpause = false;
        // Fetches the list again each time the screen returns to the foreground, for example after
        // coming back from ChatActivity or MessageAct.
        mPresenter.getInfoList(mActivity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isonpause = true;
    }

    private void setLister() {
        viewMOdel.messageDataMutableLiveData.observe(mActivity, new Observer<MessageData>() {
            @Override
            public void onChanged(MessageData messageData) {
                KLog.a("isonpause"+isonpause);
                // gson2Object in InfoController returns null when socket text cannot be parsed, so
                // such messages end here.
                if (messageData == null){
                    return;
                }
                // Only a codeId of 200 while not paused triggers a reload; any other code is
                // ignored.
                if (!isonpause && messageData.getCodeId() == 200L){
                    mPresenter.getInfoList(mActivity);
                }

            }
        });
    }

    private void setrighttitlte(){
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setHeight(ConvertUtils.dp2px(24));
        mRightText.setPadding(ConvertUtils.dp2px(7),0,ConvertUtils.dp2px(7),0);
        mRightText.setGravity(Gravity.CENTER);
        mRightText.setBackgroundResource(R.drawable.dw_r12_grayf6);
        mRightText.setTextSize(12);
        // Bounds are set by hand because setCompoundDrawables draws nothing for a drawable with
        // empty bounds, unlike the WithIntrinsicBounds variant.
        Drawable drawable = ResourceUtils.getDrawable(R.mipmap.icon_infomation_clear);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
        mRightText.setCompoundDrawables(drawable,null,null,null);
        mRightText.setCompoundDrawablePadding(ConvertUtils.dp2px(6));
        mRightText.setText("全部标记为已读");
        // The tap calls the presenter's clear, which marks everything read and then reloads the
        // list on success.
        ClickUtils.SetOne(mRightText, new ClickUtils.CallBack() {
            @Override
            public void onclick() {
                mPresenter.clear(mActivity);
            }
        });
    }

    private void initRecyclerview() {
        adapter = new InfoAdapter();
        RecyclerviewUtils.initVERTICAL(mActivity,adapter,mRecyclerview,1);
        // The refresh layout gets this activity as its listener; refresh() below re-fetches the
        // whole list.
        RecyclerviewUtils.setRLister(mSmartrefreshlayout,this);
        RecyclerviewUtils.setadapterChildItemClickLister(adapter,this::adapterOnChildClickItem);

    }

    @Override
    public void refresh() {
        mPresenter.getInfoList(mActivity);
    }

    @Override
    public void loadmore() {

    }

    @Override
    public void getSuc(InfoMationModel data) {
        KLog.a("data"+"======"+data.getChattingListVoList().size());
        // Builds the title from the total: a total of 5 gives "消息(5)", and zero or a negative
        // total shows plain "消息".
        if (data.getTotal() <= 0){
            setTitle("消息");
        }else {
            setTitle("消息"+"("+data.getTotal()+")");
        }

        dismissLoading();
        adapter.setNewData(data.getChattingListVoList());
        // Ends the refresh and passes rlEmpty to the helper so it can handle the empty state.
        RecyclerviewUtils.loadSucNoLoadMore(mSmartrefreshlayout,true,rlEmpty);
    }

    @Override
    public void onFailer(String msg) {
        dismissLoading();
        // The presenter routes both list failures and socket-address failures here, so msg is not
        // used to tell them apart.
        RecyclerviewUtils.loadCompelte(mSmartrefreshlayout,true,rlEmpty);
    }

    @Override
    public void deletedSuc(int position) {
        // position is the index captured when the delete was tapped; the presenter passes it back
        // unchanged after the server confirms.
        adapter.remove(position);
    }

    @Override
    public void getWebScoketSuc(WebSockModel webSockModel) {
        infoController.startSocket(webSockModel.getWebsocketport());
    }

    @Override
    public void adapterOnChildClickItem(BaseQuickAdapter adapter, View view, int position) {
        InfoMationModel.ChattingListVoListBean item = (InfoMationModel.ChattingListVoListBean) adapter.getItem(position);
        // lin_meun is the delete area and lin_content opens the entry; InfoAdapter registers
        // exactly these two ids as child clicks.
        if (view.getId() == R.id.lin_meun) {
            mPresenter.deleted(mActivity,item.getChattingListId(),position);
        }else if (view.getId() == R.id.lin_content) {
            // Type 1 opens a chat, passing the master id as a string plus the other party and
            // course ids.
            if (item.getMsgType() == 1) {
                ChatActivity.startActivitiy(mActivity,String.valueOf(item.getChattingMasterId()),
                        item.getAnotherId(),item.getCourseId(),item.getCourseSectionId(),item.getCourseName());
            }else {
                // Types 2 to 4 set the static MessageAct.identifier before starting MessageAct.
                // Any other type starts it with whatever identifier was left from before.
                if (item.getMsgType() == 2){
                    MessageAct.identifier =  "PAnnouncements";
                }else if (item.getMsgType() == 3){
                    MessageAct.identifier =  "PSystemMessage";
                }else if (item.getMsgType() == 4){
                    MessageAct.identifier =  "PInternshipMessage";
                }
                MessageAct.startActivitiy(mActivity,item.getMsgType());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the socket and stops the ping timer started by startSocket.
        infoController.stopSocket();
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_info;
    }
}
