/*
 * An item that cannot be picked up; using it stores the current location as the player's restart
 * point, which Player.restart later reloads by name.
 */
package com.norlenex.sevendfps.item;

import com.norlenex.sevendfps.MyGame;

public class Checkpoint extends Item {

	public Checkpoint(MyGame m) {
		super(m);
	}

	@Override
	public String lookAt() {
		return "It's a red, glowing ring. It has a label with letters 'CHECKPOINT' written on it.";
	}

	@Override
	public String use() {
		main.player.restartLocation = main.currentLocation;
		return "Checkpoint saved!";
	}

	@Override
	public String pickUp() {
		return "It just passes through your hands.";
	}

	@Override
	public void initParams() {
		name = "CHECKPOINT";
	}

}
