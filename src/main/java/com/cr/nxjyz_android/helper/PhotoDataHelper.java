/*
 * Drives an image-picker screen. loadData asks for storage-read permission, reads every local
 * image path, wraps each path in a PhotoBean with its size, and feeds the adapter in pages of 100
 * through addToAdapter and canLoadMore. Clicks arrive through the activity's PhotoSelectViewModel,
 * and the constructor's observer toggles them in mSelectList. resortSelectList then renumbers the
 * picks and updates the preview and send buttons. The send button, goPreView, finishWithResult and
 * finishWithTakePhoto each end with an Intent that either returns the picked list under "list" or
 * opens the preview or clipping screen.
 */
package com.cr.nxjyz_android.helper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.cr.depends.util.FileUtils;
import com.cr.depends.util.ToastUtils;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.PhotoClipActivity;
import com.cr.nxjyz_android.activity.PhotoPreViewActivity;
import com.cr.nxjyz_android.adapter.PhotoSelectAdapter;
import com.cr.nxjyz_android.bean.PhotoBean;
import com.cr.nxjyz_android.viewmodel.PhotoSelectViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoDataHelper {

  private static final int PAGE_SIZE = 100;
  private RxFragmentActivity mActivity;
  private List<PhotoBean> mPhotoList = new ArrayList<>();
  private PhotoSelectAdapter mAdapter;
  private int mMaxCount = 9;
  /**
   * Count of pictures the caller already holds; selection badges start numbering after it.
   */
  private int mBeginIndex;
  /**
   * Slots left for this session, e.g. maxCount 9 with beginPosition 3 leaves 6.
   */
  private int mCanSelectCount;
  /**
   * Index of the next page that addToAdapter will take from mPhotoList.
   */
  private int mPageNum = 0;
  private ArrayList<PhotoBean> mSelectList = new ArrayList<>();
  private TextView mPreViewTv;
  private TextView mSureTv;
  /**
   * 返回code
   */
  public static final int REQUEST_BY_IM = 100;
  public static final int REQUEST_BY_HEAD = 200;
  public static final int REQUEST_TAKE_PHOTO = 1234;
  /**
   * Compared against 101 in finishWithTakePhoto to choose the clipping route.
   */
  private int requestCode;

  public PhotoDataHelper(RxFragmentActivity activity, PhotoSelectAdapter photoSelectAdapter, int beginPosition, int maxCount, int requestCode) {
    this.requestCode = requestCode;
    mActivity = activity;
    mAdapter = photoSelectAdapter;
    mMaxCount = maxCount;
    mBeginIndex = beginPosition;
    mCanSelectCount = maxCount - beginPosition;
    mPreViewTv = activity.findViewById(R.id.preview);
    mSureTv = activity.findViewById(R.id.sure);
    mPreViewTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        goPreView();
      }
    });
    mSureTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finishWithResult();
      }
    });
    // Scoped to the activity, so any component that fetches the same view model from this activity
    // posts its clicks to this observer.
    PhotoSelectViewModel photoSelectViewModel = ViewModelProviders.of(mActivity).get(PhotoSelectViewModel.class);
    photoSelectViewModel.asPhotoClickLiveData().observe(mActivity, new Observer<PhotoBean>() {
      @Override
      public void onChanged(PhotoBean photoBean) {
        // Only multi-select mode tracks clicks here; with maxCount 1 or less, a click changes
        // nothing in this helper.
        if (mMaxCount > 1) {
          // contains and remove rely on PhotoBean's equals, so a second click on the same photo
          // deselects it.
          if (mSelectList.contains(photoBean)) {
            photoBean.setSelect(false);
            mSelectList.remove(photoBean);
          } else {
            // The limit is the remaining slots, not mMaxCount, although the toast quotes
            // mMaxCount.
            if (mSelectList.size() == mCanSelectCount) {
              ToastUtils.toastShort(mActivity, "最多选择" + mMaxCount + "张图片");
              return;
            } else {
              photoBean.setSelect(true);
              mSelectList.add(photoBean);
            }
          }
          // Runs after every add or remove so the badge numbers stay contiguous.
          resortSelectList();
        }
      }
    });
  }

  public void finishWithResult() {
    if (mSelectList.isEmpty()) {
      ToastUtils.toastShort(mActivity, "请选择至少一张图片");
    } else {
      Intent intent = new Intent();
      // The live mSelectList is put under "list", the same key that finishWithTakePhoto uses, so
      // the caller reads both routes the same way.
      intent.putExtra("list", getSelectList());
      mActivity.setResult(Activity.RESULT_OK, intent);
      mActivity.finish();
    }
  }

  private void resortSelectList() {
    for (int i = 0; i < mSelectList.size(); i++) {
      PhotoBean photoBean = mSelectList.get(i);
      // Numbers are 1-based and offset by mBeginIndex: with beginPosition 3 the first pick shows
      // 4, and deselecting it shifts every later pick down by one.
      photoBean.setSelectIndex(mBeginIndex + i + 1);
      // Uses the position set in loadData, which is one more than the photo's index in the full
      // list.
      mAdapter.notifyItemChanged(photoBean.getPosition());
    }
    if (!mSelectList.isEmpty()) {
      mPreViewTv.setTextColor(0xff3ecec6);
      mSureTv.setText(String.format("发送(%d)", mSelectList.size()));
      mSureTv.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_ff8000_6dp));
    } else {
      mPreViewTv.setTextColor(0xffCACACA);
      mSureTv.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_ff8000_6dp));
      mSureTv.setText("发送");
    }
  }

  private boolean canLoadMore = false;

  public void addToAdapter() {
    // Cleared first so that an empty photo list leaves loading closed.
    canLoadMore = false;
    if (mPhotoList.size() > 0) {
      // Takes page mPageNum; e.g. 250 photos yield 0–100, then 100–200, then 200–250, and the
      // short last page clears canLoadMore.
      List<PhotoBean> subList = mPhotoList.subList(mPageNum * PAGE_SIZE, Math.min((mPageNum + 1) * PAGE_SIZE, mPhotoList.size()));
      mAdapter.addPhotoList(subList);
      // A full page keeps loading open even when it is the last one: with exactly 200 photos, the
      // third call gets an empty sublist and only then closes loading.
      if(subList.size()<PAGE_SIZE){
        canLoadMore = false;
      } else {
        mPageNum++;
        canLoadMore = true;
      }
    }
  }

  public void loadData() {
    new RxPermissions(mActivity)
      .request(Manifest.permission.READ_EXTERNAL_STORAGE)
      .flatMap((Function<Boolean, ObservableSource<List<String>>>) aBoolean -> {
        // If permission is denied, the stream completes empty, onNext never runs and the adapter
        // stays empty.
        if (aBoolean) {
          return FileUtils.getPhotoListAll(App.getContext());
        }
        return Observable.empty();
      }).map(photoPathList -> {
      List<PhotoBean> photoList = new ArrayList<>();
      if (photoPathList == null) {
        return photoList;
      }
      for (int i = 0; i < photoPathList.size(); i++) {
        String path = photoPathList.get(i);
        PhotoBean photoBean = new PhotoBean();
        photoBean.setPosition(i + 1);
        photoBean.setPath(path);
        // Width and height are read for every image before anything is shown, so the first page
        // waits for the whole scan.
        int[] imageWidthHeight = FileUtils.getImageWidthHeight(path);
        photoBean.setWidth(imageWidthHeight[0]);
        photoBean.setHeight(imageWidthHeight[1]);
        photoList.add(photoBean);
      }
      return photoList;
    })
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(new io.reactivex.Observer<List<PhotoBean>>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(List<PhotoBean> list) {
          if (list != null) {
            // Replaces the list rather than appending to it, so a repeated load doesn't duplicate
            // entries.
            mPhotoList.clear();
            mPhotoList.addAll(list); //本地所有图片
            addToAdapter(); //添加第一批到adapter
          }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
      });
  }

  public void goPreView() {
    if (mSelectList.isEmpty()) {
      ToastUtils.toastShort(mActivity, "请选择至少一张图片");
    } else {
      // The preview gets the live selection and reports back under REQUEST_BY_IM.
      PhotoPreViewActivity.go(mActivity, mSelectList, REQUEST_BY_IM);
    }
  }

  public boolean canLoadMore() {
    return canLoadMore;
  }

  public ArrayList<PhotoBean> getSelectList() {
    return mSelectList;
  }

  public void finishWithTakePhoto() {
    String takePath = mAdapter.getTakePath();
    // Does nothing if the adapter holds no captured photo path.
    if (takePath.isEmpty()) {
      return;
    }
    // Single-pick mode with request code 101 sends the shot to PhotoClipActivity, whose result
    // comes back under REQUEST_BY_HEAD; every other case returns the shot at once as a one-item
    // list.
    if (mMaxCount <= 1 && requestCode == 101) {
      Intent intent = new Intent(mActivity, PhotoClipActivity.class);
      intent.putExtra("image", takePath);
      mActivity.startActivityForResult(intent, REQUEST_BY_HEAD);
    } else {
      ArrayList<PhotoBean> selectList = new ArrayList<>();
      PhotoBean photoBean = new PhotoBean();
      photoBean.setPath(takePath);
      selectList.add(photoBean);
      Intent intent = new Intent();
      intent.putExtra("list", selectList);
      mActivity.setResult(Activity.RESULT_OK, intent);
      mActivity.finish();
    }
  }

  public void deletePhoto() {
    String takePath = mAdapter.getTakePath();
    if (takePath.isEmpty()) {
      return;
    }
    ContentValues values = new ContentValues(1);
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
    values.put(MediaStore.Images.Media.DATA, new File(takePath).getAbsolutePath());
    // Deletes media-store rows whose DATA column equals the shot's absolute path.
    mActivity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + " = ?", new String[]{new File(takePath).getAbsolutePath()});
  }
}
