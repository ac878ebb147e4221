/*
 * Maps the SIM operator code from TelephonyManager to group 1, 2 or 3, so callers can branch on
 * one int.
 */
package com.zentevik.fighter;

import android.content.Context;
import android.telephony.TelephonyManager;

public class NetUtility {
	public static int getOperatorType(Context context) {
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getSimOperator();
		switch (operator) {
		case "46000":
		case "46002":
		case "46004":
		case "46007":
		case "46008":
			return 1;
		case "46001":
		case "46006":
		case "46009":
			return 2;
		case "46003":
		case "46005":
		case "46011":
			return 3;
		// Any unlisted code, including an empty string, falls through to 0.
		default:
			return 0;
		}
	}
}
