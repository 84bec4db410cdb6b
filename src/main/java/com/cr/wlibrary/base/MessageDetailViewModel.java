/*
 * Exposes one more view model over RepositoryImpl, adding nothing beyond the inherited
 * constructor.
 */
package com.cr.wlibrary.base;

import android.app.Application;

import androidx.annotation.NonNull;

public class MessageDetailViewModel extends BaseViewModel<RepositoryImpl> {
    public MessageDetailViewModel(@NonNull Application application) {
        super(application);
    }

}
