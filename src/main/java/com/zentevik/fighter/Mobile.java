/*
 * Implements PayMoney with an empty pay; init wires an IAPHandler and an IAPListener to the stored
 * activity.
 */
package com.zentevik.fighter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Mobile implements PayMoney{
	private final String TAG = "Mobile";
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";
	private Context context;
	Activity thisActivity;
	
	public Mobile(Activity act) {
		thisActivity = act;
	}
	
	private IAPListener mListener;
	@Override
	public void init() {
		Log.i(TAG, "init");
		// context and mListener stay null until init runs; the constructor only keeps the
		// activity.
		context = thisActivity;
		IAPHandler iapHandler = new IAPHandler(thisActivity);
		mListener = new IAPListener(thisActivity, iapHandler);
	}

	@Override
	public void pay(int itemid, String id, int num, String name) {

	}
}
