/*
 * Builds the page's presenter by reflection, attaches it for the activity's life, and records page
 * visits as PointData entries. A page identifier placed in the static identifier field before
 * onCreate is copied into pageIdentifier and appended to the shared listIdentifier, which getPath
 * joins into an access path. Each pause adds the identifier, resume and pause times and that path
 * to App.pointDataList, and destroy takes the identifier back out of the list. A full-window
 * overlay container is laid over the decor view.
 */
package com.cr.nxjyz_android.base;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cr.depends.util.StatusBarUtils;
import com.cr.nxjyz_android.App;
import com.cr.nxjyz_android.R;
import com.cr.nxjyz_android.activity.ActivityTracker;
import com.cr.nxjyz_android.bean.PointData;
import com.cr.nxjyz_android.dialog.Loading2Dialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class Base2Activity<V extends BaseView, P extends BasePresenterImpl<V>> extends BaseChangeActivity implements BaseView {

    protected String TAG = this.getClass().getSimpleName();
    public P mPresenter;

    protected Base2Activity mActivity;

    protected FrameLayout danmakuContainer;

    static public List<String> listIdentifier = new ArrayList<>();
    /**
     * Hand-off slot shared by every page: onCreate reads it and then empties it, so only the page
     * being created takes its value.
     */
    public static String identifier = "";
    private String pageIdentifier = "";
    private long time_active, time_leave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleFullScreen();
        setmActivity();
        // Index 1 selects P from <V, P>, so a null result leaves the page without a presenter,
        // which the check below allows for.
        mPresenter = getInstance(this, 1);
        ActivityTracker.register(this);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        // identifier is normally still empty here, so a subclass must set it before super.onCreate
        // for it to enter the path list. The page keeps its own copy and clears the shared one, so
        // the next page does not take it over.
        pageIdentifier = identifier;
        identifier = "";
        if (!pageIdentifier.equals("")) {
            listIdentifier.add(pageIdentifier);
        }
        danmakuContainer = new FrameLayout(this);
        danmakuContainer.setId(R.id.danmaku_container);
        danmakuContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Children of the overlay may draw outside its bounds, and because it is added to the
        // decor view last it is drawn above the page content.
        danmakuContainer.setClipChildren(false);
        ((ViewGroup) getWindow().getDecorView()).addView(danmakuContainer);
    }

    protected void handleFullScreen() {
        StatusBarUtils.StatusBarLightMode(this);
    }

    /**
     * Reads the type argument at index from the generic superclass of obj's runtime class and
     * calls its public no-argument constructor. For class LoginActivity extends
     * Base2Activity<LoginView, LoginPresenter>, index 1 gives a new LoginPresenter. If the
     * superclass is not parameterized, the argument is not a plain class, or construction fails,
     * the trace is printed and null is returned.
     */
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
     * Writes the shared static field, not pageIdentifier. PStudy and PMine reduce the list to that
     * one entry. PHome does so only when the list has entries, so [PStudy, PCourse] becomes
     * [PHome] while an empty list stays empty. Any other string leaves the list unchanged.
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
        Log.i("aaaaaaaaaaaaa", "--------------");
        time_active = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        time_leave = System.currentTimeMillis();
        ActivityTracker.unregister(this);
        // Only pages that took an identifier in onCreate are recorded, and only when both
        // timestamps are non-zero. The path is read at pause time.
        if (!pageIdentifier.equals("") && (time_active != 0 && time_leave != 0)) {
            PointData pointData = new PointData();
            pointData.setIdentifier(pageIdentifier);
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

        // remove(Object) drops only the first matching entry, so if a page is open twice one copy
        // stays until the second instance is destroyed.
        if (listIdentifier.contains(pageIdentifier)) {
            listIdentifier.remove(pageIdentifier);
        }

    }

    /**
     * Prefixes each entry with a comma and strips the first one: [PHome, PCourse] gives
     * ",PHome,PCourse" and then "PHome,PCourse". An empty list gives an empty string.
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


}
