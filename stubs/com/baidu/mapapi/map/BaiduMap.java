/*
 * Stand-in for the Baidu map SDK (not served by any registry reached here): the controller of
 * a map that is never drawn. What it is told to draw is dropped and the map never loads, so no
 * callback is made. It keeps its centre and zoom (from the options or a status update); once it
 * has a centre, its projection puts that centre in the middle of the map view, 256 * 2^zoom
 * pixels to 360 degrees (no centre yet: no projection, getProjection answers null as callers check).
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final UiSettings uiSettings = new UiSettings();

    private final View view;

    private LatLng target;

    private float zoom = 12;

    BaiduMap(View view, MapStatus status) {
        this.view = view;
        if (status != null) {
            target = status.target;
            zoom = status.zoom;
        }
    }

    public Projection getProjection() {
        if (target == null) {
            return null;
        }
        final double degreesPerPixel = 360 / (256 * Math.pow(2, zoom));
        return new Projection() {
            @Override
            public Point toScreenLocation(LatLng latLng) {
                return new Point((int) Math.round(view.getWidth() / 2 + (latLng.longitude - target.longitude) / degreesPerPixel),
                        (int) Math.round(view.getHeight() / 2 - (latLng.latitude - target.latitude) / degreesPerPixel));
            }

            @Override
            public LatLng fromScreenLocation(Point point) {
                return new LatLng(target.latitude - (point.y - view.getHeight() / 2) * degreesPerPixel,
                        target.longitude + (point.x - view.getWidth() / 2) * degreesPerPixel);
            }
        };
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
    }

    public void addOverlay(OverlayOptions options) {
    }

    public void clear() {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
