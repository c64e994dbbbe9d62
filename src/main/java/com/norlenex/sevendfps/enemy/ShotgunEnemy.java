/*
 * Defines a BANDIT with a SuperShotgun and 5 life. Its loot is a SHOTGUN weapon plus shotgun ammo,
 * and the weapon lands in the location's items when the enemy is looted.
 */
package com.norlenex.sevendfps.enemy;

import com.norlenex.sevendfps.MyGame;
import com.norlenex.sevendfps.item.ShotgunAmmo;
import com.norlenex.sevendfps.weapon.Shotgun;
import com.norlenex.sevendfps.weapon.SuperShotgun;

public class ShotgunEnemy extends Enemy {

	public ShotgunEnemy(MyGame main) {
		super(main);
	}

	@Override
	public void initParams() {
		name = "BANDIT";
		text = "Now look who's coming there...!";
		weapon = new SuperShotgun(main);
		items.add(new Shotgun(main));
		items.add(new ShotgunAmmo(main));
		life = 5;
		image = main.atlas.createSprite("enemy02");
	}

}
