/*
 * addToMap builds pathPoints from the start point, every polyline point of each DriveStep in
 * order, and the end point. It then has the RouteOverlay base add the start and end markers, one
 * default marker for each through point, and a single polyline. pathPoints is kept after drawing
 * so that getLatLngBounds can frame the whole route. removeFromMap hands off to the base clear.
 */
package com.pririvel.omsapp.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * A driving route found by the route search: start and end markers, the path as one line, and a
 * marker for each point passed on the way.
 */
public class DrivingRouteOverlay extends RouteOverlay {
    private final DrivePath drivePath;
    private final List<LatLonPoint> throughPoints;
    /**
     * Filled only by addToMap; before the first call it is empty.
     */
    private final List<LatLng> pathPoints = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        super(context);
        // aMap, startPoint and endPoint are fields of the base class, which draws and clears
        // through them.
        this.aMap = aMap;
        this.drivePath = path;
        this.startPoint = MapUtil.toLatLng(start);
        this.endPoint = MapUtil.toLatLng(end);
        this.throughPoints = throughPoints;
    }

    public void addToMap() {
        // Clearing first means calling addToMap again rebuilds the path instead of appending a
        // second copy of it.
        pathPoints.clear();
        pathPoints.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                pathPoints.add(MapUtil.toLatLng(point));
            }
        }
        pathPoints.add(endPoint);
        addStartEndMarkers();
        // A null list simply adds no through markers.
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                addMarker(new MarkerOptions().position(MapUtil.toLatLng(point))
                        .icon(BitmapDescriptorFactory.defaultMarker()));
            }
        }
        // The line takes its colour from getRouteColor and its shown or hidden state from the base
        // field visible at the moment of drawing.
        addPolyline(new PolylineOptions().addAll(pathPoints).color(getRouteColor()).width(18f).visible(visible));
    }

    public void removeFromMap() {
        clear();
    }

    @Override
    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(startPoint);
        builder.include(endPoint);
        // Before addToMap runs, pathPoints is empty, so the bounds cover only the start and end
        // points.
        for (LatLng point : pathPoints) {
            builder.include(point);
        }
        return builder.build();
    }
}
