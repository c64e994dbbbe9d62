/*
 * Sets up the closing location with a description and image but no exits, enemies or cover; go
 * ignores every direction and fire returns null, so play stays here.
 */
package com.norlenex.sevendfps.location;

import com.norlenex.sevendfps.MyGame;
import com.norlenex.sevendfps.weapon.Weapon;

public class End extends Location {

	public End(MyGame main) {
		super(main);
	}

	@Override
	public String fire(Weapon weapon) {
		return null;
	}

	@Override
	public void initLocation() {
		name = "end";
		
		description = "'So you killed us... But you'll never know what happened at this wagon and why you woke up on the desert!'\n" +
				"END";

		image = main.atlas.createSprite("dead");
		hasCover = false;
	}

	@Override
	public String go(String dir) {
		return "";
	}

}
