/*
 * Defines a THUG armed with a plain Colt, 5 life and COLT ammo as loot. It also sets deadImage, so
 * render draws a body after death.
 */
package com.norlenex.sevendfps.enemy;

import com.norlenex.sevendfps.MyGame;
import com.norlenex.sevendfps.item.ColtAmmo;
import com.norlenex.sevendfps.weapon.Colt;

public class TestEnemy extends Enemy{

	public TestEnemy(MyGame main) {
		super(main);
	}

	@Override
	public void initParams() {
		name = "THUG";
		text = "Die, bastard!";
		weapon = new Colt(main);
		items.add(new ColtAmmo(main));
		life = 5;
		image = main.atlas.createSprite("enemy01");
		deadImage = main.atlas.createSprite("enemy01-dead");
	}

}
