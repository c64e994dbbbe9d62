/*
 * Defines a THUG with a SuperColt, COLT ammo as loot, 4 life and the default shot delay; its die
 * only defers to Enemy.die.
 */
package com.norlenex.sevendfps.enemy;

import com.norlenex.sevendfps.MyGame;
import com.norlenex.sevendfps.item.ColtAmmo;
import com.norlenex.sevendfps.weapon.SuperColt;

public class ColtEnemy extends Enemy {

	public ColtEnemy(MyGame main) {
		super(main);
	}

	@Override
	public void initParams() {
		name = "THUG";
		text = "Kill the bastard!";
		weapon = new SuperColt(main);
		items.add(new ColtAmmo(main));
		life = 4;
		image = main.atlas.createSprite("enemy01");
	}
	
	@Override
	public void die() {
		super.die();
	}

}
