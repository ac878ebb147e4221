/*
 * Android Handler that only stores the activity given to its constructor and overrides no message
 * handling.
 */
package com.zentevik.fighter;

import android.app.Activity;
import android.os.Handler;

public class IAPHandler extends Handler{
	private Activity context;
	public IAPHandler(Activity activity) {
		this.context = activity;
	}
}
