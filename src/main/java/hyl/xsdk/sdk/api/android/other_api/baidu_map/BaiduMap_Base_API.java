/*
 * Wraps the Baidu map and location SDKs behind one process-wide instance built from the
 * application context. setMapView ties a MapView to a location client whose fixes are drawn on the
 * map's location layer; setMapView_receiver instead shows coordinates handed in through
 * receiverLatLng. A second client, set up by setMyLocationClient and driven by
 * startMyLocationClient and stopMyLocationClient, does not draw anything and instead broadcasts
 * each raw BDLocation through Android_API. The isFirstLoc flag is shared by both map paths, and
 * setCurrentLocation sets it back to true so the next fix recentres the camera. The pause, resume
 * and destroy helpers forward activity lifecycle calls to the given view.
 */
package hyl.xsdk.sdk.api.android.other_api.baidu_map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;

public class BaiduMap_Base_API {
    //LocationClient;BaiduMap
    private LocationClient locationClient, myLocationClient;
    /**
     * baiduMap is drawn from locationClient fixes, while baiduMap_receiver is drawn only from
     * coordinates passed to receiverLatLng.
     */
    private BaiduMap baiduMap, baiduMap_receiver;
    /**
     * Shared by both map paths: whichever path sees a fix first clears it, so the other path will
     * not recentre until setCurrentLocation sets it back to true.
     */
    boolean isFirstLoc = true; // 是否首次定位
    private Context applicationContext;
    private Android_API api;
    private static BaiduMap_Base_API baiduMap_api;
    //用于广播定位信息(BDLocation)
    public static final String BROADCASE_ACTION_Get_Baidu_Map_LocationClient_Info = "BROADCASE_ACTION_Get_Baidu_Map_LocationClient_Info";
    private BaiduMap_Base_API(Context context) {
        // Only the application context is kept, so the long-lived singleton never holds on to an
        // Activity.
        this.applicationContext = context.getApplicationContext();
        api = Android_API.getInstance(applicationContext);
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; the context from the
     * first call is the one kept, and later contexts are ignored.
     */
    public static synchronized BaiduMap_Base_API getInstance(Context context) {
        if (baiduMap_api == null) {
            baiduMap_api = new BaiduMap_Base_API(context);
        }
        return baiduMap_api;
    }


    public void initBaiDuMapSDK() {
        // Baidu's map SDK expects this initialization before any MapView is created, so it must
        // run before setMapView is used.
        SDKInitializer.initialize(applicationContext);
    }

    public void setMapView(MapView mapView) {
        // Requires a non-null MapView, because getMap() is called on it directly.
        baiduMap = mapView.getMap();
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // NORMAL mode moves the marker without moving the camera; true enables the direction
        // arrow, and a null marker keeps the default icon.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));// 定位模式
        locationClient = new LocationClient(applicationContext);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // mapView is the captured argument, so this check only guards against a null view
                // being passed in; a null bdLocation means there is no fix, and it is dropped
                // without touching the map.
                if (bdLocation == null || mapView == null) {
                    return;
                }
                //构造定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                //设置定位数据
                baiduMap.setMyLocationData(locData);
                // Only the first fix after the flag is set moves the camera, to zoom 18 on that
                // point; later fixes just move the marker, so the user can pan freely.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(18.0f);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        option.setNeedDeviceDirect(true);//是否需要设备方向
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要周边POI信息，默认为不需要
        option.setIsNeedAddress(true);//动态获取当前地址
        option.setOpenGps(true);//可选，设置是否使用gps，默认false
        // bd09ll is the coordinate system the Baidu map draws in, so the latitude and longitude go
        // into MyLocationData and LatLng without conversion.
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        // With 1000 ms the client reports about once per second until onDestroyBaiDuMap stops it.
        option.setScanSpan(1000);//可选，设置发起定位请求的间隔，int类型，单位ms
        locationClient.setLocOption(option);
        locationClient.start();
    }

    public void onPauseMapView(MapView mapView) {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void onResumeMapView(MapView mapView) {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public void onDestroyBaiDuMap(MapView mapView) {
        // Location updates are stopped first so that no callback writes to a map whose view is
        // being destroyed; the isStarted check makes repeated calls harmless.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    //===========================================================================
    public void setMyLocationClient(int time_ms, LocationClientOption.LocationMode locationMode) {
        // The client is created and its listener registered only once, so repeated calls just
        // replace the options and never stack listeners.
        if (myLocationClient == null) {
            myLocationClient = new LocationClient(applicationContext);
            myLocationClient.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (bdLocation == null) {
                        return;
                    }
                    // Every non-null fix is broadcast as a Parcelable under the action constant,
                    // and receivers must register for that exact action string.
                    api.sendBroadcastParcelable(BROADCASE_ACTION_Get_Baidu_Map_LocationClient_Info, bdLocation);
                }
            });
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(locationMode); // 可选，设置定位模式，默认高精度
        option.setNeedDeviceDirect(true); // 是否需要设备方向
        option.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);// 可选，设置是否需要周边POI信息，默认为不需要
        option.setIsNeedAddress(true);//动态获取当前地址
        option.setOpenGps(true);// 可选，设置是否使用gps，默认false
        option.setCoorType("bd09ll");// 可选，设置返回经纬度坐标类型，默认gcj02
        option.setScanSpan(time_ms);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setLocationNotify(false);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIgnoreKillProcess(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.SetIgnoreCacheException(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.setIsNeedAltitude(true);
        //可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        myLocationClient.setLocOption(option);
    }

    public void startMyLocationClient() {
        // Does nothing if setMyLocationClient has not yet created the client, or if the client is
        // already running.
        if (myLocationClient != null&&!myLocationClient.isStarted()) {
            L.sdk("startMyLocationClient");
            myLocationClient.start();
        }
    }

    public void stopMyLocationClient() {
        if (myLocationClient != null&&myLocationClient.isStarted()) {
            L.sdk("stopMyLocationClient");
            myLocationClient.stop();
        }
    }

    /**
     * Sets the shared flag back to true, so the next fix on either map recentres the camera at
     * zoom 18.
     */
    public void setCurrentLocation() {
        isFirstLoc = true;
    }

    /**
     * Turns a location type code into a Chinese label: 61 gives GPS, 65 cache, 66 or 68 offline,
     * and 161 network. Any other value, for example 62, falls through to the failure label.
     */
    public String getMessgaeOfLocation(int code) {
        String message;
        if (code == 61) {
            message = "GPS定位";
        } else if (code == 65) {
            message = "缓存定位";
        } else if (code == 66 || code == 68) {
            message = "离线定位";
        } else if (code == 161) {
            message = "网络定位";
        } else {
            message = "定位失败";
        }
        return message;
    }

    //======================================================================================
    //用于接收位置信息
    public void setMapView_receiver(MapView mapView_receiver) {
        // Applies the same layer setup as setMapView but starts no location client, because
        // positions arrive through receiverLatLng.
        baiduMap_receiver = mapView_receiver.getMap();
        // 开启定位图层
        baiduMap_receiver.setMyLocationEnabled(true);
        baiduMap_receiver.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));// 定位模式
    }
    /**
     * Must be called after setMapView_receiver, since baiduMap_receiver is only assigned there.
     * Coordinates are used as given, so they must already be in the map's bd09ll system.
     */
    public void receiverLatLng(double latitude, double longitude, float accuracy, float direction) {
        //构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(accuracy)
                .direction(direction)
                .latitude(latitude)
                .longitude(longitude)
                .build();
        //设置定位数据
        baiduMap_receiver.setMyLocationData(locData);
        // Uses the same first-fix rule and the same shared flag as the local map.
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(latitude, longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            baiduMap_receiver.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    public void onPauseMapView_receiver(MapView mapView_receiver) {
        if (mapView_receiver != null) {
            mapView_receiver.onPause();
        }
    }

    public void onResumeMapView_receiver(MapView mapView_receiver) {
        if (mapView_receiver != null) {
            mapView_receiver.onResume();
        }
    }

    public void onDestroyBaiDuMap_receiver(MapView mapView_receiver) {
        // Only the location layer is turned off here, because this path never starts a client.
        if (baiduMap_receiver != null) {
            baiduMap_receiver.setMyLocationEnabled(false);
        }
        if (mapView_receiver != null) {
            mapView_receiver.onDestroy();
        }
    }
}
