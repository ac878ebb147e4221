/*
 * Static bridge that turns calls into Messages for the handler AppActivity registers, and declares
 * the native methods the Java side calls back into. Each private helper fills a Umeng payload or
 * sets itemID, tags the Message with an AppActivity code and posts it. The work itself then runs
 * on the handler's thread. init must run first, because every helper reads mHandler.
 */
package com.zentevik.fighter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class JniTestHelper extends Handler{
	public static final int INIT_FINISH = 10000;
	public static final int BILL_FINISH = 10001;
	public static final int QUERY_FINISH = 10002;
	public static final int UNSUB_FINISH = 10003;
	private AppActivity context;
	/**
	 * Id of the purchase in progress; AppActivity and JiDi read it both when paying and when a
	 * payment succeeds.
	 */
	public static int itemID;
	private static Handler mHandler;
	private static void showTipDialog(String text, String num)
    {
		Log.e("QQQQQ", num);
    }
	public static void init(Handler handler) {
	
		// Until this runs, mHandler is null and every posting helper throws.
		mHandler = handler;
		itemID = 0;
	}
	
	public JniTestHelper(Activity cocos2dXActivity) {
		this.context = (AppActivity)cocos2dXActivity;
		

	}
	
	private static void umengbuy(String item, int number, double price) {
		Log.e("UMENG","umeng_buy");
		// obtainMessage binds the message to mHandler, and sendToTarget then posts it there.
		Message message = mHandler.obtainMessage();
		message.what = AppActivity.BUY;
		Umeng um = new Umeng();
		um.item = item;
		um.number = number;
		um.price = price;
		message.obj = um;
		message.sendToTarget();
	}
	
	private static void umenguse(String item, int number, double price) {
		Log.e("UMENG","umeng_use");
		Message message = mHandler.obtainMessage();
		message.what = AppActivity.USE;
		Umeng um = new Umeng();
		um.item = item;
		um.number = number;
		um.price = price;
		message.obj = um;
		message.sendToTarget();
	}
	
	private static void umengbonus(String item, int number, double price) {
		Log.e("UMENG","umeng_bonus");
		Message message = mHandler.obtainMessage();
		message.what = AppActivity.BONUS;
		Umeng um = new Umeng();
		um.item = item;
		um.number = number;
		um.price = price;
		message.obj = um;
		message.sendToTarget();
	}

	private static void umengagent(int agent,int flag) {
		Log.e("UMENG","umeng_agent");
		Message message = mHandler.obtainMessage();
		message.what = AppActivity.AGENT;
		Umeng um = new Umeng();
		um.agent = agent;
		um.flag = flag;
		message.obj = um;
		message.sendToTarget();
	}
	
	/**
	 * Stores id before posting so the handler sees it; for example, getID(5) sets itemID to 5 and
	 * AppActivity then resolves item5. Returns id unchanged.
	 */
	private static int getID(int id) {
		itemID = id;
		Message message = mHandler.obtainMessage();
		message.what = AppActivity.SHOW_DIALOG;
		message.sendToTarget();
		return id;
	}
	
	

	public static native void exitApp(int itemID);
	public static native void setPackageName(String pkName);
	private static void isMusicPlay() {
		Message message = mHandler.obtainMessage();
		message.what = AppActivity.MUSIC;
		message.sendToTarget();
	}
	
	private static void goOut() {
		Message message = mHandler.obtainMessage();
		message.what = AppActivity.GO_OUT;
		message.sendToTarget();
	}
	private static void goAbout() {
		Message message = mHandler.obtainMessage();
		message.what = AppActivity.GO_ABOUT;
		message.sendToTarget();
	}

}
