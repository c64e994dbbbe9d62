/*
 * Ammo worth 10 rounds that, when the player owns a COLT, adds to its reserve and leaves the
 * location; use and pickUp behave the same.
 */
package com.norlenex.sevendfps.item;

import com.norlenex.sevendfps.MyGame;

public class ColtAmmo extends Item {

	/**
	 * No initializer: initParams sets 10 from the Item constructor, and an initializer here would
	 * run afterwards and reset it.
	 */
	public int amount;

	public ColtAmmo(MyGame m) {
		super(m);
	}

	@Override
	public String lookAt() {
		return "Box of COLT bullets.";
	}

	@Override
	public String use() {
		if(main.player.hasWeapon("COLT")) {
			main.player.getWeapon("COLT").totalAmmo += amount;
			main.currentLocation.removeItem(this);
			return "You picked up the ammo.";
		} else return "You have no COLT!";
	}

	@Override
	public String pickUp() {
		if(main.player.hasWeapon("COLT")) {
			main.player.getWeapon("COLT").totalAmmo += amount;
			main.currentLocation.removeItem(this);
			return "You picked up the ammo.";
		} else return "You have no COLT!";
	}

	@Override
	public void initParams() {
		name = "AMMO";
		amount = 10;
	}

}
