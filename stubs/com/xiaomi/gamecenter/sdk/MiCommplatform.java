// Stand-in for the vendor login and payment SDK: sign-in answers a local account with code 0;
// payment always answers unpaid (a non-zero code). Each request is logged under the tag "MiCommplatform".
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform{
	private static final String TAG = "MiCommplatform";
	private static final int PAY_NOT_PAID = -1;
	private static MiCommplatform instance;

	public static void Init(Context context, MiAppInfo appInfo){
		Log.i(TAG, "Init " + appInfo);
		instance = new MiCommplatform();
	}

	public static MiCommplatform getInstance(){
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener){
		Log.i(TAG, "miLogin");
		// Answers at once with random ids and no sign-in screen, unlike the real SDK, which shows
		// its own sign-in UI.
		listener.finishLoginProcess(0, new MiAccountInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString()));
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener){
		Log.i(TAG, "miUniPay " + buyInfo);
		listener.finishPayProcess(PAY_NOT_PAID);
	}
}
