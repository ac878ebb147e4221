/*
 * Implements PayMoney through GameInterface billing. The constructor builds one payment callback,
 * stored in payCallback, and every pay call reuses it with the given billing index. On success the
 * callback queues delivery onto the Cocos2d-x GL thread. Every outcome shows a toast that includes
 * the billing index.
 */
package com.zentevik.fighter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.umeng.analytics.game.UMGameAgent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class JiDi implements PayMoney{
	private final String TAG = "JiDi";
	Activity thisActivity;
	private Context context;
	
	public JiDi(Activity act) {
		thisActivity = act;
		payCallback = new GameInterface.IPayCallback() {
		    @Override
		    public void onResult(int resultCode, String billingIndex, Object obj) {
		        String result = "";
		        switch (resultCode) {
		            case 1:
		            	Cocos2dxGLSurfaceView glview = Cocos2dxGLSurfaceView.getInstance();
		            	// Queued with queueEvent so that native exitApp and the item lookup run on
		            	// the GL thread Cocos2d-x renders on, not on the billing callback's
		            	// thread.
		            	glview.queueEvent(new Runnable(){
		            		@Override
		            		public void run(){
		            			JniTestHelper.exitApp(JniTestHelper.itemID);
		            			PurchaseItem item = PurchaseItem.getItemByType(JniTestHelper.itemID);
		            			Log.e("UMENG_UNICOM", "umeng_pay");
		            			UMGameAgent.pay(item.price, item.name, 1, 0.000000, 6);
		            		}
		            	});
		                result = "购买" + billingIndex + "] 成功";
		                break;
		            case 2:
		                result = "购买" + billingIndex + "] 失败";
		                break;
		            default:
		                result = "购买" + billingIndex + "] 取消";
		                break;
		        }
		        Toast.makeText(thisActivity, result, Toast.LENGTH_SHORT).show();
		    }
		};
	}

	@Override
	public void init() {
		
	}

	final GameInterface.IPayCallback payCallback;

	@Override
	public void pay(int itemid, String id, int num, String name) {
		// Only id reaches doBilling; the item delivered on success is read later from
		// JniTestHelper.itemID.
		GameInterface.doBilling(thisActivity, true, true, id, null, payCallback);
	}

	public void musicControl() {
	}
}
