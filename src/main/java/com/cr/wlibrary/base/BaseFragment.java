/*
 * Mirrors BaseActivity for fragments but splits start-up across two callbacks: onCreateView
 * inflates the layout and ties the binding to the view lifecycle, then onViewCreated resolves the
 * ViewModel and runs processLogic with the saved state, setListener and finally onViewCreate. Both
 * callbacks run each time the view is rebuilt, so the hooks run again when the fragment returns
 * from the back stack, while the ViewModel instance persists for the fragment.
 */
package com.cr.wlibrary.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cr.wlibrary.base.bean.basebean.Resource;
import com.cr.wlibrary.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * MVVM Fragment 基类：用 getContentViewId 的布局建 DataBinding（binding），按第一个类型参数建 ViewModel（mViewModel），
 * 视图建好后依次调用 processLogic、setListener。
 */
public abstract class BaseFragment<VM extends BaseViewModel, VDB extends ViewDataBinding> extends Fragment
        implements View.OnClickListener {

    protected VDB binding;

    protected VM mViewModel;

    protected abstract int getContentViewId();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void setListener();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false);
        // The view's lifecycle owner rather than the fragment, so bound LiveData stops updating
        // when the view is destroyed even if the fragment instance lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation; the provider hands back the existing ViewModel for this
        // fragment instead of building a new one.
        mViewModel = createViewModel();
        processLogic(savedInstanceState);
        setListener();
        onViewCreate();
    }

    /**
     * 每次建好视图（processLogic、setListener 之后）调用，子类按需覆写
     */
    protected void onViewCreate() {
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<?> c = getClass();
        while (c != null) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)) {
                    // Scoped to this fragment, not shared with the activity; requireActivity
                    // throws if the fragment is not attached.
                    return (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                            .get((Class<BaseViewModel>) arg);
                }
            }
            c = c.getSuperclass();
        }
        // No concrete BaseViewModel argument was found; mViewModel stays null.
        return null;
    }

    /**
     * Default no-op; subclasses that set this fragment as a click listener override it.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Resource.handler 的回调：只需实现 onSuccess；失败默认提示服务器消息，出错默认提示网络异常
     */
    public abstract class OnCallback<T> implements Resource.OnHandleCallback<T> {

        @Override
        public void onFailure(int status, String errorMsg) {
            // errorMsg is shown unchanged; status is unused.
            ToastUtils.showToast(errorMsg);
        }

        @Override
        public void onError(Throwable error) {
            // Full stack trace goes to Logcat under this tag; the toast text is fixed.
            Log.e("BaseFragment", "request error", error);
            ToastUtils.showToast("网络异常，请稍后再试");
        }

        /**
         * Left empty so subclasses only need to implement onSuccess.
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
