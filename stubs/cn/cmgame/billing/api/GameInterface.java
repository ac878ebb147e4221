// Stand-in for the carrier billing SDK: doBilling always answers unpaid (code 2). Requests are logged under "GameInterface".
package cn.cmgame.billing.api;

import android.content.Context;
import android.util.Log;

public class GameInterface{
	private static final String TAG = "GameInterface";
	private static final int BILLING_FAILED = 2;

	public interface IPayCallback{
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex, String cpParam, IPayCallback callback){
		Log.i(TAG, "doBilling " + billingIndex);
		callback.onResult(BILLING_FAILED, billingIndex, null);
	}
}
