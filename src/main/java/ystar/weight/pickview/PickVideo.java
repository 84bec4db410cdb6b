/*
 * Single video picker laid out as a 16:9 or 9:16 box. setmActivity must run first: it stores the
 * activity and computes the box size. A tap on the empty box opens the video picker and keeps the
 * first result, showing its cover with a play icon. A tap on a filled box plays the video through
 * PictureSelector, and the delete icon returns the view to the empty state.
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

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cr.nxjyz_android.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.socks.library.KLog;

import java.util.List;

import ystar.utils.ClickUtils;
import ystar.utils.MyImgUtils;
import ystar.utils.PictureSelectorUtils;

public class PickVideo extends LinearLayout {
    View llRootview;
    ImageView iv_delte;
    RoundedImageView iv_cover;
    ImageView iv_add_cover;
    ImageView iv_palyvidep;
    RelativeLayout btn_add;
    Context mContext;
    FragmentActivity mActivity;

    /**
     * Both stay zero until setmActivity runs, so onMeasure gives the view zero height before then.
     */
    int wid;
    int hei;

    /**
     * Picks the orientation that setmActivity uses to size the box.
     */
    boolean vertical = false;

    public PickVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        KLog.a("hei" + hei);
        // Height is forced to hei, whatever the parent asks for.
        setMeasuredDimension(widthMeasureSpec, hei);
    }

    private void init(Context context) {
        mContext = context;
        llRootview = LayoutInflater.from(context).inflate(R.layout.view_item_video, this, true);
        btn_add = llRootview.findViewById(R.id.rl_cover);
        iv_delte = llRootview.findViewById(R.id.iv_delte);
        iv_palyvidep = llRootview.findViewById(R.id.iv_palyvidep);
        iv_cover = llRootview.findViewById(R.id.iv_conver);
        iv_add_cover = llRootview.findViewById(R.id.iv_add_cover);
        setLister();
    }

    private void setLister() {
        // Opens the picker when nothing is chosen, and plays the video otherwise.
        ClickUtils.SetOne(btn_add, () -> {
            if (localMedia == null) {
                seletecdCover();
            } else {
                goScanVideo();
            }

        });

        // Hides the cover and the play icon entirely rather than loading a placeholder, leaving
        // only the add icon.
        ClickUtils.SetOne(iv_delte, () -> {
            localMedia = null;
            iv_palyvidep.setVisibility(GONE);
            iv_cover.setVisibility(GONE);
            iv_delte.setVisibility(GONE);
            iv_add_cover.setVisibility(VISIBLE);

        });
    }

    /**
     * 选择视频
     */
    private void seletecdCover() {
        if (mActivity == null) {
            ToastUtils.showShort("please init mActivity first!!");
            return;
        }

        PictureSelectorUtils.PickerVideo(mActivity, new PictureSelectorUtils.PictureSelectorLister() {
            @Override
            public void onResult(List<LocalMedia> selectList) {
                initdata(selectList);
            }
        });
    }


    /**
     * Integer arithmetic truncates. Landscape on a 1080-pixel-wide screen with padding 60 gives
     * wid 1020 and hei 573. Portrait gives hei 1080 and wid 607, and ignores the padding.
     */
    public void setmActivity(FragmentActivity mActivity, boolean vertical, int padding) {
        this.vertical = vertical;
        this.mActivity = mActivity;
        if (!vertical) {
            wid = ScreenUtils.getScreenWidth();
            wid = wid - padding;
            hei = wid * 9 / 16;
        } else {
            hei = ScreenUtils.getScreenWidth();
            wid = hei * 9 / 16;
            KLog.a("hei" + hei);

        }
        LinearLayout.LayoutParams layoutParams = (LayoutParams) btn_add.getLayoutParams();
        layoutParams.width = wid;
        layoutParams.height = hei;
        btn_add.setLayoutParams(layoutParams);
        // Loads the placeholder background into the cover view.
        MyImgUtils.load(mContext, R.drawable.bg_f0f0f0_4dp, iv_cover);
        invalidate();
    }

    private void goScanVideo() {
        // Opens the stored video in PictureSelector's external player, using the activity given to
        // setmActivity.
        PictureSelector.create(mActivity).externalPictureVideo(PictureSelectorUtils.getIvUri(localMedia));
    }


    private void initdata(List<LocalMedia> selectList) {
        // Only the first item counts. Null or empty results, or a null first item, change nothing.
        if (selectList != null && selectList.size() > 0) {
            LocalMedia fileInfo = selectList.get(0);
            if (fileInfo == null) {
                return;
            }
            iv_add_cover.setVisibility(View.GONE);
            iv_cover.setVisibility(View.VISIBLE);
            iv_delte.setVisibility(View.VISIBLE);
            iv_palyvidep.setVisibility(View.VISIBLE);
            localMedia = fileInfo;
            // The cover image comes from the video's path via getIvUri.
            MyImgUtils.load(mActivity, PictureSelectorUtils.getIvUri(fileInfo), iv_cover);
        }
    }

    LocalMedia localMedia;

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

}
