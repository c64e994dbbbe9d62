/*
 * Sets up the spot between desert03 to the SOUTH and city01 to the NORTH, guarded by one shotgun
 * enemy that must be fought or fled before moving on.
 */
package com.norlenex.sevendfps.location;

import com.norlenex.sevendfps.MyGame;
import com.norlenex.sevendfps.enemy.ShotgunEnemy;

public class Desert04 extends Location {

	public Desert04(MyGame main) {
		super(main);
	}

	@Override
	public void initLocation() {
		name = "desert04";
		
		exits.add("NORTH");
		exits.add("SOUTH");
		description = "You see a town in the distance.";
		addEnemy(new ShotgunEnemy(main));

		decisions.add("FIGHT");
		decisions.add("FLEE");

		image = main.atlas.createSprite("desert03");
		coverImage = main.atlas.createSprite("rock01");
		decided = false;
	}

	@Override
	public String go(String dir) {
		if(dir.equals("SOUTH")) {
			main.setLocation(LocationCache.get("desert03"));
		} else if(dir.equals("NORTH")) {
			main.setLocation(LocationCache.get("city01"));
		}
		return "";
	}
	
	@Override
	public String fight() {
		cover();
		// Printed after the cover slides in; the word matches the REGENERATE command handled in
		// singleCommand.
		main.appendLine("There's a weird carving on this rock, it says 'REGENERATE'.");
		return super.fight();
	}

}
