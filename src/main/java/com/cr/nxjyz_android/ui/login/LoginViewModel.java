/*
 * Pass-through view model between LoginActivity and RepositoryImpl: each method forwards its
 * arguments to the repository unchanged. It returns the repository's LiveData as is, so the
 * activity observes it and handles the Resource result.
 */
package com.cr.nxjyz_android.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cr.wlibrary.base.BaseViewModel;
import com.cr.wlibrary.base.RepositoryImpl;
import com.cr.wlibrary.base.bean.basebean.Resource;
import com.cr.wlibrary.bean.CheckUser;
import com.cr.wlibrary.bean.OutBean;

public class LoginViewModel extends BaseViewModel<RepositoryImpl> {

    public LoginViewModel(Application mApplication) {
        super(mApplication);
    }


    public MutableLiveData<Resource<OutBean>> login(@NonNull String phone, @NonNull String code) {
        return getRepository().userLogin(phone,code);
    }

    /**
     * type is forwarded as given; LoginActivity passes 0 or 1 depending on the user-existence
     * check.
     */
    public MutableLiveData<Resource<String>> sendCode(String phone, int type){
        return getRepository().sendCode(phone,type);
    }

    public LiveData<Resource<CheckUser>> checkUserExist(String phone) {
        return getRepository().checkUserExist(phone);
    }
}
