/*
 * Renders each chat-list entry as an item_text_infomiation_chat row, with its time, last content,
 * an unread badge, and a title and icon chosen by msgType. Clicks on the content and menu areas
 * are registered on each row and handled by InfoActivity's child-click listener.
 */
package ystar.activitiy.infomation;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.depends.widget.CircleImageView;
import com.cr.nxjyz_android.R;

import ystar.utils.MyImgUtils;

public class InfoAdapter extends BaseQuickAdapter<InfoMationModel.ChattingListVoListBean, BaseViewHolder> {

    public InfoAdapter() {
        super(R.layout.item_text_infomiation_chat);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoMationModel.ChattingListVoListBean item) {
        // Registering these ids is what lets InfoActivity.adapterOnChildClickItem receive taps on
        // the content and delete areas.
        helper.addOnClickListener(R.id.lin_content)
                .addOnClickListener(R.id.lin_meun);
        setheadicon(helper,item);
        // Appending "" turns the unread int into text, so 3 becomes "3".
        helper.setText(R.id.tv_unreadnums,item.getUnread()+"")
                .setText(R.id.tv_time,item.getCreateTimestamp())
                .setText(R.id.tv_content_last,item.getLastContent());
        // The badge is hidden for zero or negative counts and shown otherwise, because a recycled
        // row may still carry the previous item's visibility.
        if (item.getUnread()<=0){
            helper.getView(R.id.tv_unreadnums).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_unreadnums).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type 1 shows the course name and avatar, with the delete menu visible. Types 2 to 4 show a
     * fixed title and icon with the menu hidden, so they offer no delete. Any other type sets none
     * of these, and the row keeps what it last showed.
     */
    private void setheadicon(BaseViewHolder helper, InfoMationModel.ChattingListVoListBean item) {
        CircleImageView imageView = helper.getView(R.id.icon_head);
        LinearLayout lin_meun = helper.getView(R.id.lin_meun);
        if (item.getMsgType() ==1) {
            helper.setText(R.id.tv_title,item.getCourseName());
            MyImgUtils.loadhead(mContext, item.getAvatar(),  imageView);
            lin_meun.setVisibility(View.VISIBLE);
        }else if (item.getMsgType() == 2){
            helper.setText(R.id.tv_title,"通知公告");
            MyImgUtils.load(mContext, R.mipmap.icon_chatting_msg,  imageView);
            lin_meun.setVisibility(View.GONE);
        } else if (item.getMsgType() == 3){
            helper.setText(R.id.tv_title,"系统消息");
            MyImgUtils.load(mContext, R.mipmap.icon_chatting_systemsmg,  imageView);
            lin_meun.setVisibility(View.GONE);
        }else if (item.getMsgType() ==4){
            helper.setText(R.id.tv_title,"实习消息");
            MyImgUtils.load(mContext, R.mipmap.icon_chatting_systemsmg,  imageView);
            lin_meun.setVisibility(View.GONE);
        }
    }
}
