// Shadow of PictureSelector v2.7.3's PictureSelectionModel (served): the two constructors and the
// theme/setPictureStyle calls the served PictureSelector makes, the chain methods this app calls
// (same effect on PictureSelectionConfig as the served class), plus closeAndroidQChangeWH and
// closeAndroidQChangeVideoWH from older versions, which 2.7.3 has no setting for and are kept as
// no-ops. Must come before the served aar classes on the classpath.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.DoubleUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelectionConfig selectionConfig;
    private final PictureSelector selector;

    public PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        selectionConfig = PictureSelectionConfig.getCleanInstance();
        selectionConfig.chooseMode = chooseMode;
        initCustomCameraFeatures();
    }

    public PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        selectionConfig = PictureSelectionConfig.getCleanInstance();
        selectionConfig.camera = camera;
        selectionConfig.chooseMode = chooseMode;
        initCustomCameraFeatures();
    }

    private PictureSelectionModel initCustomCameraFeatures() {
        if (selectionConfig.chooseMode == PictureMimeType.ofImage()) {
            selectionConfig.buttonFeatures = 257;
        } else if (selectionConfig.chooseMode == PictureMimeType.ofVideo()) {
            selectionConfig.buttonFeatures = 258;
        } else if (selectionConfig.ofAllCameraType == PictureMimeType.ofImage()) {
            selectionConfig.buttonFeatures = 257;
        } else if (selectionConfig.ofAllCameraType == PictureMimeType.ofVideo()) {
            selectionConfig.buttonFeatures = 258;
        } else {
            selectionConfig.buttonFeatures = 259;
        }
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        selectionConfig.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
        if (style != null) {
            PictureSelectionConfig.style = style;
            if (!selectionConfig.isWeChatStyle) {
                selectionConfig.isWeChatStyle = style.isNewSelectStyle;
            }
        } else {
            PictureSelectionConfig.style = PictureParameterStyle.ofDefaultStyle();
        }
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int requestedOrientation) {
        selectionConfig.requestedOrientation = requestedOrientation;
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        if (PictureSelectionConfig.imageEngine != engine) {
            PictureSelectionConfig.imageEngine = engine;
        }
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        selectionConfig.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isUseCustomCamera(boolean isUseCustomCamera) {
        selectionConfig.isUseCustomCamera = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && isUseCustomCamera;
        return this;
    }

    public PictureSelectionModel setButtonFeatures(int buttonFeatures) {
        selectionConfig.buttonFeatures = buttonFeatures;
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        selectionConfig.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        selectionConfig.aspect_ratio_x = x;
        selectionConfig.aspect_ratio_y = y;
        return this;
    }

    public PictureSelectionModel isWithVideoImage(boolean isWithVideoImage) {
        selectionConfig.isWithVideoImage = selectionConfig.selectionMode != 1
                && selectionConfig.chooseMode == PictureMimeType.ofAll() && isWithVideoImage;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        selectionConfig.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        selectionConfig.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        selectionConfig.maxVideoSelectNum = selectionConfig.chooseMode == PictureMimeType.ofVideo() ? 0 : maxVideoSelectNum;
        return this;
    }

    public PictureSelectionModel minVideoSelectNum(int minVideoSelectNum) {
        selectionConfig.minVideoSelectNum = minVideoSelectNum;
        return this;
    }

    public PictureSelectionModel filterMaxFileSize(long fileKbSize) {
        selectionConfig.filterMaxFileSize = fileKbSize * 1024;
        return this;
    }

    public PictureSelectionModel isPageStrategy(boolean isPageStrategy) {
        selectionConfig.isPageStrategy = isPageStrategy;
        return this;
    }

    public PictureSelectionModel cropImageWideHigh(int cropWidth, int cropHeight) {
        selectionConfig.cropWidth = cropWidth;
        selectionConfig.cropHeight = cropHeight;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        selectionConfig.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel isCompress(boolean isCompress) {
        selectionConfig.isCompress = isCompress;
        return this;
    }

    public PictureSelectionModel compressQuality(int compressQuality) {
        selectionConfig.compressQuality = compressQuality;
        return this;
    }

    public PictureSelectionModel isReturnEmpty(boolean returnEmpty) {
        selectionConfig.returnEmpty = returnEmpty;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        selectionConfig.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        selectionConfig.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean enablePreview) {
        selectionConfig.enablePreview = enablePreview;
        return this;
    }

    public PictureSelectionModel isPreviewVideo(boolean enPreviewVideo) {
        selectionConfig.enPreviewVideo = enPreviewVideo;
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean isDragFrame) {
        selectionConfig.isDragFrame = isDragFrame;
        return this;
    }

    public PictureSelectionModel selectionData(List<LocalMedia> selectionData) {
        if (selectionConfig.selectionMode == 1 && selectionConfig.isSingleDirectReturn) {
            selectionConfig.selectionMedias = null;
        } else {
            selectionConfig.selectionMedias = selectionData;
        }
        return this;
    }

    /**
     * Older versions swapped width and height of rotated images on Android Q; 2.7.3 has no such
     * setting, so this changes nothing.
     */
    public PictureSelectionModel closeAndroidQChangeWH(boolean close) {
        return this;
    }

    /**
     * Same as closeAndroidQChangeWH, for videos: changes nothing in 2.7.3.
     */
    public PictureSelectionModel closeAndroidQChangeVideoWH(boolean close) {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        Activity activity = selector.getActivity();
        if (activity == null || selectionConfig == null) {
            return;
        }
        if (PictureSelectionConfig.imageEngine == null) {
            throw new NullPointerException("api imageEngine is null,Please implement ImageEngine");
        }
        PictureSelectionConfig.listener = new WeakReference<>(listener).get();
        selectionConfig.isCallbackMode = true;
        Intent intent;
        if (selectionConfig.camera && selectionConfig.isUseCustomCamera) {
            intent = new Intent(activity, PictureCustomCameraActivity.class);
        } else {
            intent = new Intent(activity, selectionConfig.camera ? PictureSelectorCameraEmptyActivity.class
                    : selectionConfig.isWeChatStyle ? PictureSelectorWeChatStyleActivity.class : PictureSelectorActivity.class);
        }
        Fragment fragment = selector.getFragment();
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
        PictureWindowAnimationStyle windowAnimationStyle = PictureSelectionConfig.windowAnimationStyle;
        activity.overridePendingTransition(windowAnimationStyle.activityEnterAnimation, R.anim.picture_anim_fade_in);
    }
}
