/*
 * Base for things found in locations and loot: each subclass supplies the replies to look, use and
 * pick up, and sets name in initParams, which the constructor calls. The static helpers find an
 * item by exact, case-sensitive name and return the first match.
 */
package com.norlenex.sevendfps.item;

import com.badlogic.gdx.utils.Array;
import com.norlenex.sevendfps.MyGame;

public abstract class Item {
	
	public MyGame main;
	
	public String name;
	
	public Item(MyGame m) {
		this.main = m;
		initParams();
	}

	public abstract String lookAt();
	
	public abstract String use();
	
	public abstract String pickUp();
	
	public abstract void initParams();
	
	public static boolean inArray(Array<Item> items, String item) {
		// A null array counts as not containing the item.
		if(items == null)
			return false;
		for(int i = 0; i < items.size; i++) {
			if(items.get(i).name.equals(item)) {
				return true;
			}
		}
		
		return false;
	}
	
	public static Item getFromArray(Array<Item> items, String item) {
		for(int i = 0; i < items.size; i++) {
			if(items.get(i).name.equals(item)) {
				return items.get(i);
			}
		}
		
		return null;
	}
}
