/*
 * Holds the IAPHandler and the hosting activity passed in by Mobile.init; the context must be an
 * AppActivity, or the cast throws.
 */
package com.zentevik.fighter;

import android.content.Context;

public class IAPListener  {
	private final String TAG = "IAPListener";
	private IAPHandler iapHandler;
	private AppActivity context;
	public IAPListener(Context context, IAPHandler iapHandler) {

		this.context = (AppActivity)context;
		this.iapHandler = iapHandler;
	}
}
