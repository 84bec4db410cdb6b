/*
 * Adapter for an activity's resource images. Each row inflates item_actiondetail, stretches its
 * iv_detail image to the screen width, and sets a height from the item's width-to-height ratio;
 * only after that does it load the item's URL into the view.
 */
package ystar.activitiy.actiondetail;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cr.nxjyz_android.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import ystar.activitiy.actionact.ActionModel;
import ystar.utils.MyImgUtils;

public class ImaAdapter extends BaseQuickAdapter<ActionModel.AppActivityVoBean.AppDynamicActivityResourceVoListBean, BaseViewHolder> {
    public ImaAdapter(List<ActionModel.AppActivityVoBean.AppDynamicActivityResourceVoListBean> appActivityVoBeanList) {
        super(R.layout.item_actiondetail, appActivityVoBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionModel.AppActivityVoBean.AppDynamicActivityResourceVoListBean item) {
        changesize(helper, item);
    }

    private void changesize(BaseViewHolder helper, ActionModel.AppActivityVoBean.AppDynamicActivityResourceVoListBean item) {
        // Width over height, rounded to two decimals, for example 1080/720 gives 1.50. A height of
        // 0 gives no ratio, so the image then wraps its own content height.
        BigDecimal height = new BigDecimal(item.getHeight());
        double s = height.signum() == 0 ? 0 : new BigDecimal(item.getWidth()).divide(height, 2, RoundingMode.HALF_UP).doubleValue();
        int screenWidth = ScreenUtils.getScreenWidth();
        ImageView imageView = helper.getView(R.id.iv_detail);
        // The view's existing layout params object is changed and then set back, so the view lays
        // itself out again with the new size.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = screenWidth;
        // Height is the screen width divided by the ratio, truncated to an int: a 1080-pixel-wide
        // screen and a ratio of 1.50 give 720.
        layoutParams.height = height.signum() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (screenWidth / s);
        imageView.setLayoutParams(layoutParams);
        MyImgUtils.load(mContext, item.getUrl(), imageView);
    }
}
