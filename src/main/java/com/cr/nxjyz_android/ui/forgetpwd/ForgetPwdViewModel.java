/*
 * Forwards login and code-sending requests to the shared RepositoryImpl and returns its LiveData.
 */
package com.cr.nxjyz_android.ui.forgetpwd;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.cr.wlibrary.base.BaseViewModel;
import com.cr.wlibrary.base.RepositoryImpl;
import com.cr.wlibrary.base.bean.basebean.Resource;
import com.cr.wlibrary.bean.OutBean;

public class ForgetPwdViewModel extends BaseViewModel<RepositoryImpl> {
    public ForgetPwdViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Resource<OutBean>> login(String phone, String code) {
        return getRepository().userLogin(phone, code);
    }

    public MutableLiveData<Resource<String>> sendCode(String phone) {
        // Always passes a fixed second argument of 0 to the repository's sendCode.
        return getRepository().sendCode(phone,0);
    }


}
