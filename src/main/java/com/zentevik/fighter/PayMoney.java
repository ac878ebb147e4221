/*
 * Contract for payment backends: init prepares one and pay starts a purchase.
 */
package com.zentevik.fighter;

public interface PayMoney {
	public static boolean isBlankPackage = false;
	public void init();
	public void pay(int itemid, String id, int num, String name);
}
