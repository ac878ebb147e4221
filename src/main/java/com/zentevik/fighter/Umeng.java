/*
 * Public mutable holder for one analytics record's values, with no behaviour of its own.
 */
package com.zentevik.fighter;

public class Umeng {
	public int agent;
	public int flag;
	public String item;
	public int number;
	public double price;
}
