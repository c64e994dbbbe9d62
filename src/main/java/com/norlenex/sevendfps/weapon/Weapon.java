/*
 * Base for weapon items, holding a clip, reserve ammo and a damage range, and reporting results as
 * message strings. When main.isRealtime is off, reload completes at once. Otherwise reload only
 * starts a reload, and update counts reloadProgress each frame until finishReload moves reserve
 * rounds into the clip. fire spends a clip round, then lets the location resolve the shot.
 */
package com.norlenex.sevendfps.weapon;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.norlenex.sevendfps.MyGame;
import com.norlenex.sevendfps.item.Item;
import com.norlenex.sevendfps.location.Location;

public abstract class Weapon extends Item {

	public int clipSize, clipAmmo, totalAmmo;
	public int minDamage = 1, maxDamage = 1;
	
	public float reloadTime;
	public float reloadProgress;
	
	public boolean isReloading = false;
	
	public static Sprite ACTIVE;
	public Sprite image, icon;
	
	public Weapon(MyGame main) {
		super(main);
		if (image != null) {
			image.setBounds(
					-main.camera.viewportWidth / 2,
					main.camera.viewportHeight / 2 - main.camera.viewportHeight * 0.708f,
					main.camera.viewportWidth * 0.75f,
					main.camera.viewportHeight * 0.708f);
		}
		if (icon != null) {
			icon.setBounds(170, 0, 40, 20);
		}
	}
	
	public String reload() {
		if (isReloading) {
			return "Already reloading!";
		} else if (totalAmmo == 0) {
			return "No ammo left!";
		} else if (clipAmmo == clipSize) {
			return "Your clip is already full!";
		} else {
			if (!main.isRealtime) {
				finishReload();
				return "Reloaded.";
			}
			isReloading = true;
			reloadProgress = 0f;
			// Empty message, because update finishes the reload later and prints its own line.
			return "";
		}
	}
	
	protected void finishReload() {
		// Moves only what fits and what remains. For example, clipSize 6, clipAmmo 2 and totalAmmo
		// 3 moves 3 rounds, leaving the clip at 5 and the reserve at 0.
		int am = Math.min(clipSize - clipAmmo, totalAmmo);
		clipAmmo += am;
		totalAmmo -= am;
		isReloading = false;
	}
	
	public String fire(Location location) {
		if (isReloading) {
			return "Can't shoot while reloading!";
		} else if (clipAmmo == 0) {
			return "You are empty!";
		} else {
			// The round is spent before the location resolves the shot.
			clipAmmo--;
			return location.fire(this);
		}
	}
	
	public boolean fire() {
		if (clipAmmo == 0) {
			return false;
		} else {
			clipAmmo--;
			return true;
		}
	}
	
	public void render() {
		if (image != null) {
			image.draw(main.batch);
		}
	}
	
	public int getDamage() {
		// libGDX random is inclusive at both ends, so a range of 2 to 4 yields 2, 3 or 4.
		return MathUtils.random(minDamage, maxDamage);
	}

	public void update(float delta) {
		if (isReloading) {
			reloadProgress += delta;
			// The comparison is strictly greater, so the reload completes on the first frame after
			// reloadTime has fully elapsed.
			if (reloadProgress > reloadTime) {
				finishReload();
				main.appendLine("Reloaded!");
			}
		}
	}
	
	@Override
	public String use() {
		main.player.weapons.add(this);
		main.currentLocation.removeItem(this);
		return main.player.useInventory(name, main.currentLocation);
	}
	
	@Override
	public String pickUp() {
		if (main.player.hasWeapon(name)) {
			return "You already have a " + name + ".";
		} else {
			main.player.weapons.add(this);
			main.currentLocation.removeItem(this);
			return "You picked up a " + name + ".";
		}
	}

}
