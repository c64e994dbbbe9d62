/*
 * Base for foes: a subclass fills in name, weapon, loot, life and sprites in initParams, which the
 * constructor calls before sizing the sprites. While the enemy is alive, update counts down
 * nextShotIn and fires at the player when it expires, pausing during reloads. hurt tints the
 * sprite red and fades it back. lookItems moves the loot into the current location once, and after
 * death render switches to deadImage.
 */
package com.norlenex.sevendfps.enemy;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.norlenex.sevendfps.MyGame;
import com.norlenex.sevendfps.item.Item;
import com.norlenex.sevendfps.location.Location;
import com.norlenex.sevendfps.tweens.ColorAccessor;
import com.norlenex.sevendfps.weapon.Weapon;

public abstract class Enemy {

	public MyGame main;
	
	public int life;
	
	public Array<Item> items;
	
	public Weapon weapon;
	
	public boolean dead = false;
	
	public Sprite image;
	
	public Sprite deadImage;
	
	/**
	 * Base delay between shots; fight and update add a random -0.3 to 0.3, so 0.8 gives 0.5 to 1.1
	 * seconds.
	 */
	public float shotFreq = 0.8f;		// Seconds
	
	public float nextShotIn = 0f;
	
	public String name;
	
	public String text;
	
	public Location location;
	
	public Color color = new Color(1f, 1f, 1f, 1f);
	
	/**
	 * Set once lookItems has moved the loot to the location, so the loot is not added twice.
	 */
	public boolean addedToLocation = false;
	
	public Enemy(MyGame main) {
		this.main = main;
		items = new Array<Item>();
		// initParams runs inside this constructor, before subclass field initializers, so
		// subclasses must set everything they need inside it.
		initParams();
		if(image != null)
			image.setBounds(- main.camera.viewportWidth / 2, main.camera.viewportHeight / 2 - main.camera.viewportHeight * 0.708f, main.camera.viewportWidth * 0.75f, main.camera.viewportHeight * 0.708f);
		if(deadImage != null)
			deadImage.setBounds(- main.camera.viewportWidth / 2, main.camera.viewportHeight / 2 - main.camera.viewportHeight * 0.708f, main.camera.viewportWidth * 0.75f, main.camera.viewportHeight * 0.708f);
	}
	
	public abstract void initParams();
	
	public void hurt(int damage) {
		color.set(1f, 0f, 0f, 1f);	// hurt
		main.tweens.add(Tween.to(color, ColorAccessor.TWEEN_RGBA, 0.5f).target(1, 1, 1, 1));
		life -= damage;
		if(life <= 0)
			die();
	}

	public void die() {
		dead = true;
		main.appendLine("You killed " + name + "!");
	}
	
	public void fire() {
		// When fire returns false and no reload is under way, a reload starts and a message is
		// shown; a false result during a reload does nothing.
		if(weapon.fire())
			main.player.hurt(weapon.getDamage());
		else if(!weapon.isReloading) {
			weapon.reload();
			main.appendLine(name + " is reloading...");
		}
	}

	public void fight() {
		nextShotIn = shotFreq + MathUtils.random(-0.3f, 0.3f);
	}

	public void run() {
		if(MathUtils.random() < 0.2f) {
			main.currentLocation.removeEnemy(this);
			main.appendLine(name + " ran away!");
		}
	}
	
	public void update(float delta) {
		// A dead enemy neither fires nor reloads.
		if(dead)
			return;
		weapon.update(delta);
		// The shot timer is frozen while reloading.
		if(weapon.isReloading)
			return;
		nextShotIn -= delta;
		// The timer keeps running while the player is in cover, so a shot already due fires on the
		// first update after the player leaves cover.
		if(main.player.inCover)
			return;
		if(nextShotIn < 0) {
			fire();
			nextShotIn = shotFreq + MathUtils.random(-0.3f, 0.3f);
		}
	}
	
	public String lookItems() {
		if(addedToLocation)
			return name + " has nothing.";
		for(int i = 0; i < items.size; i++) {
			main.currentLocation.items.add(items.get(i));
		}
		// getItems must run before clear, or the list would read as empty.
		String result = name + " has " + getItems();
		items.clear();
		addedToLocation = true;
		return result;
	}
	
	public String getItems() {
		if(items.size == 0)
			return " nothing.";
		String e = "";
		for(int i = 0; i < items.size; i++) {
			if(!e.equals(""))
				e += ", ";
			Item item = items.get(i);
			e += item.name;
		}
		e += ".";
		
		return e;
	}
	
	public void render() {
		if(!dead && image != null) {
			image.setColor(color);
			image.draw(main.batch);
		} else if(dead && deadImage != null) {
			deadImage.setColor(color);
			deadImage.draw(main.batch);
		}
	}
	
}
