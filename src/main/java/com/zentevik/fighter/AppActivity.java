/*
 * Hosts the Cocos2d-x game and turns requests posted by JniTestHelper into payment and analytics
 * calls on the main thread. onCreate gives mHandler to JniTestHelper.init, and each posted Message
 * is then routed by its what code. A purchase request resolves a PurchaseItem from
 * JniTestHelper.itemID, and myPay either starts a MiCommplatform login or starts a MiCommplatform
 * payment. A successful payment hands the item id back to native code and records the payment.
 * Lifecycle callbacks forward resume, pause and shutdown to UMGameAgent.
 */
package com.zentevik.fighter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity{
	
	/**
	 * Message what codes; JniTestHelper posts these same constants, so changing a value here
	 * changes both sides.
	 */
	public static final int SHOW_DIALOG = 1;
	public static final int AGENT = 16;
	public static final int GO_OUT = 17;
	public static final int USE = 0x110;
	public static final int BONUS = 0x100;
	public static final int BUY = 0x101;
	public static final int GO_ABOUT = 0x111;
	public static final int MUSIC = 0x1111;
	/**
	 * Item being bought; only the SHOW_DIALOG case sets it, just before myPay reads it.
	 */
	PurchaseItem mItem;
	/**
	 * Set to true as soon as login() is started, whatever the login outcome, so only the first
	 * purchase request goes to login.
	 */
	private boolean isLogin = false;
	JiDi jd;
	Mobile mob;
	private int phoneflag = 0;
	/**
	 * Created on the activity's thread with no explicit Looper, so every message posted from
	 * JniTestHelper is handled on the main thread. Each switch matches a single code, so a message
	 * runs at most one branch.
	 */
	private Handler mHandler = new Handler(){
		
		public void handleMessage(Message msg){
			switch(msg.what){
			case SHOW_DIALOG:
				// Reads the id that getID stored before posting this message; for example, 7
				// resolves item7 with product code sp7.
				mItem = PurchaseItem.getItemByType(JniTestHelper.itemID);
				myPay(phoneflag);
				Log.e("telephone", "plane_in");
				break;
				
			}
			switch(msg.what){
			case GO_OUT:
				exitGame();
				break;
			}
			switch(msg.what){
			case GO_ABOUT:
				moreGame();
				break;
			}
			switch(msg.what){
			case AGENT:
				Umeng um = (Umeng)msg.obj;
				Log.e("UMENG",""+um.agent+um.flag);
				// flag picks the level event and agent becomes the level name; for example, agent
				// 3 with flag 2 calls failLevel("3"). Any other flag is ignored.
				switch(um.flag){
				case 1:
					UMGameAgent.startLevel(""+um.agent);
					break;
				case 2:
					UMGameAgent.failLevel(""+um.agent);
					break;
				case 3:
					UMGameAgent.finishLevel(""+um.agent);
					break;
				}
				break;
			}
			switch(msg.what){
			case BUY:
				Umeng um2 = (Umeng)msg.obj;
				Log.e("UMENG",""+um2.item+um2.number+um2.price);
				UMGameAgent.buy(um2.item, um2.number, um2.price);
				break;
			}
			switch(msg.what){
			case BONUS:
				Umeng um3 = (Umeng)msg.obj;
				Log.e("UMENG",""+um3.item+um3.number+um3.price);
				UMGameAgent.bonus(um3.item, um3.number, um3.price, 1);
				break;
			}
			switch(msg.what){
			case USE:
				Umeng um4 = (Umeng)msg.obj;
				Log.e("UMENG",""+um4.item+um4.number+um4.price);
				UMGameAgent.use(um4.item, um4.number, um4.price);
				break;
			}
		}
	};
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Log.v("fighter", "AppActivity oncreate0000000000000000");
        // JniTestHelper needs this handler set before any of its posting helpers runs; init also
        // resets itemID to 0.
        JniTestHelper.init(mHandler);
        this.phoneflag = NetUtility.getOperatorType(this);
        Log.v("fighter", "AppActivity oncreate1111111111111111111");
        UMGameAgent.init(this);
        Log.v("fighter", "AppActivity oncreate");
    }
    
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        glSurfaceView.setEGLConfigChooser(8,8,8,8,16,8);
        return glSurfaceView;
    }
    
    
	private void login() {
        MiCommplatform.getInstance().miLogin(AppActivity.this, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                switch (code) {
                case 0:
                    String uid = accountInfo.getUid();
                    String sessionId = accountInfo.getSessionId();
                    break;
                default:
                    break;
                }
            }
        });
    }
    private void buyNoRep(){
    	MiBuyInfo miBuyInfo = new MiBuyInfo();
        // A fresh random UUID gives every order a distinct id; each order buys one unit of the
        // item's product code.
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
        miBuyInfo.setProductCode(mItem.idEgame);
        miBuyInfo.setCount(1);
        MiCommplatform.getInstance().miUniPay(AppActivity.this, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                switch (code) {
                // Result code 0 counts as success: the item id goes to native exitApp, then the
                // item's price and name are recorded with UMGameAgent.pay. Other codes do nothing.
                case 0:
                	JniTestHelper.exitApp(JniTestHelper.itemID);
                	PurchaseItem item = PurchaseItem.getItemByType(JniTestHelper.itemID);
                	Log.e("UMENG_UNICOM", "umeng_pay");
                	UMGameAgent.pay(item.price, item.name, 1, 0.000000, 2);
                    break;
                default:
                    break;
                }
            }
        });
    }
    
	private void buyRep(){
		MiBuyInfo miBuyInfo = new MiBuyInfo();
		miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
		miBuyInfo.setProductCode(mItem.idEgame);
		miBuyInfo.setCount(1);
		MiCommplatform.getInstance().miUniPay(AppActivity.this, miBuyInfo, new OnPayProcessListener() {
	            @Override
	            public void finishPayProcess(int code) {
	                switch (code) {
	                case 0:
	                	JniTestHelper.exitApp(JniTestHelper.itemID);
	                	PurchaseItem item = PurchaseItem.getItemByType(JniTestHelper.itemID);
	                	Log.e("UMENG_UNICOM", "umeng_pay");
	                	UMGameAgent.pay(item.price, item.name, 1,0.000000,2);
	                    break;
	                default:
	                    break;
	                }
	            }
	        });
    }
    /**
     * The first call only starts login and buys nothing; each later call pays, choosing buyRep or
     * buyNoRep by mItem.isRep.
     */
    protected void myPay(int flag) {
    	if (!isLogin) {
			login();
			isLogin = true;
		} else {
			if (mItem.isRep) {
				buyRep();
			} else {
				buyNoRep();
			}
		}
    }
  	private void exitGame(){ 
  		// Ends the process at once, so onPause, onStop and onDestroy do not run afterwards.
  		System.exit(0);
  	}
  	
  	private void moreGame(){};
	
	@Override
	protected void onResume() {
        super.onResume();
        UMGameAgent.onResume(this);
	}
	
    protected void onRestart() {
		super.onRestart();
	}
    
	@Override
    protected void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
    }
	
	@Override
	protected void onStop() {
		super.onStop();
		// Reports process end only when the activity is finishing; onDestroy reports it again
		// unconditionally.
		if (isFinishing()) {
			UMGameAgent.onKillProcess(this);
		}
	}
	
	protected void onDestroy() {
		super.onDestroy();
		UMGameAgent.onKillProcess(this);
	}
	
}
