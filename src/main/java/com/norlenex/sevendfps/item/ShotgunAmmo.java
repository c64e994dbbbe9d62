/*
 * Ammo worth 6 rounds that, when the player owns a SHOTGUN, adds to its reserve and leaves the
 * location; use and pickUp behave the same. It shares the name AMMO with COLT ammo, so name
 * lookups return whichever comes first.
 */
package com.norlenex.sevendfps.item;

import com.norlenex.sevendfps.MyGame;

public class ShotgunAmmo extends Item {

	/**
	 * Left without an initializer so the 6 set by initParams in the Item constructor is not reset.
	 */
	public int amount;

	public ShotgunAmmo(MyGame m) {
		super(m);
	}

	@Override
	public String lookAt() {
		return "Box of SHOTGUN bullets.";
	}

	@Override
	public String use() {
		if(main.player.hasWeapon("SHOTGUN")) {
			main.player.getWeapon("SHOTGUN").totalAmmo += amount;
			main.currentLocation.removeItem(this);
			return "You picked up the ammo.";
		} else return "You have no SHOTGUN!";
	}

	@Override
	public String pickUp() {
		if(main.player.hasWeapon("SHOTGUN")) {
			main.player.getWeapon("SHOTGUN").totalAmmo += amount;
			main.currentLocation.removeItem(this);
			return "You picked up the ammo.";
		} else return "You have no SHOTGUN!";
	}

	@Override
	public void initParams() {
		name = "AMMO";
		amount = 6;
	}

}
