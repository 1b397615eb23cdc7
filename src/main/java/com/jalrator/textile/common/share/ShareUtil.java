/*
 * Reports to MobSDK that the user accepted its privacy policy, posted through TaskUtil to run
 * after a one-second delay.
 */
package com.jalrator.textile.common.share;

import com.mob.MobSDK;
import com.jalrator.android.framework.util.TaskUtil;

/**
 * 分享相关的工具类
 *
 */
public class ShareUtil {


  /**
   * 同意上报政策
   */
  public static void grantPrivacyPolicy() {
    TaskUtil.postDelayed(new Runnable() {
      @Override
      public void run() {
        MobSDK.submitPolicyGrantResult(true, null);
      }
    },1000);

  }
}
