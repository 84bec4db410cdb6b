/*
 * Wraps every page in a shared frame: it sets activity_base as the content view, inflates the
 * subclass layout from getContentLayoutBase into its content frame and exposes the watermark view.
 * It builds a presenter from the second type argument by reflection and attaches it until destroy.
 * On each pause it adds a PointData to App.pointDataList holding the page identifier, the resume
 * and pause times and the comma-joined path from listIdentifier. A full-window overlay container
 * is added to the decor view above the content.
 */
package com.cr.nxjyz_android.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cr.depends.util.StatusBarUtils;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ActivityTracker;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.dialog.Loading2Dialog;
import com.cr.nxjyz_android.widget.WaterMarkView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<V extends BaseView, P extends BasePresenterImpl<V>> extends BaseChangeActivity implements BaseView {

    protected String TAG = this.getClass().getSimpleName();
    public P mPresenter;
    protected FrameLayout mContentBase;

    protected FrameLayout danmakuContainer;

    protected BaseActivity mActivity;

    /**
     * This path list belongs to this class alone and is separate from the one in Base2Activity, so
     * the two bases keep independent trails.
     */
    static public List<String> listIdentifier = new ArrayList<>();
    /**
     * Per-page identifier, empty by default. It enters the path list only if it is set before the
     * check in onCreate runs, for example by calling setIdentifier before super.onCreate.
     */
    String identifier = "";
    private long time_active, time_leave;
    public WaterMarkView tv_watermark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleFullScreen();
        setmActivity();
        mPresenter = getInstance(this, 1);
        ActivityTracker.register(this);
        if (mPresenter != null)
            mPresenter.attachView(this);

        if (!identifier.equals("")) {
            listIdentifier.add(identifier);
        }
        // The base layout has to be in place before the content frame and watermark can be found
        // and before the page layout is inflated into it.
        setContentView(R.layout.activity_base);
        mContentBase = findViewById(R.id.content);
        tv_watermark =  findViewById(R.id.tv_watermark);
        LayoutInflater.from(this).inflate(getContentLayoutBase(), mContentBase, true);
        // Initialize the danmaku container
        danmakuContainer = new FrameLayout(this);
        danmakuContainer.setId(R.id.danmaku_container);
        danmakuContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Overlay children may draw beyond its bounds, and because it is added to the decor view
        // after the content it is drawn on top.
        danmakuContainer.setClipChildren(false);
        ((ViewGroup) getWindow().getDecorView()).addView(danmakuContainer);
    }

    protected void handleFullScreen() {
        StatusBarUtils.StatusBarLightMode(this);
    }

    @SuppressWarnings("unchecked")
    public <M> M getInstance(Object obj, int index) {
        try {
            Type typeArguments = ((ParameterizedType) obj.getClass().getGenericSuperclass()).getActualTypeArguments()[index];
            return (M) ((Class) typeArguments).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets this page's identifier and restarts the path for the three top-level pages. PStudy or
     * PMine leave just that entry. PHome does the same only when the list is non-empty, so an
     * empty list stays empty. Other values only set the field.
     */
    public void setIdentifier(String str) {
        this.identifier = str;
        if (str.equals("PHome")) {
            if (listIdentifier.size() > 0) {
                listIdentifier.clear();
                listIdentifier.add(str);
            } else {
                listIdentifier.clear();
            }
            Log.i("===", "======pp++++" + getPath());
        } else if (str.equals("PStudy")) {
            listIdentifier.clear();
            listIdentifier.add(str);
        } else if (str.equals("PMine")) {
            listIdentifier.clear();
            listIdentifier.add(str);
        }
    }

    public void setTimeactive(long time) {
        time_active = time;
    }

    @Override
    protected void onResume() {
        super.onResume();
        time_active = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        time_leave = System.currentTimeMillis();
        ActivityTracker.unregister(this);
        // Recorded only for identified pages with both times set, and the path is taken as it
        // stands at this moment.
        if (!identifier.equals("") && (time_active != 0 && time_leave != 0)) {
            PointData pointData = new PointData();
            pointData.setIdentifier(identifier);
            pointData.setTimeActive(time_active);
            pointData.setTimeLeave(time_leave);
            pointData.setAccessPath(getPath());
            App.pointDataList.add(pointData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }

        // Only the first matching entry is removed, so duplicates left by repeated visits remain
        // until their own pages are destroyed.
        if (listIdentifier.contains(identifier)) {
            listIdentifier.remove(identifier);
        }

    }

    /**
     * Builds ",A,B" and drops the first comma to give "A,B". An empty list yields "".
     */
    public static String getPath() {
        String path = "";
        for (int i = 0; i < listIdentifier.size(); i++) {
            path += "," + listIdentifier.get(i);
        }
        return path.replaceFirst(",", "");
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissLoading();
    }

    @Override
    public void handleFailResponse(NetBean result) {

    }

    @Override
    public void showLoading() {
        Loading2Dialog.showProgressDialog(mActivity);
    }

    @Override
    public void dismissLoading() {
        Loading2Dialog.dismiss();
    }

    public void setmActivity() {
        mActivity = this;
    }

    public abstract int getContentLayoutBase();

}
