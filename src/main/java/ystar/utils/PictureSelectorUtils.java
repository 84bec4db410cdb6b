/*
 * Opens PictureSelector gallery or camera screens with different selection, crop and compression
 * settings, and forwards the picked LocalMedia list to the caller's PictureSelectorLister. The
 * result arrives asynchronously after the picker closes. Every onCancel is empty, so the listener
 * is never called when the user backs out. Several methods log the result as JSON before
 * forwarding it, and the multi-select pickers drop null results. getIvUri then chooses which file
 * path of a LocalMedia the caller should use.
 */
package ystar.utils;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.camera.CustomCameraType;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.socks.library.KLog;

import java.util.List;

public class PictureSelectorUtils {
    /**
     * 相册选择 （设定比例)
     * @param fragment
     * @param cropwid
     * @param crohei
     * @param pickerLister
     */
    public static void PickerWithCrop(FragmentActivity fragment, int cropwid, int crohei, PictureSelectorLister pickerLister) {
        // cropwid and crohei set both the crop output size and the frame ratio. With the frame not
        // draggable, the user can only move and zoom the image under a fixed frame.
        PictureSelector.create(fragment)

                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)
                .cropImageWideHigh(cropwid, crohei)
                .withAspectRatio(cropwid, crohei)//裁切比例
                .isDragFrame(false)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        // The whole result list is serialized to JSON for logging on every pick,
                        // before the caller sees it.
                        KLog.a(GsonUtils.toJson(result));
                        pickerLister.onResult(result);
                    }

                    // Left empty, so cancelling the picker gives the caller no callback at all.
                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * 相册单选
     * @param fragmentActivity
     * @param pickerLister
     */
    public static void PickerSingle(FragmentActivity fragmentActivity, PictureSelectorLister pickerLister ) {
        PictureSelector.create(fragmentActivity)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)//不拍照
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(false)
                .isDragFrame(false)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        KLog.a(GsonUtils.toJson(result));

                        pickerLister.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 相册拍照单选
     * @param fragmentActivity
     * @param pickerLister
     */
    public static void PickerSingleWithCamera(FragmentActivity fragmentActivity, PictureSelectorLister pickerLister) {
        PictureSelector.create(fragmentActivity)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(false)
                .isDragFrame(false)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        KLog.a(GsonUtils.toJson(result));

                        pickerLister.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
    public static void PickerSingleWithCameraAndCrop(FragmentActivity fragment, final PictureSelectorLister pickerLister) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isDragFrame(false)
                .isEnableCrop(true)//开启裁切
                .withAspectRatio(300,300)//裁切比例
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        KLog.a(GsonUtils.toJson(result));
                        pickerLister.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * 相册身份证单选+裁剪
     * @param fragment
     * @param pickerLister
     */
    public static void PickerSingleWithSFZCameraAndCrop(FragmentActivity fragment, final PictureSelectorLister pickerLister) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isDragFrame(false)
                .isEnableCrop(true)
                .withAspectRatio(300,190)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        KLog.a(GsonUtils.toJson(result));

                        pickerLister.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
    public static void PickerCamera(FragmentActivity fragmentActivity, PictureSelectorLister pickerLister) {
        // Opens the camera directly with no gallery and no image engine. The single captured photo
        // is returned as a one-item list.
        PictureSelector.create(fragmentActivity).openCamera(PictureMimeType.ofImage()).forResult(
                new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        KLog.a(GsonUtils.toJson(result));

                        pickerLister.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
    public static void PickerCameraWithCompress(FragmentActivity fragmentActivity, PictureSelectorLister pickerLister) {
        PictureSelector.create(fragmentActivity).openCamera(PictureMimeType.ofImage())
                .isCompress(true).compressQuality(80).forResult(
                new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        KLog.a(GsonUtils.toJson(result));
                        // Logs the same JSON again through android.util.Log, on top of the KLog
                        // call above.
                        android.util.Log.i("=====", "======camera+++" + GsonUtils.toJson(result));

                        pickerLister.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public static void PickerCameraWithCompress2(FragmentActivity fragmentActivity, PictureSelectorLister pickerLister) {
        PictureSelector.create(fragmentActivity).openCamera(PictureMimeType.ofImage())
                .isCompress(true)
                .isUseCustomCamera(true)
                .setButtonFeatures(CustomCameraType.BUTTON_STATE_ONLY_CAPTURE)
                .compressQuality(80).forResult(
                new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        KLog.a(GsonUtils.toJson(result));
                        android.util.Log.i("=====", "======camera+++" + GsonUtils.toJson(result));

                        pickerLister.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 相册选择图片
     * @param fragment
     * @param picCount
     * @param pickerLister
     */
    public static void PickerImg(FragmentActivity fragment, int picCount, PictureSelectorLister pickerLister) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(picCount)
                .isCompress(true)
                .compressQuality(80)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        // The null check means the listener only ever gets a non-null list from
                        // this picker.
                        if (result != null)
                            pickerLister.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 相册选择视频
     * @param fragment
     * @param videoCount
     * @param videosize
     * @param pickerLister
     */
    public static void PickerVideo(FragmentActivity fragment, int videoCount, int videosize, PictureSelectorLister pickerLister) {
        // videoCount and videosize are passed to the gallery as its selection limits.
        Log.i("===","======mm++"+videoCount);
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(videoCount)
                .maxVideoSelectNum(videoCount)
                .filterMaxFileSize(videosize)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        if (result != null)
                            pickerLister.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 相册选择图片 视频
     * @param fragment
     * @param picCount
     * @param pickerLister
     */
    public static void PickerImgAndVideo(FragmentActivity fragment, int picCount,List<LocalMedia>selectedlist, PictureSelectorLister pickerLister) {
        // selectionData pre-checks the items from an earlier pick, so a caller can pass back its
        // previous result to edit it. picCount limits images and videos together.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(picCount)
                .isPreviewImage(false)
                .isWithVideoImage(false)
                .selectionData(selectedlist)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        if (result != null)
                            pickerLister.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * 相册选择视频(只能选一个）
     * @param fragment
     * @param pickerLister
     */
    public static void PickerVideo(FragmentActivity fragment, PictureSelectorLister pickerLister) {
        // Allows one video with no size limit. This listener call has no null check, unlike the
        // multi-select pickers.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List result) {
                        pickerLister.onResult(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
    /**
     * 获取Uri
     */
    public static String getIvUri(LocalMedia result) {
        // A null item gives null, so callers must handle a missing path.
        if (result == null) {
            return null;
        }
        // Order of preference: compressed path, then cropped path, then real path. For example, a
        // cropped but uncompressed image gives its cut path, and an untouched pick gives its real
        // path.
        if (!TextUtils.isEmpty(result.getCompressPath())) {
            return result.getCompressPath();
        } else if (!TextUtils.isEmpty(result.getCutPath())) {
            return result.getCutPath();
        } else if (!TextUtils.isEmpty(result.getCompressPath())) {
            return result.getCompressPath();
        } else {
            return result.getRealPath();
        }
    }

    /**
     * Callback for all pickers. The library's untyped List is passed in as List<LocalMedia>
     * without any check on the element type.
     */
    public interface PictureSelectorLister {
        void onResult(List<LocalMedia> result);
    }
}
