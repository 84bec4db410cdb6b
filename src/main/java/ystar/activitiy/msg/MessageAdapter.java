/*
 * Binds each MessageModel to the app_item_message row: title, time and HTML-rendered content, with
 * two clickable areas that the activity's child-click handler tells apart by id.
 */
package ystar.activitiy.msg;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;

public class MessageAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.app_item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageModel item) {
        // Both ids must be registered here, or adapterOnChildClickItem in MessageAct never
        // receives their clicks.
        helper.addOnClickListener(R.id.lin_content).addOnClickListener(R.id.lin_meun);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, Html.fromHtml(item.getContent()))
                .setText(R.id.tv_time, item.getCreateTime());
    }
}
