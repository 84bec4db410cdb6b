/*
 * Binds the list of voting works into view_item_ticket_mywork rows through BaseQuickAdapter. Each
 * bind fills the cover, serial number, name, authors and vote count, and toggles the share button.
 * It styles the vote button from the adapter-wide phase in type, then overrides that when the item
 * has no votes left. Taps on the share and vote buttons are registered as child clicks, so the
 * host handles them through the adapter's child-click listener.
 */
package ystar.acitionsutls.action1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;

import ystar.activitiy.actionact.ActionModel;
import ystar.utils.MyAppUtils;
import ystar.utils.MyImgUtils;

public class Action1Adapter extends BaseQuickAdapter<ActionModel.AppActivityWorksVoListBean, BaseViewHolder> {

    public Action1Adapter() {
        super(R.layout.view_item_ticket_mywork);
    }
    /**
     * Adapter-wide switch for the share button; setShare rebinds every row.
     */
    boolean isShare = true;
    public void setShare(boolean share) {
        isShare = share;
        this.notifyDataSetChanged();
    }
    int ivtype =-1;
    /**
     * Takes effect only on the next bind, because no refresh is triggered here; the default of -1
     * gives the small cover.
     */
    public void setIvtype(int type){
//        0是大图 其他是小图
        this.ivtype = type;
    }
    int type =0;

    /**
     * Rebinds only when the phase actually changes, so repeated calls with the same value cause no
     * full refresh.
     */
    public void setType(int type) {
        if (type==this.type){
            return;
        }else {
            this.type = type;
        }
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionModel.AppActivityWorksVoListBean item) {
        helper.addOnClickListener(R.id.btn_share)
                .addOnClickListener(R.id.btn_ticket);
        setinfo(helper, item);
        showShare(helper, item);
        setStatus(helper, item);

    }


    private void setinfo(BaseViewHolder helper, ActionModel.AppActivityWorksVoListBean item) {

        ImageView iv_cover = helper.getView(R.id.iv_conver);
        MyImgUtils.load(mContext, item.getCoverUrl(), iv_cover);
        // ivtype 0 sets the cover height to 236dp and anything else to 90dp; both branches assign
        // it, so a recycled row never keeps the other height.
        if (ivtype==0){
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) iv_cover.getLayoutParams();
            ll.height = ConvertUtils.dp2px(236);
            iv_cover.setLayoutParams(ll);
        }else {
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) iv_cover.getLayoutParams();
            ll.height = ConvertUtils.dp2px(90);
            iv_cover.setLayoutParams(ll);
        }
        helper.setText(R.id.tv_no, String.format("%d号", item.getSerialNumber()))
                .setText(R.id.tv_name, item.getWorksName())
                .setText(R.id.tv_authername, item.getAuthorName())
                .setText(R.id.tv_all_nums, String.format("等%d人", getautherNums(item.getAuthorName())))
                .setText(R.id.tv_ticket_nums, "" + item.getShowPollingNumber());

        // This later assignment decides the final text of tv_all_nums: one author or fewer clears
        // it, otherwise it reads "等N人".
        if (MyAppUtils.getautherNums(item.getAuthorName()) <= 1) {
            helper.setText(R.id.tv_all_nums, "");
        } else {
            helper.setText(R.id.tv_all_nums, String.format("等%d人", MyAppUtils.getautherNums(item.getAuthorName())));
        }
    }

    private void showShare(BaseViewHolder helper, ActionModel.AppActivityWorksVoListBean item) {

        LinearLayout ll_sare = helper.getView(R.id.btn_share);

        if (isShare) {
            ll_sare.setVisibility(View.VISIBLE);
        } else {
            ll_sare.setVisibility(View.GONE);
        }
    }




    private void setStatus(BaseViewHolder helper, ActionModel.AppActivityWorksVoListBean item) {
        TextView btnTicket = helper.getView(R.id.btn_ticket);
        // Phase codes: 0 voting not started, 1 voting open, 2 ended, 3 votes used up. Only 1
        // explicitly enables the button.
        if (type==0){
            btnTicket.setText("投票即将开始");
            btnTicket.setEnabled(false);
            btnTicket.setTextColor(ColorUtils.getColor(R.color.gray_99));
            btnTicket.setBackgroundResource(R.drawable.dw_bg_grayf0_r5);
        }else if (type ==1){
            btnTicket.setText("投TA一票");
            btnTicket.setEnabled(true);
            btnTicket.setTextColor(ColorUtils.getColor(R.color.white));
            btnTicket.setBackgroundResource(R.drawable.dw_gradient_orrangeff80_r5);
        }else if(type ==2){
            btnTicket.setText("活动已结束");
            btnTicket.setTextColor(ColorUtils.getColor(R.color.gray_99));
            btnTicket.setBackgroundResource(R.drawable.dw_bg_grayf0_r5);
        }else if (type==3){
            btnTicket.setText("票数已投完");
            btnTicket.setEnabled(false);
            btnTicket.setTextColor(ColorUtils.getColor(R.color.gray_99));
            btnTicket.setBackgroundResource(R.drawable.dw_bg_grayf0_r5);
        }
        // The item's own remaining votes take precedence over the phase: with type 1 and
        // userSurplusVoteNum 0, the row still shows "票数已投完" and is disabled.
        if (item.getUserSurplusVoteNum()<=0){
            btnTicket.setText("票数已投完");
            btnTicket.setEnabled(false);
            btnTicket.setTextColor(ColorUtils.getColor(R.color.gray_99));
            btnTicket.setBackgroundResource(R.drawable.dw_bg_grayf0_r5);
        }
    }

    /**
     * Counts comma-separated names: "a,b,c" gives 3, and a string without commas gives 1.
     */
    private int getautherNums(String autherNums) {
        String[] arr = autherNums.split(",");
        return arr.length;
    }
}
