/*
 * Robolectric tests that launch AppActivity and then call JniTestHelper's static methods by
 * reflection, the way the game's native side does. They check the outcome through the stubs' log
 * lines, toasts and private fields. Every test starts from launch(). callNative idles the main
 * looper after each call, so posted work has run before any assertion. The MiCommplatform
 * singleton is static, so a test that replaces it relies on the next launch's Init to install a
 * fresh one.
 */
package com.zentevik.fighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, so Init, init and one
		// onResume are already logged before a test body runs.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}

	/** Calls a JniTestHelper method as the game's native side does, then runs the main looper. */
	private static void callNative(String name, Class<?>[] types, Object... args) throws Exception {
		// getDeclaredMethod matches exact parameter types, so callers pass int.class and
		// double.class, not boxed classes; the null receiver works because these methods are
		// static.
		Method method = JniTestHelper.class.getDeclaredMethod(name, types);
		method.setAccessible(true);
		method.invoke(null, args);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		// Keeps only message text, in log order, so tests can compare whole sequences or search
		// for one entry.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the runtime class itself, not its superclasses.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void startsTheGame() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// The expected text is MiAppInfo's toString, which prints only the app id.
		assertTrue(logs("MiCommplatform").contains("Init appId=YOUR_MI_APP_ID"));
		assertTrue(logs("UMGameAgent").contains("init(AppActivity)"));
	}

	@Test
	public void buyingLogsInFirstThenPays() throws Exception {
		Class<?>[] id = {int.class};
		// With no signed-in account, the first request only starts sign-in, and the stub answers
		// it at once, so exactly two entries are logged.
		callNative("getID", id, 3);
		assertEquals(List.of("Init appId=YOUR_MI_APP_ID", "miLogin"), logs("MiCommplatform"));

		// The second request pays; entry 2 is its miUniPay line, and only the prefix is checked,
		// so the order id is left out.
		callNative("getID", id, 3);
		String request = logs("MiCommplatform").get(2);
		assertTrue(request, request.startsWith("miUniPay productCode=sp3 count=1 cpOrderId="));
		// The stub answers payments with -1, so no pay analytics may appear.
		assertTrue(logs("UMGameAgent").stream().noneMatch(e -> e.startsWith("pay(")));

		// Swaps the private static singleton for one that reports code 0, meaning paid.
		Field instance = MiCommplatform.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, new MiCommplatform() {
			@Override
			public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
				listener.finishPayProcess(0);
			}
		});
		callNative("getID", id, 3);
		// Item 3's values: money 20.0, its name, count 1, price 0.0 and source 2.
		assertTrue(logs("UMGameAgent").contains("pay(20.0, 至尊补给箱, 1, 0.0, 2)"));
	}

	@Test
	public void levelAnalytics() throws Exception {
		Class<?>[] types = {int.class, int.class};
		// A second argument of 1, 2 and 3 gives start, fail and finish of level 7.
		callNative("umengagent", types, 7, 1);
		callNative("umengagent", types, 7, 2);
		callNative("umengagent", types, 7, 3);
		assertTrue(logs("UMGameAgent").containsAll(List.of("startLevel(7)", "failLevel(7)", "finishLevel(7)")));
	}

	@Test
	public void itemAnalytics() throws Exception {
		Class<?>[] types = {String.class, int.class, double.class};
		callNative("umengbuy", types, "shield", 2, 4.0);
		callNative("umenguse", types, "bomb", 1, 2.0);
		callNative("umengbonus", types, "gem", 3, 0.5);
		// bonus gets a trailing 1 that the native call does not pass.
		assertTrue(logs("UMGameAgent").containsAll(
				List.of("buy(shield, 2, 4.0)", "use(bomb, 1, 2.0)", "bonus(gem, 3, 0.5, 1)")));
	}

	@SuppressWarnings("removal")
	@Test
	public void goOutExitsWithZero() throws Exception {
		class Exit extends SecurityException {
			final int status;
			Exit(int status) {
				this.status = status;
			}
		}
		SecurityManager old = System.getSecurityManager();
		// checkPermission allows everything, including restoring the old manager, while checkExit
		// throws, so System.exit ends in Exit instead of stopping the JVM. From Java 18 onward
		// this needs java.security.manager=allow, or setSecurityManager throws
		// UnsupportedOperationException.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new Exit(status);
			}
		});
		Integer status = null;
		// Exit is caught as it is; thrown inside Method.invoke, it would arrive wrapped in
		// InvocationTargetException and escape this catch.
		try {
			callNative("goOut", new Class<?>[0]);
		} catch (Exit e) {
			status = e.status;
		} finally {
			// Restored in finally, so later tests never run under the exit-blocking manager.
			System.setSecurityManager(old);
		}
		assertEquals(Integer.valueOf(0), status);
	}

	@Test
	public void sessionAnalytics() {
		// Trace: launch's onResume, then pause, resume and pause; stop, restart and start log
		// nothing; then resume, pause and stop, and destroy logs onKillProcess, which gives seven
		// entries from the first onResume.
		controller.pause().resume().pause().stop().restart().start().resume().pause().stop().destroy();
		List<String> events = logs("UMGameAgent");
		assertEquals(List.of("onResume(AppActivity)", "onPause(AppActivity)", "onResume(AppActivity)",
				"onPause(AppActivity)", "onResume(AppActivity)", "onPause(AppActivity)", "onKillProcess(AppActivity)"),
				events.subList(events.indexOf("onResume(AppActivity)"), events.size()));
	}

	@Test
	public void carrierBilling() throws Exception {
		// The stub's doBilling answers code 2 at once, so the failure toast is already shown.
		JiDi jd = new JiDi(activity);
		jd.pay(3, "sp3", 1, "至尊补给箱");
		assertEquals("购买sp3] 失败", ShadowToast.getTextOfLatestToast());

		// Set before the success callback, whose logged name and price 20.0 match item 3 of the
		// catalogue checked below.
		JniTestHelper.itemID = 3;
		jd.payCallback.onResult(1, "sp3", null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logs("UMGameAgent").contains("pay(20.0, 至尊补给箱, 1, 0.0, 6)"));
		assertEquals("购买sp3] 成功", ShadowToast.getTextOfLatestToast());

		// Code 3 shows the cancel toast without any idling.
		jd.payCallback.onResult(3, "sp3", null);
		assertEquals("购买sp3] 取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mobileInitMakesItsListenerForTheActivity() throws Exception {
		Mobile mobile = new Mobile(activity);
		mobile.init();
		// init must build mListener, and both it and its iapHandler must hold this same activity.
		Object listener = field(mobile, "mListener");
		assertSame(activity, field(listener, "context"));
		assertSame(activity, field(field(listener, "iapHandler"), "context"));
	}

	@Test
	public void operatorAndCatalogue() {
		Context context = RuntimeEnvironment.getApplication();
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		// The empty string and the unlisted 31026 both give 0.
		String[] operators = {"", "46000", "46001", "46003", "31026"};
		int[] types = {0, 1, 2, 3, 0};
		for (int i = 0; i < operators.length; i++) {
			shadowOf(tm).setSimOperator(operators[i]);
			assertEquals(operators[i], types[i], NetUtility.getOperatorType(context));
		}
		assertEquals("至尊补给箱", PurchaseItem.getItemByType(3).name);
		// An unknown type returns null rather than throwing.
		assertNull(PurchaseItem.getItemByType(13));
	}
}
