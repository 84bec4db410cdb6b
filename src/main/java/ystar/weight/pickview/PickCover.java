/*
 * Single cover-image picker. An empty box opens a cropping picker, a filled box opens a
 * full-screen preview, and the delete icon empties it again. The host must call setmActivity
 * first, which supplies the activity used for picking and image loading and sets the box and crop
 * size. The chosen LocalMedia is kept in localMedia, read through getLocalMedia, and can be preset
 * with setLocalMedia.
 */
package ystar.weight.pickview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.PhotoScanActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import ystar.utils.ClickUtils;
import ystar.utils.MyImgUtils;
import ystar.utils.PictureSelectorUtils;

public class PickCover extends LinearLayout {
    View llRootview;
    ImageView iv_delte;
    RoundedImageView iv_cover;
    ImageView iv_add_cover;
    RelativeLayout btn_add;
    Context mContext;
    FragmentActivity mActivity;

    /**
     * These are the defaults before setmActivity: crop width is the screen width and height is
     * 200dp. hei also fixes the measured height.
     */
    int wid = ScreenUtils.getScreenWidth();
    int hei = ConvertUtils.dp2px(200f);

    public PickCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured height is always hei, whatever height the parent asks for.
        setMeasuredDimension(widthMeasureSpec, hei);
    }

    private void init(Context context) {
        mContext = context;
        llRootview = LayoutInflater.from(context).inflate(R.layout.view_item_pickcover, this, true);
        btn_add = llRootview.findViewById(R.id.rl_cover);
        iv_delte = llRootview.findViewById(R.id.iv_delte);
        iv_cover = llRootview.findViewById(R.id.iv_conver);
        iv_add_cover = llRootview.findViewById(R.id.iv_add_cover);
        setLister();
    }

    private void setLister() {
        // Whether a cover is set decides what a tap does: the picker when localMedia is null, the
        // preview otherwise.
        ClickUtils.SetOne(btn_add, () -> {
            if (localMedia == null) {
                seletecdCover();
            } else {
                goScanPic();
            }

        });
        // Clears the selection and shows the placeholder drawable in place of the image.
        ClickUtils.SetOne(iv_delte, () -> {
            localMedia = null;
            MyImgUtils.load(mActivity, R.drawable.bg_f0f0f0_4dp, iv_cover);
            iv_delte.setVisibility(GONE);
            iv_add_cover.setVisibility(VISIBLE);
        });
    }


    /**
     * 选择封面
     */
    private void seletecdCover() {
        // Without an activity the picker cannot start, so the tap only shows a toast.
        if (mActivity == null) {
            ToastUtils.showShort("please init mActivity first!!");
            return;
        }

        // Crops to wid by hei, the same values setmActivity uses to size the box.
        PictureSelectorUtils.PickerWithCrop(mActivity, wid, hei, new PictureSelectorUtils.PictureSelectorLister() {
            @Override
            public void onResult(List<LocalMedia> selectList) {
                initdata(selectList);
            }
        });
    }

    /**
     * 设置宿主Activity和封面尺寸
     */
    public void setmActivity(FragmentActivity mActivity, int wid, int hei) {
        // The same wid and hei drive the crop, the box layout params and, through hei, onMeasure.
        this.mActivity = mActivity;
        this.wid = wid;
        this.hei = hei;
        LinearLayout.LayoutParams layoutParams = (LayoutParams) btn_add.getLayoutParams();
        layoutParams.width = wid;
        layoutParams.height = hei;
        btn_add.setLayoutParams(layoutParams);
        invalidate();
    }


    /**
     * 预览
     */
    private void goScanPic() {
        ArrayList<String> list = new ArrayList<>();
        list.add(PictureSelectorUtils.getIvUri(localMedia));
        PhotoScanActivity.go(mContext, list, 0);
    }


    private void initdata(List<LocalMedia> selectList) {
        // Only the first picked item is kept. A null or empty list, or a null first item, leaves
        // the cover as it was.
        if (selectList != null && selectList.size() > 0) {
            LocalMedia fileInfo = selectList.get(0);
            if (fileInfo == null) {
                return;
            }
            iv_add_cover.setVisibility(View.GONE);
            iv_delte.setVisibility(View.VISIBLE);
            localMedia = fileInfo;
            MyImgUtils.load(mActivity, PictureSelectorUtils.getIvUri(fileInfo), iv_cover);
        }
    }


    LocalMedia localMedia;

    public LocalMedia getLocalMedia() {
        // Each call rewrites the stored item's mime type to "cover" unless it is "coverurl". The
        // same object is returned, not a copy.
        if (localMedia != null && !localMedia.getMimeType().equals("coverurl")) {
            localMedia.setMimeType("cover");
        }
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        // Shows the given item at once and switches to the filled state, loading through
        // mActivity.
        this.localMedia = localMedia;
        MyImgUtils.load(mActivity, PictureSelectorUtils.getIvUri(localMedia), iv_cover);
        iv_add_cover.setVisibility(View.GONE);
        iv_delte.setVisibility(View.VISIBLE);
    }

}
