/*
 * Same name, stats and sprites as the plain six-shot revolver, but initParams also stocks 64
 * reserve rounds for reload to draw from.
 */
package com.norlenex.sevendfps.weapon;

import com.norlenex.sevendfps.MyGame;

public class SuperColt extends Weapon {

	public SuperColt(MyGame main) {
		super(main);
	}

	@Override
	public void initParams() {
		clipSize = 6;
		clipAmmo = 6;
		totalAmmo = 64;
		reloadTime = 3.0f;
		minDamage = 1;
		maxDamage = 2;
		name = "COLT";
		icon = main.atlas.createSprite("icon-colt");
		image = main.atlas.createSprite("colt");
	}

	@Override
	public String lookAt() {
		return "A six-shot COLT.";
	}

}
