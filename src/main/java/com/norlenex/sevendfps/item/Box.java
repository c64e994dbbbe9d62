/*
 * A wooden container that cannot be picked up; using it lists its contents, and on the first use
 * only, moves them into the current location's items. items is built in initParams during the Item
 * constructor, so the field must keep no initializer, or it would replace that array.
 */
package com.norlenex.sevendfps.item;

import com.badlogic.gdx.utils.Array;
import com.norlenex.sevendfps.MyGame;

public class Box extends Item {
	
	public Array<Item> items;
	
	public boolean addedToLocation = false;
	
	public Box(MyGame m) {
		super(m);
	}

	@Override
	public String lookAt() {
		return "It's a BOX made of wood.";
	}

	@Override
	public String use() {
		if(addedToLocation)
			return getItems();
		String res = getItems();
		for(int i = 0; i < items.size; i++) 
			main.currentLocation.items.add(items.get(i));
		items.clear();
		addedToLocation = true;
		return res;
	}

	@Override
	public String pickUp() {
		return "There's no need to take it.";
	}

	@Override
	public void initParams() {
		items = new Array<Item>();
		name = "BOX";
	}

	public String getItems() {
		if(items.size == 0)
			return "This BOX is empty.";
		String e = "";
		for(int i = 0; i < items.size; i++) {
			if(!e.equals(""))
				e += ", ";
			Item item = items.get(i);
			e += item.name;
		}
		e += ".";
		
		return "This BOX contains: " + e;
	}
}
