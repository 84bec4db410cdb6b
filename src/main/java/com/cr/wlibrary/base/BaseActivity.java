/*
 * Gives subclasses a fixed start-up order: onCreate registers the page, binds getContentViewId,
 * resolves the ViewModel class from the subclass's generic declaration, then hands off to
 * processLogic and setListener, so both hooks can rely on binding and mViewModel. The inner
 * OnCallback supplies default handling for Resource results, and small helpers cover back
 * navigation and reading trimmed text.
 */
package com.cr.wlibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cr.wlibrary.activitymanager.ActivityManager;
import com.cr.wlibrary.base.bean.basebean.Resource;
import com.cr.wlibrary.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * MVVM 页面基类：用 getContentViewId 的布局建 DataBinding（binding），按第一个类型参数建 ViewModel（mViewModel），
 * 然后依次调用 processLogic、setListener。页面在 ActivityManager 里登记，onDestroy 时移除。
 */
public abstract class BaseActivity<VM extends BaseViewModel, VDB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener {

    /**
     * Public, unlike mViewModel; assigned in onCreate before either hook runs.
     */
    public VDB binding;

    /**
     * Null if createViewModel finds no concrete BaseViewModel type argument in the class chain.
     */
    protected VM mViewModel;

    protected abstract int getContentViewId();

    /**
     * 布局和 ViewModel 都就绪后调用，放页面的初始化逻辑
     */
    protected abstract void processLogic();

    /**
     * processLogic 之后调用，设置点击等监听
     */
    protected abstract void setListener();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, so ActivityManager can already find this page
        // during processLogic.
        ActivityManager.getInstance().addActivity(this);
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        // Lets LiveData used in the layout update the views while this page is active, without
        // manual observers.
        binding.setLifecycleOwner(this);
        // Must come after the binding exists and before processLogic, which works with both.
        mViewModel = createViewModel();
        processLogic();
        setListener();
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        // Walks from the runtime class upward; for LoginActivity extends
        // BaseActivity<LoginViewModel, ActivityLoginBinding>, the first generic superclass is
        // BaseActivity<LoginViewModel, ...> and argument 0 is LoginViewModel.
        Class<?> c = getClass();
        while (c != null) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // Only argument 0 is checked; a type variable, as in a subclass still generic in
                // VM, is not a Class, so the loop moves one level up.
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)) {
                    // A provider scoped to this page returns the same instance across
                    // configuration changes; AndroidViewModelFactory is needed because
                    // BaseViewModel's constructor takes an Application.
                    return (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                            .get((Class<BaseViewModel>) arg);
                }
            }
            c = c.getSuperclass();
        }
        // Reached when no level names a concrete BaseViewModel; processLogic then sees a null
        // mViewModel.
        return null;
    }

    /**
     * Default no-op; subclasses that register this page as a click listener override it.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 标题栏（LeoTitleBar）左侧返回键的点击，默认同返回键；子类按需覆写
     */
    public void leftClick() {
        onBackPressed();
    }

    public Context getContext() {
        return this;
    }

    /**
     * 输入框（或文本框）里去掉首尾空格的文字
     */
    public String getStringByUI(View view) {
        // EditText is a TextView, so input fields work too; any other view yields an empty string
        // rather than null.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so the manager stops returning a page that is being torn
        // down.
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Resource.handler 的回调：只需实现 onSuccess；失败默认提示服务器消息，出错默认提示网络异常
     */
    public abstract class OnCallback<T> implements Resource.OnHandleCallback<T> {

        /**
         * Inner, non-static class: each instance is tied to this page and references it while a
         * request holds the callback. Here errorMsg is shown unchanged and status is ignored.
         */
        @Override
        public void onFailure(int status, String errorMsg) {
            ToastUtils.showToast(errorMsg);
        }

        @Override
        public void onError(Throwable error) {
            // The throwable goes to Logcat with its stack trace; the user only sees the fixed
            // network message.
            Log.e("BaseActivity", "request error", error);
            ToastUtils.showToast("网络异常，请稍后再试");
        }

        /**
         * Completion, loading and progress do nothing by default; override where the page needs
         * them.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onLoading(String loadingMsg) {
        }

        @Override
        public void onProgress(int percent, long total) {
        }
    }
}
