/*
 * Sets up the checkpoint spot between desert02 and desert04, guarded by one enemy; decided starts
 * false, so the player must choose FIGHT or FLEE before going anywhere.
 */
package com.norlenex.sevendfps.location;

import com.norlenex.sevendfps.MyGame;
import com.norlenex.sevendfps.enemy.CheckpointEnemy;

public class Desert03 extends Location {

	public Desert03(MyGame main) {
		super(main);
	}

	@Override
	public void initLocation() {
		name = "desert03";
		exits.add("NORTH");
		exits.add("SOUTH");
		description = "It's very hot and you're starving.";
		addEnemy(new CheckpointEnemy(main));
		
		decisions.add("FIGHT");
		decisions.add("FLEE");
		
		image = main.atlas.createSprite("desert04");
		coverImage = main.atlas.createSprite("rock01");
		decided = false;
	}

	@Override
	public String go(String dir) {
		if(dir.equals("SOUTH")) {
			main.setLocation(LocationCache.get("desert02"));
		} else if(dir.equals("NORTH")) {
			main.setLocation(LocationCache.get("desert04"));
		}
		return "";
	}
	
	@Override
	public String fight() {
		cover();
		// The hint depends on the weapon count: with at least one weapon it points to USE and
		// FIRE, and with none it points to FLEE.
		if (main.player.weapons.size > 0)
			main.appendLine("You're in a COVER now and he can't hurt you. USE your COLT, then FIRE at him!");
		else
			main.appendLine("You're in a COVER now and he can't hurt you. But you have no weapons, try to FLEE!");
		
		return super.fight();
	}

}
