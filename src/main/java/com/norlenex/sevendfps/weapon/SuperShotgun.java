/*
 * A shotgun sharing the regular one's name, sprites and clip, but initParams stocks 32 reserve
 * rounds and raises minimum damage from 2 to 3.
 */
package com.norlenex.sevendfps.weapon;

import com.norlenex.sevendfps.MyGame;

public class SuperShotgun extends Weapon {

	public SuperShotgun(MyGame main) {
		super(main);
		
	}

	@Override
	public void initParams() {
		clipSize = 2;
		clipAmmo = 2;
		totalAmmo = 32;
		reloadTime = 2.0f;
		minDamage = 3;
		maxDamage = 4;
		name = "SHOTGUN";
		icon = main.atlas.createSprite("icon-shotgun");
		image = main.atlas.createSprite("shotgun");
	}

	@Override
	public String lookAt() {
		return "A double-barreled shotgun.";
	}

}
