/*
 * Defines a two-round shotgun dealing 2 to 4 damage with a two-second reload, set by initParams on
 * inherited Weapon fields and atlas sprites.
 */
package com.norlenex.sevendfps.weapon;

import com.norlenex.sevendfps.MyGame;

public class Shotgun extends Weapon {

	public Shotgun(MyGame main) {
		super(main);
	}

	@Override
	public void initParams() {
		clipSize = 2;
		clipAmmo = 2;
		reloadTime = 2.0f;
		minDamage = 2;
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
