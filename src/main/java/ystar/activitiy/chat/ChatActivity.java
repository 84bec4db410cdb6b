/*
 * Hosts a one-to-one chat screen. Static launchers pack the ids and the course name into the
 * Intent, and onCreate copies them into an activity-scoped ChatInitModel. That model is handed,
 * together with the activity and the keyboard, to the embedded chat view, which drives the socket
 * flow from there. A loading indicator stays up until the model reports an error, a login result
 * or a true issuc value. If no socket manager exists yet, the presenter fetches socket settings;
 * getWebScoketSuc then passes the port on, and onDestroy stops and exits that socket controller.
 */
package ystar.activitiy.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.base.TitleBarActivity;
import com.deao.ystar.lib_socket.YstarSocketManger;

import ystar.activitiy.actionact.ActionModel;
import ystar.utils.MyImgUtils;

public class ChatActivity extends TitleBarActivity<ChatContract.View, ChatPresenter> implements ChatContract.View {
    @BindView(R.id.messagekey)
    MessageKeyBoad messagekey;
    @BindView(R.id.m_chalist)
    ChatFrament chatFrament;
    ChatInitModel chatInitModel;


    /**
     * 单聊界面
     */
    public static void startActivitiy(FragmentActivity activity, String roomid, String Tid, String Pid, String Cid, String courseName) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("roomid", roomid);
        intent.putExtra("tid", Tid);
        intent.putExtra("pid", Pid);
        intent.putExtra("cid", Cid);
        intent.putExtra("courssename", courseName);
        intent.putExtra("iscreate", false);
        ActivityUtils.startActivity(intent);


    }


    /**
     * 单聊界面
     */
    public static void startActivitiy(FragmentActivity activity, String Tid, String Pid, String Cid, String courseName) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("tid", Tid);
        intent.putExtra("pid", Pid);
        intent.putExtra("cid", Cid);
        intent.putExtra("courssename", courseName);
        intent.putExtra("iscreate", true);
        ActivityUtils.startActivity(intent);
    }

    public static String identifier = "PMessageChatRoom";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the identifier is already set while the base class's
        // onCreate runs.
        setIdentifier(identifier);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("courssename"));
        mRightIv.setVisibility(View.VISIBLE);
        mRightIv.setPadding(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
        MyImgUtils.load(mActivity, R.mipmap.icon_chat_more, mRightIv);
        // The same instance is passed to the chat view below, so the activity and the view read
        // and write one shared state.
        chatInitModel = new ViewModelProvider(mActivity).get(ChatInitModel.class);
        setLister();
        messagekey.setAppCompatActivity(mActivity);
        boolean aBoolean = getIntent().getBooleanExtra("iscreate", false);
        chatInitModel.setIscreate(aBoolean);
        chatInitModel.setTid(getIntent().getStringExtra("tid"));
        chatInitModel.setPid(getIntent().getStringExtra("pid"));
        chatInitModel.setCid(getIntent().getStringExtra("cid"));
        // Only an existing room has an id at launch; for a new chat roomid stays unset until
        // login.
        if (!aBoolean) {
            chatInitModel.setRoomid(getIntent().getStringExtra("roomid"));
        }

        showLoading();
        chatFrament.setComponentActivity(mActivity, chatInitModel,messagekey);
        // Socket settings are requested only when there is no socket manager or no websocket
        // manager; otherwise no request is made here.
        if (YstarSocketManger.getInstance() == null || YstarSocketManger.getInstance().getWebSocketManager() == null) {
            mPresenter.getsocket(mActivity);
        }
    }

    private void setLister() {
        chatInitModel.errormsg.observe(mActivity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissLoading();
            }
        });
        chatInitModel.isloginSuc.observe(mActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                dismissLoading();
            }
        });
        // Unlike the other two observers, this one dismisses loading only on true; a false value
        // leaves the indicator shown.
        chatInitModel.issuc.observe(mActivity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    dismissLoading();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The socket controller belongs to the chat view's controller; it is stopped and then
        // exited when the screen is destroyed.
        chatFrament.chatCtroller.chatSocketController.stopSocket();
        chatFrament.chatCtroller.chatSocketController.exit();
    }

    @Override
    public void getSuc(ActionModel actionModel, boolean isfitst) {

    }

    @Override
    public void onFailer(String msg, boolean isFirst) {

    }

    @Override
    public void getWebScoketSuc(WebSockModel models) {
        // Only the port from the fetched settings is used to start the socket connection.
        chatFrament.chatCtroller.chatSocketController.initSekot(models.getWebsocketport());
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_chat;
    }
}
