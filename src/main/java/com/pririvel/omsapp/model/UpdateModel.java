/*
 * Update info from the server, used by LaunchingActivity: needUpdate is parsed as an int, and
 * appVersion is compared with the installed version.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * @des   更新标准model
 */

public class UpdateModel implements BaseModel {

    public String message;
    public String appVersion;
    public String needUpdate;
    public String updateUrl;
    public String apkUrl;

}
