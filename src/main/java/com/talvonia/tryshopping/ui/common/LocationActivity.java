/*
 * Shows a Baidu map and, two seconds after setup, places a marker either at the city and address
 * passed in the intent, by forward geocoding, or at the login's stored coordinates, by reverse
 * geocoding. Both geocoder callbacks clear the map, add the marker and move the view to it. A
 * location listener feeds the my-location layer and centres the map on the first fix. The
 * lifecycle overrides forward to the MapView and release the geocoder. Setting mMapView to null on
 * destroy tells the delayed task and the listener to stop.
 */
package com.talvonia.tryshopping.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;

import hyl.xsdk.sdk.api.android.utils.L;

public class LocationActivity extends BaseActivity {

    // 地图定位当前显示方式
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor mCurrentMarker;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Filled from the intent extras in initView; both stay null when the one-argument createIntent
     * was used.
     */
    private String city, address;
    private GeoCoder mSerch;
    private LocationClient mLocClient;
    /**
     * Cleared on the first fix, so only that fix moves the map and later fixes just update the
     * location data.
     */
    boolean isFirstLoc = true; // 是否首次定位


    /**
     * Without extras, city is null and the delayed task takes the reverse-geocode path.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, LocationActivity.class);
    }

    public static Intent createIntent(Context context, String city, String address) {
        return new Intent(context, LocationActivity.class)
                .putExtra("city", city)
                .putExtra("address", address);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_location;
    }

    private BDLocationListener bdLocationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // The accuracy circle uses the fix's radius, and the direction is fixed at 100.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();

            mBaiduMap.setMyLocationData(locData);
            // Without this flag every fix would re-centre the map and undo any panning by the
            // user.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Baidu map SDK must be initialized before a MapView is created, so this runs before
        // super.onCreate.
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();
        // 获取传入的城市和地址
        Intent intent = getIntent();
        city = intent.getStringExtra("city");
        address = intent.getStringExtra("address");
        setTitle("百度地图");
        mMapView = (MapView) findViewById(R.id.bmapView);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap = mMapView.getMap();
        // Held in a final local so the anonymous geocoder listener can use it.
        final int ico = R.mipmap.baidu_location_ico;
        mSerch = GeoCoder.newInstance();
        mSerch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // Failed or empty results leave the map as it is.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    mBaiduMap.clear();
                    mBaiduMap.addOverlay(new MarkerOptions()
                            .position(result.getLocation())
                            .icon(BitmapDescriptorFactory
                                    .fromResource(ico)));
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
                }
            }

            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // The reverse result is handled like a forward one: old overlays are cleared and
                // one marker is shown.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    mBaiduMap.clear();
                    mBaiduMap.addOverlay(new MarkerOptions()
                            .position(result.getLocation())
                            .icon(BitmapDescriptorFactory
                                    .fromResource(ico)));
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
                }
            }
        });
        // The Handler runs on the main thread; the null check inside covers the activity being
        // destroyed during the 2000 ms wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // map view 销毁后不再发起检索
                if (mMapView == null) {
                    return;
                }
                // A non-empty city selects forward geocoding, with the address passed as it is.
                if (StringUtil.isNotEmpty(city)) {
                    mSerch.geocode(new GeoCodeOption().city(city).address(address));
                } else {
                    try {
                        // Double.valueOf throws on null or non-numeric text; the exception is
                        // logged and no search is made.
                        double lat = Double.valueOf(LoginManager.getLatitude());
                        double lon = Double.valueOf(LoginManager.getLongitude());
                        LatLng ptCenter = new LatLng(lat, lon);
                        mSerch.reverseGeoCode(new ReverseGeoCodeOption()
                                .location(ptCenter));
                    } catch (Exception e) {
                        L.sdk(e);
                    }
                }
            }
        }, 2000);
    }

    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        if (mMapView != null) mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mLocClient != null) mLocClient.stop();
        // The geocoder is released only if initView created it.
        if (mSerch != null) mSerch.destroy();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // MapView的生命周期与Activity同步，当activity销毁时需调用MapView.destroy()
        mMapView.onDestroy();
        // Clearing the field is the signal the delayed task and the location listener check before
        // using the map.
        mMapView = null;
        super.onDestroy();
    }

    public void OnClick_Location() {

    }
}
