/*
 * Sets up the wagon spot between desert01 to the SOUTH and desert03 to the NORTH; it has no
 * enemies, so decided keeps its default of true and the exits are shown at once.
 */
package com.norlenex.sevendfps.location;

import com.norlenex.sevendfps.MyGame;
import com.norlenex.sevendfps.item.Box;
import com.norlenex.sevendfps.item.ColtAmmo;
import com.norlenex.sevendfps.weapon.Colt;

public class Desert02 extends Location {

	public Desert02(MyGame main) {
		super(main);
	}

	@Override
	public void initLocation() {
		name = "desert02";

		// The colt and its ammo go inside the box, not into this location's items, so getItems
		// lists only BOX.
		Box box = new Box(main);
		box.items.add(new Colt(main));
		box.items.add(new ColtAmmo(main));
		items.add(box);

		exits.add("NORTH");
		exits.add("SOUTH");
		description = "There's a broken wagon here. No sign of horses or people. A BOX is lying on the ground.";

		image = main.atlas.createSprite("desert02");
		coverImage = main.atlas.createSprite("rock01");
	}

	@Override
	public String go(String dir) {
		if(dir.equals("SOUTH")) {
			main.setLocation(LocationCache.get("desert01"));
		} else if(dir.equals("NORTH")) {
			main.setLocation(LocationCache.get("desert03"));
		}
		return "";
	}

}
