/*
 * Base helper for drawing a route on an AMap map. It adds start and end markers, further markers
 * and polylines, remembers what it added, and can remove it all again or fit the camera to the
 * route. aMap, startPoint and endPoint are not set here, so a subclass has to assign them before
 * calling the add methods or zoomToSpan. Every add goes through aMap, and clear undoes those
 * additions and releases any held bitmaps.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.pririvel.omsapp.R;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlay {
    protected AMap aMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected Marker startMarker;
    protected Marker endMarker;
    /**
     * Everything added through addMarker and addPolyline, kept so clear can remove it; the start
     * and end markers are held separately.
     */
    protected List<Marker> markers = new ArrayList<Marker>();
    protected List<Polyline> polylines = new ArrayList<Polyline>();
    protected boolean visible = true;
    private Context context;
    private Bitmap startIcon;
    private Bitmap endIcon;
    private Bitmap carIcon;
    private Bitmap walkIcon;
    private Bitmap dotIcon;

    public RouteOverlay(Context context) {
        this.context = context;
    }

    /**
     * Recycling frees each bitmap's pixel memory, and nulling the field stops a second call from
     * recycling it twice.
     */
    private void recycleBitmaps() {
        if (startIcon != null) {
            startIcon.recycle();
            startIcon = null;
        }
        if (endIcon != null) {
            endIcon.recycle();
            endIcon = null;
        }
        if (carIcon != null) {
            carIcon.recycle();
            carIcon = null;
        }
        if (walkIcon != null) {
            walkIcon.recycle();
            walkIcon = null;
        }
        if (dotIcon != null) {
            dotIcon.recycle();
            dotIcon = null;
        }
    }

    /**
     * Null options are ignored, and a null result from the map is not tracked, so clear only
     * touches polylines that exist.
     */
    protected void addPolyline(PolylineOptions polylineOptions) {
        if (polylineOptions == null) {
            return;
        }
        Polyline polyline = aMap.addPolyline(polylineOptions);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    /**
     * Needs startPoint and endPoint set; each marker is a text marker built over its drawable.
     */
    protected void addStartEndMarkers() {
        startMarker = aMap.addMarker(new MarkerOptions()
                .position(startPoint)
                .icon(MapUtil.createTextMarker(context, "起点", R.drawable.amap_start)));

        endMarker = aMap.addMarker(new MarkerOptions()
                .position(endPoint)
                .icon(MapUtil.createTextMarker(context, "终点", R.drawable.amap_end)));
    }

    protected void addMarker(MarkerOptions markerOptions) {
        if (markerOptions == null) {
            return;
        }
        Marker marker = aMap.addMarker(markerOptions);
        if (marker != null) {
            markers.add(marker);
        }
    }

    protected BitmapDescriptor getCarIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_car);
    }

    protected int getRouteColor() {
        // Colour for route lines as an ARGB int, parsed from an RGB hex string with full opacity.
        return Color.parseColor("#537edc");
    }

    /**
     * Removes from the map every overlay this object added, then recycles its bitmaps.
     */
    public void clear() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline line : polylines) {
            line.remove();
        }
        recycleBitmaps();
    }

    public void zoomToSpan() {
        // Without a start point there is no route to frame, so nothing happens.
        if (startPoint != null) {
            if (aMap == null) {
                return;
            }
            try {
                LatLngBounds bounds = getLatLngBounds();
                // The 450 is the padding, in pixels, kept between the route bounds and the map
                // edges.
                aMap.animateCamera(CameraUpdateFactory
                        .newLatLngBounds(bounds, 450));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    // Subclasses supply the bounds of their route.
    protected LatLngBounds getLatLngBounds() {
        // throw null raises a NullPointerException, which zoomToSpan's catch absorbs.
        throw null;
    }

}
