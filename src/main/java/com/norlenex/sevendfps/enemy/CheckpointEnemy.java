/*
 * Defines a THUG with a SuperColt, 3 life and a 1.0 second base shot delay. Its loot holds COLT
 * ammo and a CHECKPOINT that sets the player's restart point.
 */
package com.norlenex.sevendfps.enemy;

import com.norlenex.sevendfps.MyGame;
import com.norlenex.sevendfps.item.Checkpoint;
import com.norlenex.sevendfps.item.ColtAmmo;
import com.norlenex.sevendfps.weapon.SuperColt;

public class CheckpointEnemy extends Enemy {

	public CheckpointEnemy(MyGame main) {
		super(main);
	}

	@Override
	public void initParams() {
		name = "THUG";
		text = "You're still alive? Die!";
		weapon = new SuperColt(main);
		items.add(new ColtAmmo(main));
		items.add(new Checkpoint(main));
		life = 3;
		image = main.atlas.createSprite("enemy01");
		shotFreq = 1.0f;
	}

}
