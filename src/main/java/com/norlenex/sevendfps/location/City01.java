/*
 * Sets up the town: one exit SOUTH back to desert04, a shotgun enemy and a colt enemy, and decided
 * false, so FIGHT or FLEE must be chosen first.
 */
package com.norlenex.sevendfps.location;

import com.norlenex.sevendfps.MyGame;
import com.norlenex.sevendfps.enemy.ColtEnemy;
import com.norlenex.sevendfps.enemy.ShotgunEnemy;

public class City01 extends Location {

	public City01(MyGame main) {
		super(main);
	}

	@Override
	public void initLocation() {
		name = "city01";
		exits.add("SOUTH");
		description = "This town looks deserted.";
		addEnemy(new ShotgunEnemy(main));
		addEnemy(new ColtEnemy(main));

		decisions.add("FIGHT");
		decisions.add("FLEE");

		image = main.atlas.createSprite("city01");
		coverImage = main.atlas.createSprite("barrel");
		decided = false;
	}

	@Override
	public String go(String dir) {
		if(dir.equals("SOUTH")) {
			main.setLocation(LocationCache.get("desert04"));
		}
		return "";
	}

	@Override
	public String fight() {
		// Cover comes before super.fight(), so the player starts the fight already hidden behind
		// the barrel.
		cover();
		return super.fight();
	}

}
