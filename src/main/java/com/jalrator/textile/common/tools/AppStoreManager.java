/*
 * Holds this build's app-store record, taken as the first element of a JSON array.
 * loadStoreInfoFromAssets reads the array from the "StoreInfoData" asset and saves the raw text in
 * settings. getStoreInfo rebuilds the record from that saved text and caches it, and
 * refreshStoreInfo reloads the cache from the asset.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.CloseableUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.setting.SettingManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

public class AppStoreManager {
    /**
     * The nested holder defers creating the instance until getInstance is first called, and class
     * initialization makes that creation thread-safe.
     */
    private static class Holder {
        private static AppStoreManager instance = new AppStoreManager();

        static AppStoreManager getInstance() {
            return instance;
        }
    }

    public static AppStoreManager getInstance() {
        return Holder.getInstance();
    }

    private AppStoreInfo storeInfo;

    private AppStoreManager() {}

    public AppStoreInfo getStoreInfo() {
        // A cached value is reused; while the cache is null, each call parses the stored text
        // again, so with nothing stored it keeps returning null.
        if(storeInfo == null){
            String text = SettingManager.getString("KEY_STORE_INFO_DATA");
            if(StringUtil.isNotEmpty(text)){
                List<AppStoreInfo> list = ZJson.parseArray(text, AppStoreInfo.class);
                if(ListUtil.isNotEmptyList(list)){
                    storeInfo = list.get(0);
                }
            }
        }
        return storeInfo;
    }

    public AppStoreInfo loadStoreInfoFromAssets(Context context) {
        AppStoreInfo newStoreInfo = null;
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            inputStream = context.getAssets().open("StoreInfoData");
            if (inputStream != null) {
                byte[] buffer = new byte[1024];
                int lengthRead = 0;
                byteArrayOutputStream = new ByteArrayOutputStream();
                // Copies the asset in 1024-byte chunks until read returns -1 at the end of the
                // stream.
                while ((lengthRead = inputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, lengthRead);
                }
                String text = byteArrayOutputStream.toString();
                // The raw text is stored before parsing, so getStoreInfo sees the same text even
                // when this parse yields an empty list.
                SettingManager.putString("KEY_STORE_INFO_DATA", text);
                List<AppStoreInfo> list = ZJson.parseArray(text, AppStoreInfo.class);

                if(ListUtil.isNotEmptyList(list)){
                    newStoreInfo = list.get(0);
                }
                return newStoreInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseableUtil.closeQuietly(byteArrayOutputStream);
            CloseableUtil.closeQuietly(inputStream);
        }
        return newStoreInfo;
    }

    public void refreshStoreInfo(Context context) {
        // Replaces the cache even with null when the asset is missing or empty.
        storeInfo = loadStoreInfoFromAssets(context);
    }

    public boolean isDefaultStore() {
        // Reads only the cached field, so this is false until getStoreInfo or refreshStoreInfo has
        // filled it.
        return storeInfo != null &&
                StringUtil.equalsNullSafe(storeInfo.getStoreId(), "3071");
    }
}
