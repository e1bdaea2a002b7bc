/*
 * Picks or displays a map location with the Baidu map SDK, and the integer type extra decides the
 * mode. Type 1 shows a fixed point from the intent extras with a marker. Other types start a
 * LocationClient and GeoCoder so the user can pan the map, and reverse geocoding of the center
 * fills the address label. On confirm, the coordinate under the map center is posted to the server
 * as a club location for cid (type 2), returned with the city (types 3 and 4), or returned with
 * the address (other types). Delayed work runs through LocationSendHandler messages and posted
 * runnables, and the map view's pause, resume and destroy are tied to the activity lifecycle.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.velnetro.api.request.ClubsUpdateLocationCall;
import com.velnetro.api.request.ClubsUpdateLocationRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.app.IntArrayHolder;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.PopView;

/**
 * 发送位置
 *
 */
public class LocationSendActivity extends NavigationBarActivity implements OnGetGeoCoderResultListener {

    MapView mapView;
    BaiduMap baiduMap;
    /**
     * 定位SDK的核心类
     */
    private LocationClient locationClient;

    /**
     * 定位监听器
     */
    private LocationListener locationListener = new LocationListener(this);

    /********
     * 地址反向编码
     **********/
    // 搜索模块，也可去掉地图模块独立使用
    private GeoCoder geoCoder = null;

