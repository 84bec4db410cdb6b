package com.cr.nxjyz_android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cr.nxjyz_android.bean.PhotoBean;

/**
 * Activity-scoped channel of the photo picker: a grid item reports the tapped photo, and the
 * picker (PhotoDataHelper) observes it to update the selection.
 */
public class PhotoSelectViewModel extends ViewModel {

    private final MutableLiveData<PhotoBean> photoClickLiveData = new MutableLiveData<>();

    public void clickPhoto(PhotoBean bean) {
        // setValue must run on the main thread. An observer that subscribes later receives the
        // last tapped photo at once.
        photoClickLiveData.setValue(bean);
    }

    public LiveData<PhotoBean> asPhotoClickLiveData() {
        // Exposed read-only, so only clickPhoto can change the value.
        return photoClickLiveData;
    }
}
