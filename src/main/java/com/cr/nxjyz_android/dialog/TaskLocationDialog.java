package com.cr.nxjyz_android.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.cr.depends.widget.BaseDialog;
import com.cr.nxjyz_android.R;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

/**
 * Bottom dialog showing a single map marker at a given coordinate. The MapView lifecycle is driven
 * by hand, starting in initView, stopping when the dialog is toggled closed and restarting on reopen.
 */
public class TaskLocationDialog extends BaseDialog implements View.OnClickListener {

    private ImageView iv_close;
    private Context context;
    public MapView mapView;
    private Bundle savedInstanceState;
    private boolean mapStopped;

    public TaskLocationDialog(Context mContext, Bundle savedInstanceState) {
        super(mContext, R.layout.dialog_task_location, Gravity.BOTTOM, true, true);
        this.context = mContext;
        this.savedInstanceState = savedInstanceState;
        initView();
    }

    private void initView() {
        iv_close = (ImageView) getView(R.id.iv_close);
        mapView = (MapView) getView(R.id.map);
        // The MapView is inside a dialog, so it receives no lifecycle calls from an activity.
        // onStart is called here for that reason, and onStop/onStart are called in toggleDialog.
        mapView.onStart();
        iv_close.setOnClickListener(this);


    }

    /**
     * LatLng takes latitude first, so lon and lat are swapped into that order. The add parameter
     * is not used.
     */
    public void setLocation(String add, double lon, double lat) {

        //添加中心Marker
        addMarkerInScreenCenter(new LatLng(lat, lon));

        // These options are never passed to the map, so the 900x900 dimension has no effect.
        TencentMapOptions mapOptions = new TencentMapOptions();
        mapOptions.setExtSurfaceDimension(900, 900);
        TencentMap tencentMap = mapView.getMap();

        // Centres on the point at zoom 19 with skew 45 and bearing 45, giving a tilted, rotated
        // close-up.
        CameraPosition initCameraPosition = new CameraPosition(new LatLng(lat, lon), 19, 45, 45);
        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(initCameraPosition));


        tencentMap.setOnMapLoadedCallback(new TencentMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {

            }
        });
    }

    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(locationLatLng);
        markerOptions.title("签到位置");
        markerOptions.visible(true);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_task_map_center)));
        mapView.getMap().addMarker(markerOptions);
    }

    /**
     * The map is stopped before the base toggle closes the dialog, and started again when
     * toggling reopens it.
     */
    @Override
    public void toggleDialog() {
        boolean hiding = mapView != null && mapView.isShown();
        if (hiding) {
            mapView.onStop();
            mapStopped = true;
        }
        super.toggleDialog();
        if (mapView != null && !hiding && mapStopped) {
            mapView.onStart();
            mapStopped = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                toggleDialog();
                break;
        }
    }
}
