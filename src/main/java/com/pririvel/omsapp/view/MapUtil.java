/*
 * Builds marker visuals for the map from inflated layouts. Each marker method inflates a fresh
 * layout and fills its text and image from the arguments. It then returns either the view itself
 * or a BitmapDescriptor rendered from that view by BitmapDescriptorFactory.fromView. Site markers
 * label a site by its user short name and fall back to the site name when the short name is null
 * or empty. toLatLng converts a search-service point into the map's coordinate type.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.SiteInfo;

public class MapUtil {
    public static LatLng toLatLng(LatLonPoint point){
        return new LatLng(point.getLatitude(),point.getLongitude());
    }

    /**
     * The view is rendered into a bitmap, so later changes to data do not update the marker; call
     * this method again to redraw it.
     */
    public static BitmapDescriptor createStatusMarker(Context context,SiteInfo data){
        View view = View.inflate(context, R.layout.custom_move_marker_layout,null);
        TextView tv_marker_text = (TextView) view.findViewById(R.id.tv_marker_text);
        TextView tv_marker_address = (TextView) view.findViewById(R.id.tv_marker_address);

        tv_marker_text.setText(data.statusDesc);
        // TextUtils.isEmpty treats null and "" alike, so either one selects siteName.
        String text = TextUtils.isEmpty(data.userShortName)?data.siteName:data.userShortName;
        tv_marker_address.setText(text);
        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * Same content as createStatusMarker, but it returns the live view for callers that need a
     * View rather than a bitmap.
     */
    public static View createStatusMarkerView(Context context,SiteInfo data){
        View view = View.inflate(context, R.layout.custom_move_marker_layout,null);
        TextView tv_marker_text = (TextView) view.findViewById(R.id.tv_marker_text);
        TextView tv_marker_address = (TextView) view.findViewById(R.id.tv_marker_address);

        tv_marker_text.setText(data.statusDesc);
        String text = TextUtils.isEmpty(data.userShortName)?data.siteName:data.userShortName;
        tv_marker_address.setText(text);
        return view;
    }

    /**
     * iconID must be a drawable resource id; it is drawn as the marker background behind the site
     * label.
     */
    public static BitmapDescriptor createIconMarker(Context context,SiteInfo data,int iconID){
        View view = View.inflate(context, R.layout.custom_marker_layout,null);
        TextView tv_marker_text = (TextView) view.findViewById(R.id.tv_marker_text);
        ImageView iv_marker_bg = (ImageView) view.findViewById(R.id.iv_marker_bg);

        String text = TextUtils.isEmpty(data.userShortName)?data.siteName:data.userShortName;
        tv_marker_text.setText(text);
        iv_marker_bg.setImageResource(iconID);
        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * Works like createIconMarker but uses caller-supplied text instead of a SiteInfo label.
     */
    public static BitmapDescriptor createTextMarker(Context context,String text,int iconID){
        View view = View.inflate(context, R.layout.custom_marker_layout,null);
        TextView tv_marker_text = (TextView) view.findViewById(R.id.tv_marker_text);
        ImageView iv_marker_bg = (ImageView) view.findViewById(R.id.iv_marker_bg);

        tv_marker_text.setText(text);
        iv_marker_bg.setImageResource(iconID);
        return BitmapDescriptorFactory.fromView(view);
    }
}
