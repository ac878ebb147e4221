// Stand-in for the analytics SDK's game agent: each event is logged under the tag "UMGameAgent" as method(arguments).
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent{
	private static final String TAG = "UMGameAgent";

	/**
	 * This only writes the log line, unlike the real agent, which reports events to the analytics
	 * service.
	 */
	private static void record(String method, Object... args){
		StringBuilder event = new StringBuilder(method).append('(');
		for (int i = 0; i < args.length; i++) {
			event.append(i == 0 ? "" : ", ").append(args[i]);
		}
		Log.i(TAG, event.append(')').toString());
	}

	public static void init(Context context){
		record("init", context.getClass().getSimpleName());
	}

	public static void onResume(Context context){
		record("onResume", context.getClass().getSimpleName());
	}

	public static void onPause(Context context){
		record("onPause", context.getClass().getSimpleName());
	}

	public static void onKillProcess(Context context){
		record("onKillProcess", context.getClass().getSimpleName());
	}

	public static void startLevel(String level){
		record("startLevel", level);
	}

	public static void failLevel(String level){
		record("failLevel", level);
	}

	public static void finishLevel(String level){
		record("finishLevel", level);
	}

	public static void buy(String item, int number, double price){
		record("buy", item, number, price);
	}

	public static void use(String item, int number, double price){
		record("use", item, number, price);
	}

	public static void bonus(String item, int number, double price, int trigger){
		record("bonus", item, number, price, trigger);
	}

	public static void pay(double money, String item, int number, double price, int source){
		record("pay", money, item, number, price, source);
	}
}