    boolean initialized = true;

    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        finishWithLocation();
    }

    /**
     * Each getCenterLocation call recomputes the center from the current projection. null means
     * the map has no projection yet, so the user is told to wait instead.
     */
    private void finishWithLocation() {
        if (getCenterLocation() != null) {
            if (type == 2) {
                sendLocation(getCenterLocation().latitude, getCenterLocation().longitude);
            } else if (type == 3 || type == 4) {
                Intent intent = new Intent();
                intent.putExtra("location", city);
                intent.putExtra("lat", getCenterLocation().latitude);
                intent.putExtra("lng", getCenterLocation().longitude);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("lat", getCenterLocation().latitude);
                intent.putExtra("lng", getCenterLocation().longitude);
                intent.putExtra("location", address);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            AppUtils.showToastSafe(this, "稍等，定位中");

        }
    }


    /**
     * Coordinates are narrowed to float for the request. address is whatever the last reverse
     * geocode stored, or null if no result has arrived.
     */
    private void sendLocation(double lat, double lng) {
        ClubsUpdateLocationRequest updateLocationRequest = new ClubsUpdateLocationRequest(ColorfulApplication.getLoginToken());
        updateLocationRequest.setLat((float) lat);
        updateLocationRequest.setLng((float) lng);
        updateLocationRequest.setCid(cid);
        updateLocationRequest.setLoc(address);

        ClubsUpdateLocationCall updateLocationCall = new ClubsUpdateLocationCall(updateLocationRequest, new ClubLocationCallback(this, this),
                new ClubLocationErrorCallback(this, this));
        executeRequest(updateLocationCall);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    String address;

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Removes the province name from the full address before showing it. city is kept from the
        // same result for the type 3 and 4 reply.
        if (result != null && result.getAddress() != null) {
            address = result.getAddress();
            if (address.contains(result.getAddressDetail().province)) {
                address = address.replace(result.getAddressDetail().province, "");
            }
            addressText.setText(address);
            city = result.getAddressDetail().city;
        }
    }

    TextView addressText;
    private View touchView;

    private PopView popView;

    private LatLng markerPosition;

    private String placeName;
    /**
     * Returns null until the map has a projection, and callers treat null as not ready.
     */
    private Point toScreenPoint(LatLng latLng) {
        if (baiduMap.getProjection() != null) {
            return baiduMap.getProjection().toScreenLocation(latLng);
        }
        return null;
    }

    /**
     * Stays empty until the first reverse-geocode result arrives.
     */
    private String city = "";

    /**
     * 0 when the extra is absent. Values 1 to 4 select the branches in onCreate and
     * finishWithLocation.
     */
    int type = 0;

    /**
     * -1 if type 2 is started without an apiCid extra.
     */
    private long cid;

    /**
     * The relocate button does nothing while this is null.
     */
    LatLng myLocation ;

    private ImageView relocateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        popView = (PopView) findViewById(R.id.popView);
        IntArrayHolder.colorValues = DisplayUtils.getScreenSize(this);
        LinearLayout barView = (LinearLayout) findViewById(R.id.bv);
        addressText = (TextView) findViewById(R.id.address_tv);
        touchView = findViewById(R.id.location_show_v);
        touchView.setOnTouchListener(new MapTouchListener(this));
        relocateButton = (ImageView) findViewById(R.id.re_location_iv);
        relocateButton.setOnClickListener(this);
        type = getIntent().getIntExtra("type", 0);
        if (type == 3 || type == 4) {
            setNavigationTitle("地点漫游");
        }else{
            setNavigationTitle("位置");
        }
        if (type == 2) {
            cid = getIntent().getLongExtra("apiCid", -1);
        }
        // Display mode: the point comes from the intent, and the map is built already centred on
        // it at zoom 17. No location client or geocoder is created, so onDestroy skips their
        // teardown.
        if (type == 1) {
            relocateButton.setVisibility(View.GONE);
            double lat = getIntent().getDoubleExtra("lat", 0);
            double lng = getIntent().getDoubleExtra("lng", 0);
            placeName = getIntent().getStringExtra("address");
            markerPosition=new LatLng(lat, lng);
            // Converts the incoming coordinate from COMMON coordinates to the map's own system
            // before it becomes the target and the marker position.
            CoordinateConverter coordinateConverter=new CoordinateConverter();
            coordinateConverter.from(CoordinateConverter.CoordType.COMMON);
            markerPosition=coordinateConverter.coord(markerPosition).convert();
            // 配置地图
            BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(markerPosition);
            builder.zoom(17.0f);
            baiduMapOptions.mapStatus(builder.build());
            mapView = new MapView(this, baiduMapOptions);
            baiduMap = mapView.getMap();
            baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));

            barView.addView(mapView);
            // The touch overlay is hidden, so MapTouchListener receives no touches in this mode.
            touchView.setVisibility(View.GONE);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.location_iv);
            OverlayOptions option = new MarkerOptions().position(markerPosition).icon(bitmapDescriptor);
            baiduMap.addOverlay(option);
        } else {
            mapView = new MapView(this);
            baiduMap = mapView.getMap();
            barView.addView(mapView);
            setNavigationRightText("确定");
            baiduMap.setMyLocationEnabled(true);


            // Requests updates every 1000 ms in gcj02 coordinates with GPS off, and delivers them
            // to locationListener.
            locationClient = new LocationClient(this);
            locationClient.registerLocationListener(locationListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(false);
            option.setCoorType("gcj02");
            option.setScanSpan(1000);
            locationClient.setLocOption(option);
            locationClient.start();
            // 反向编码初始化
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(this);

            if (type == 3 || type == 4) {
                // The roaming modes restrict zoom to levels 7 through 9.
                baiduMap.setMaxAndMinZoomLevel(9, 7);
                setNavigationRightText("确定");
            }

        }

        /**
         * 隐藏zoom按钮
         */
        View child = null;
        // Scans the map view's direct children and hides the first ZoomControls found, if there is
        // one.
        int childCount = mapView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mapView.getChildAt(i);
            if (view instanceof ZoomControls) {
                child = view;
                break;
            }
        }

        if (null != child) {
            child.setVisibility(View.GONE);
        }
    }

    /**
     * BD-09 -> GCJ-02; 52.35987755982988 is PI * 3000 / 180.
     */
    private LatLng transformCoordinate(LatLng latlng) {
        // For example, lng 116.4065 and lat 39.906 give x 116.4 and y 39.9. z is their distance
        // from the origin less a small sine term, theta is their angle less a small cosine term,
        // and lat and lng are rebuilt from z and theta.
        double x = latlng.longitude - 0.0065, y = latlng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double lat = z * Math.sin(theta);
        double lng = z * Math.cos(theta);
        return new LatLng(lat, lng);
    }

    @Override
    protected void onDestroy() {
        // locationClient is null in type 1, so the client and geocoder are torn down only when
        // they were created.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            geoCoder.setOnGetGeoCodeResultListener(null);
            active = false;
            geoCoder.destroy();

        }
        baiduMap.setMyLocationEnabled(false);
        baiduMap.clear();
        super.onDestroy();
        // The map's final cleanup is posted on the view 3 s later, after super.onDestroy has run.
        mapView.postDelayed(new MapDestroyRunnable(this), 3000);
    }

    boolean active = true;

    /**
     * placeName must be non-null here, because its length is measured. As a worked case, with 100
     * px text and 2 px per dp, the width is 140 and the height 74. A marker at (500,800) is lifted
     * by 100, so the label spans from 430,663 to 570,737.
     */
    final void showLocationTip() {
        TextView textView = new TextView(getApplicationContext());
        textView.setText(placeName);
        textView.setTextSize(13.0f);
        textView.setSingleLine();
        int len = (int) textView.getPaint().measureText(placeName, 0, placeName.length());
        textView.setBackgroundResource(R.drawable.location_des_bg);
        int margin = DisplayUtils.dpToPx(20.0f);
        int width = margin + len;
        int height = DisplayUtils.dpToPx(37.0f);
        int fix = DisplayUtils.dpToPx(50.0f);
        Point point = toScreenPoint(markerPosition);
        if (point != null) {
            popView.removeAllViews();
            popView.addView(textView, new ViewGroup.LayoutParams(-2, -2));
            popView.setVisibility(View.VISIBLE);
            textView.layout(point.x - width / 2, point.y - fix - height / 2, point.x + width / 2, point.y - fix + height / 2);
        } else {
            // With no projection yet, this queues message 0 on handler 3 s later, the same message
            // onResume sends.
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    LatLng lastLocation;

    Handler handler = new LocationSendHandler(this);

    /**
     * The screen center is half the display width and half the map height. The projected point is
     * passed through transformCoordinate before it is returned.
     */
    private LatLng getCenterLocation() {
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = mapView.getHeight();
        Point point = new Point(width / 2, height / 2);
        LatLng latLng = null;
        if (baiduMap.getProjection() != null) {
            latLng = baiduMap.getProjection().fromScreenLocation(point);
            latLng = transformCoordinate(latLng);
            LogUtil.log("mm", "lat = " + latLng.latitude + " lng = " + latLng.longitude);
        }
        return latLng;
    }

    /**
     * Geocodes the same center point but with the raw projected coordinate, not passed through
     * transformCoordinate. The result arrives in onGetReverseGeoCodeResult.
     */
    public void reverseGeocodeCenter() {
        if (baiduMap.getProjection() != null) {
            Point point = new Point(getWindowManager().getDefaultDisplay().getWidth() / 2, mapView.getHeight() / 2);
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(baiduMap.getProjection().fromScreenLocation(point)));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.re_location_iv:
                if(myLocation!=null){
                    MapStatusUpdate update=MapStatusUpdateFactory.newLatLng(myLocation);
                    baiduMap.animateMapStatus(update);
                    // LocationRetryRunnable is posted 1 s after the map starts animating to
                    // myLocation.
                    handler.postDelayed(new LocationRetryRunnable(this),1000);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mapView.onResume();
        // Every resume queues message 0 on handler after 3 s.
        handler.sendEmptyMessageDelayed(0, 3000);
    }
}
