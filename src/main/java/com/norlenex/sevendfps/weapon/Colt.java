/*
 * Defines a six-round revolver dealing 1 to 2 damage with a three-second reload, set by initParams
 * on inherited Weapon fields and sprites.
 */
package com.norlenex.sevendfps.weapon;

import com.norlenex.sevendfps.MyGame;

public class Colt extends Weapon {

	public Colt(MyGame main) {
		super(main);
	}

	@Override
	public void initParams() {
		clipSize = 6;
		clipAmmo = 6;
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
