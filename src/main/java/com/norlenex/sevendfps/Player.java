/*
 * Holds the player's health, weapons, item names and cover state, and turns text commands into
 * game actions. Firing and reloading go through currentWeapon and return a message for the player.
 * hurt and fight flash clearColor and tween it back to black through main.tweens. When life
 * reaches zero, die marks the player dead, and restart rebuilds locations from LocationCache and
 * puts the player at restartLocation.
 */
package com.norlenex.sevendfps;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.norlenex.sevendfps.enemy.Enemy;
import com.norlenex.sevendfps.location.Location;
import com.norlenex.sevendfps.location.LocationCache;
import com.norlenex.sevendfps.tweens.ColorAccessor;
import com.norlenex.sevendfps.weapon.Colt;
import com.norlenex.sevendfps.weapon.Weapon;

public class Player {

	public MyGame main;
	
	public int life;

	public int maxLife;
	
	public Array<String> items;
	
	public Array<Weapon> weapons;
	
	public Weapon currentWeapon;
	
	public boolean dead = false;
	
	public boolean inCover = false;
	
	public Location restartLocation;
	
	/**
	 * Background tint that hurt and fight set to a flash colour; the tween added to main.tweens
	 * brings it back to opaque black.
	 */
	public Color clearColor = new Color(0.0f, 0.0f, 0.0f, 1.0f);
	
	public Player(MyGame main) {
		this.main = main;
		items = new Array<String>();
		weapons = new Array<Weapon>();
		life = 10;
		maxLife = 10;
	}
	
	public String reload() {
		if(currentWeapon == null)
			return "You aren't using any weapon!";
		else return currentWeapon.reload();
	}
	
	public String fire(Location location) {
		if(currentWeapon == null)
			return "You aren't using any weapon!";
		else if(inCover)
			return "Can't shoot while in cover! UNCOVER to get out.";
		else return currentWeapon.fire(location);
	}
	
	// USE ITEM
	public String useInventory(String item, Location location) {
		// Weapon names match case-insensitively here, unlike hasWeapon and getWeapon, and the
		// reply echoes the item as the player typed it.
		for(int i = 0; i < weapons.size; i++)
			if(weapons.get(i).name.equalsIgnoreCase(item)) {
				currentWeapon = weapons.get(i);
				return "Your current weapon is " + item + ".";
			}
		if(items.contains(item, false))	// If Player has this item in inventory
		{
			return "__NONE";
		} else return "__NONE";
	}
	
	public void fight() {
		clearColor.set(1.0f, 1.0f, 1.0f, 1.0f);	// clear
		main.tweens.add(Tween.to(clearColor, ColorAccessor.TWEEN_RGBA, 1.0f).target(0, 0, 0, 1));
	}
	
	public void hurt(int damage) {
		// Cover blocks both the damage and the red flash.
		if (inCover)
			return;
		clearColor.set(1.0f, 0.0f, 0.0f, 1.0f);	// hurt
		main.tweens.add(Tween.to(clearColor, ColorAccessor.TWEEN_RGBA, 0.5f).target(0, 0, 0, 1));
		// Life may go below zero: a 3-damage hit at 2 life leaves -1 and calls die.
		life -= damage;
		if(life <= 0)
			die();
	}
	
	public void die() {
		dead = true;
		main.appendLine("You died...");
	}
	
	public void update(float delta) {
		if(currentWeapon != null)
			currentWeapon.update(delta);
	}

	public boolean hasWeapon(String weapon) {
		for(int i = 0; i < weapons.size; i++) {
			if(weapons.get(i).name.equals(weapon))
				return true;
		}
		return false;
	}

	public Weapon getWeapon(String weapon) {
		for(int i = 0; i < weapons.size; i++) {
			if(weapons.get(i).name.equals(weapon))
				return weapons.get(i);
		}
		return null;
	}
	
	/**
	 * Reads restartLocation.name, so a checkpoint must have set restartLocation first. After
	 * LocationCache.load, the location is looked up by name rather than used as the stored object.
	 */
	public void restart() {
		life = maxLife;
		dead = false;
		// The fight the player died in ends here.
		main.isRealtime = false;
		// All weapons are dropped, so outside desert03 the player restarts unarmed.
		weapons.clear();
		currentWeapon = null;
		LocationCache.load(main);
		main.setLocation(LocationCache.get(restartLocation.name));
		
		// At desert03 the first enemy there is set dead with 0 life, and its first item named
		// AMMO, if any, is removed. The player then gets a COLT with 6 rounds in the clip and 12
		// in reserve, which becomes the current weapon.
		if(restartLocation.name.equals("desert03")) {
			Location des = LocationCache.get("desert03");
			Enemy en = des.enemies.get(0);
			en.life = 0;
			en.dead = true;
			int ind = -1;
			for(int i = 0; i < en.items.size; i++) {
				if(en.items.get(i).name.equals("AMMO")) {
					ind = i;
					break;
				}
			}
			if (ind > -1)
				en.items.removeIndex(ind);
			Colt colt = new Colt(main);
			colt.clipAmmo = 6;
			colt.totalAmmo = 12;
			weapons.add(colt);
			currentWeapon = colt;
		}
	}
}
