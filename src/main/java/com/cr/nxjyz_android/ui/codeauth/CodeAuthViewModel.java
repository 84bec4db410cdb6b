/*
 * Thin ViewModel whose every method forwards its arguments to the shared RepositoryImpl and
 * returns that LiveData for the activity to observe.
 */
package com.cr.nxjyz_android.ui.codeauth;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cr.wlibrary.base.BaseViewModel;
import com.cr.wlibrary.base.RepositoryImpl;
import com.cr.wlibrary.base.bean.basebean.Resource;
import com.cr.wlibrary.bean.OutBean;

public class CodeAuthViewModel extends BaseViewModel<RepositoryImpl> {
    public CodeAuthViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Resource<OutBean>> login(String phone, String code) {
        return getRepository().userLogin(phone, code);
    }

    /**
     * Used by CodeAuthActivity when type is 0 (code login).
     */
    public LiveData<Resource<OutBean>> codeAuth(String mobile, String code) {
        return getRepository().codeAuth(mobile, code);
    }

    /**
     * Used by CodeAuthActivity when type is 1 (registration).
     */
    public LiveData<Resource<OutBean>> register(String mobile, String code) {
        return getRepository().register(mobile, code);
    }

    public LiveData<Resource<Object>> bindStudyInfo(String idCard, String name) {
        return getRepository().bindStudyInfo(idCard, name);
    }
}
