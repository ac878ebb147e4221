/*
 * Initializes MiCommplatform with the app id and key when the application process starts, before
 * AppActivity's login and payment calls use it.
 */
package com.zentevik.fighter;

import android.app.Application;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class CmgameApplication extends Application{
	private int phoneflag = 0;
	@Override
	public void onCreate(){
		this.phoneflag = NetUtility.getOperatorType(this);
			
		MiAppInfo appInfo = new MiAppInfo();
  		appInfo.setAppId("YOUR_MI_APP_ID");
  		appInfo.setAppKey("YOUR_MI_APP_KEY");
  		MiCommplatform.Init(this, appInfo);
	}
}
