/*
 * Fixed catalog of purchasable items, looked up by numeric type with a linear scan over values().
 * Each entry carries the product code sent to the Mi payment, the isRep flag that picks buyRep or
 * buyNoRep, and the price recorded in analytics.
 */
package com.zentevik.fighter;

public enum PurchaseItem {
	item1(1, "sp1", true, "2", 2, "首充礼包"),	
	item2(2, "sp2", true, "15", 15, "黄金补给箱"),
	item3(3, "sp3", true, "20", 20, "至尊补给箱"),
	item4(4, "sp4", true, "2", 2, "宝石"),
	item5(5, "sp5", true, "20", 20, "一键满级"),
	item6(6, "sp6", true, "8", 8, "升至满级"),
	item7(7, "sp7", true, "4", 4, "挑战boss"),
	item8(8, "sp8", true, "6", 6, "猩红战机"),
	item9(9, "sp9", true, "8", 8, "神魔之怒"),
	item10(10, "sp10", true, "2", 2, "必杀"),
	item11(11, "sp11", true, "2", 2, "护盾"),
	item12(12, "sp12", true, "2", 2, "复活");
	
	
	public int type;
	public String idEgame;
	public boolean isRep;
	/**
	 * cost holds the same amount as price in text form, for example "15" and 15 for item2.
	 */
	public String cost;
	public int price;
	public String name;
	
	private PurchaseItem(int type,String idEgame, boolean isRep,String cost,int price,String name) {
		this.type = type;
		this.idEgame = idEgame;
		this.isRep = isRep;
		this.cost = cost;
		this.price = price;
		this.name = name;
	}
	
	public static PurchaseItem getItemByType(int t) {
		for (PurchaseItem item : PurchaseItem.values()) {
			if (item.type == t) {
				return item;
			}
		}
		// Any type outside 1 to 12 returns null.
		return null;
	}
}
