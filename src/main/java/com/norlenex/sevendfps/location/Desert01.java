/*
 * Sets up the desert starting spot, which has one exit NORTH to desert02, no enemies and no cover,
 * so COVER answers that there is no place to hide.
 */
package com.norlenex.sevendfps.location;

import com.norlenex.sevendfps.MyGame;
import com.norlenex.sevendfps.weapon.Weapon;

public class Desert01 extends Location {

	public Desert01(MyGame main) {
		super(main);
	}

	@Override
	public String fire(Weapon weapon) {
		// Returns null here instead of running the base enemy-shooting logic.
		return null;
	}

	@Override
	public void initLocation() {
		name = "desert01";
		
		exits.add("NORTH");
		description = "You are on a desert. There are caravan trails here.";
		
		image = main.atlas.createSprite("desert01");
		hasCover = false;
	}

	@Override
	public String go(String dir) {
		if(dir.equals("NORTH")) {
			main.setLocation(LocationCache.get("desert02"));
		}
		return "";
	}

}
