/*
 * Provides the shared behaviour of every game location. The constructor creates the collections
 * and then calls the subclass's initLocation, which fills them in. Text commands go through
 * parseCommand and are then split into single-word commands or command-plus-name commands. While
 * decided is false and the game is not realtime, only the listed decisions are accepted. FLEE can
 * fail and be removed, and when one decision is left it is run automatically. Cover state is
 * shared with the player through inCover, and coverVec drives where render draws the cover sprite.
 */
package com.norlenex.sevendfps.location;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.norlenex.sevendfps.MyGame;
import com.norlenex.sevendfps.enemy.Enemy;
import com.norlenex.sevendfps.item.Item;
import com.norlenex.sevendfps.tweens.Vector2Accessor;
import com.norlenex.sevendfps.weapon.Weapon;

public abstract class Location {

	public MyGame main;
	public Sprite image;
	public Sprite coverImage;
	public String name;
	public String description;
	public Array<Item> items;
	public Array<String> exits;
	public Array<String> decisions;
	public Array<Enemy> enemies;

	/**
	 * False makes enter list decisions instead of exits and blocks other commands; updateDecisions
	 * sets it back to true once the list is empty.
	 */
	public boolean decided = true;
	public boolean hasCover = true;

	// Rendering variables
	public Vector2 coverVec = new Vector2();

	// Constructors
	public Location(MyGame main) {
		this.main = main;
		items = new Array<Item>();
		exits = new Array<String>();
		decisions = new Array<String>();
		enemies = new Array<Enemy>();
		// Runs last, so subclasses can add to items, exits, decisions and enemies inside
		// initLocation.
		initLocation();
	}

	/**
	 * Builds the location text in a fixed order: description, enemies, items, then exits or
	 * decisions.
	 */
	public void enter() {
		main.setText(description);
		main.appendLine(getEnemies());
		main.appendLine(getItems());
		if(decided) {
			main.appendLine(getExits());
		} else {
			main.appendLine(getDecisions());
		}

		// Update image size
		if(image != null)
			image.setBounds(-main.camera.viewportWidth/2, main.camera.viewportHeight/2 - main.camera.viewportHeight * 0.708f, main.camera.viewportWidth * 0.750f, main.camera.viewportHeight * 0.708f);
		// Both sprites fill the top-left of the centred camera; for an 800x600 viewport the bounds
		// are x -400, y -124.8, width 600 and height 424.8, so the top edge sits at y 300.
		if(coverImage != null)
			coverImage.setBounds(-main.camera.viewportWidth/2, main.camera.viewportHeight/2 - main.camera.viewportHeight * 0.708f, main.camera.viewportWidth * 0.750f, main.camera.viewportHeight * 0.708f);
	}

	public void render(float delta) {
		// Draw room picture
		if(image != null)
			image.draw(main.batch);

		// Draw enemies
		for(int i = 0; i < enemies.size; i++) {
			enemies.get(i).render();
		}

		// Draw cover
		if(main.player.inCover) {
			// Cover is drawn after the enemies, so it overlaps them, at the position coverVec has
			// reached in its tween.
			coverImage.setPosition(coverVec.x, coverVec.y);
			coverImage.draw(main.batch);
		}
	}

	public void update(float delta) {
		// Update enemies
		for(int i = 0; i < enemies.size; i++) {
			enemies.get(i).update(delta);
		}
	}

	public String getItems() {
		// An empty list yields an empty line, not "You see: ."; two items give "You see: BOX,
		// HAT.".
		if(items.size == 0) return "";
		String e = "";
		for(int i = 0; i < items.size; i++) {
			if(!e.equals("")) e += ", ";
			Item item = items.get(i);
			e += item.name;
		}
		e += ".";
		return "You see: " + e;
	}

	public String getExits() {
		String e = "";
		// Exits NORTH and SOUTH give "Available exits: NORTH, SOUTH.".
		if(exits.size == 0) return e;
		for(int i = 0; i < exits.size; i++) {
			if(!e.equals("")) e += ", ";
			e += exits.get(i);
		}
		e = "Available exits: " + e + ".";
		return e;
	}

	public String getDecisions() {
		String e = "";
		// One entry gives "You have to FIGHT!"; FIGHT and FLEE give "Do you want to FIGHT or
		// FLEE?", with every entry but the last joined by commas.
		if(decisions.size == 1) return "You have to " + decisions.get(0) + "!";
		for(int i = 0; i < decisions.size - 1; i++) {
			if(!e.equals("")) e += ", ";
			e += decisions.get(i);
		}
		e += " or " + decisions.get(decisions.size - 1);
		e = "Do you want to " + e + "?";
		return e;
	}

	public String getEnemies() {
		String e = "";
		for(int i = 0; i < enemies.size; i++) {
			// One line per enemy, with dead enemies described as corpses and live ones speaking
			// their text.
			if(!e.equals("")) e += "\n";
			Enemy enemy = enemies.get(i);
			if(enemy.dead)
				e += "There's a dead " + enemy.name + " here.";
			else
				e += enemy.name + " says: '" + enemy.text + "'.";
		}
		return e;
	}

	// Commands
	public String parseCommand(String cmd) {
		// After trimming there is no leading space, so indexOf is -1 or greater than 0; "GET  BOX
		// " splits into "GET" and "BOX".
		cmd = cmd.trim();

		int firstSpace = cmd.indexOf(' ');
		String command = "";
		String item = "";
		if(firstSpace > 0) {	// Command has a space = item name
			// Find the full command
			command = cmd.substring(0, firstSpace);
			item = cmd.substring(firstSpace).trim();
		} else {				// No spaces = single command
			command = cmd;
		}
		return parseCommand(command, item);
	}

	/**
	 * Matching is case-sensitive, so words must arrive in the same case as the constants compared
	 * here.
	 */
	private String parseCommand(String cmd, String item) {
		// Single command?
		if(item.equals("")) return singleCommand(cmd);

		// Not ready to decide
		if(!decided && !main.isRealtime) return "Make a decision!";

		// Look at an enemy or an item
		if(cmd.equals("LOOK") || cmd.equals("EXAMINE")) {
			// Enemy?
			for(int i = 0; i < enemies.size; i++) {
				// Enemy names are checked before items, so an enemy shadows any item with the same
				// name; a living enemy can't be searched.
				Enemy en = enemies.get(i);
				if(en.name.equals(item) ) {
					if(en.dead)
						return en.lookItems();
					else
						return en.name + " is still alive!";
				}
			}

			// No item check
			if(!Item.inArray(items, item))
				return "There's no " + item + " here!";
			return lookAtItem(item);
		}

		// Item parsing
		if(cmd.equals("GET") || cmd.equals("TAKE")) {
			if(!Item.inArray(items, item))
				return "There's no " + item + " here!";
			return pickUpItem(item);
		}
		if(cmd.equals("USE")) {
			// Inventory items win over location items; null or "__NONE" means the name wasn't
			// handled there, so the location's own items are tried next.
			String res = main.player.useInventory(item, this);
			if(res != null && !res.equals("__NONE"))
				return res;
			// Continue if not an inventory item

			// No item check
			if(!Item.inArray(items, item))
				return "There's no " + item + " here!";
			return useItem(item);
		}

		// Parse move command
		if(cmd.equals("GO")) {
			// Moves are refused during a fight and allowed only to listed exits, so each go
			// implementation sees only directions from its exits list.
			if(main.isFighting()) return "You can't go anywhere during a fight!";
			if(!exits.contains(item, false)) return "You can't go " + item + " from here!";
			return go(item);
		}

		return "I don't understand";
	}

	public String singleCommand(String cmd) {
		// While undecided in turn mode, only words in decisions pass, so FLEE gets through but RUN
		// is refused.
		if(!decided && !main.isRealtime && !decisions.contains(cmd, false))
			return "Make a decision!\n" + getDecisions();

		// Fight commands
		if(cmd.equals("SHOOT") || cmd.equals("FIRE")) return main.player.fire(this);
		if(cmd.equals("RELOAD")) return main.player.reload();
		if(cmd.equals("COVER") || cmd.equals("HIDE")) return cover();
		if(cmd.equals("UNCOVER") || cmd.equals("SHOW")) return uncover();

		// Common commands
		if(cmd.equals("HELP") || cmd.equals("?")) return help();
		if(cmd.equals("REGENERATE")) return regenerate();
		if(cmd.equals("FIGHT")) return fight();
		if(cmd.equals("RUN") || cmd.equals("ESCAPE") || cmd.equals("FLEE")) return run(cmd);
		return "Unknown command or no item given";
	}

	// Commands
	public String help() {
		return "All commands, items and enemies are single words. Available commands: " +
			"GO, LOOK, USE. During a fight: FIRE, RELOAD, COVER, UNCOVER.";
	}

	public String regenerate() {
		// Restores one point per call; the equality check stops it at maxLife.
		if(main.player.life == main.player.maxLife) return "Nothing happened.";
		main.player.life++;
		return "You feel better.";
	}

	public String run(String cmd) {
		if(!aliveEnemies()) return "There's no one to run away from.";
		// Escape has a 50% chance; on success the fight mode ends and the player returns to the
		// previous location.
		if(MathUtils.random() < 0.5f) {
			main.isRealtime = false;
			main.setLocation(main.prevLocation);
			main.appendLine("Escape successful!");
			return "";
		} else {
			main.appendLine("You didn't manage to escape!");
			if(!main.isRealtime) {
				// A failed FLEE is removed, so from FIGHT and FLEE only FIGHT remains, and
				// updateDecisions then runs FIGHT automatically.
				decisions.removeValue(cmd, false);
				return updateDecisions();
			} else {
				return "";
			}
		}
	}

	// Decisions
	public String fight() {
		if(enemies.size == 0)  return "There's no one to fight with.";
		main.startFight(this);
		return "Let's get started!";
	}

	public String cover() {
		if(!hasCover) return "There's no place to hide!";
		if(main.player.inCover || !hasCover) return "You are hidden already.";
		// Set before the tween, so the player is protected from the start of the slide-in.
		main.player.inCover = true;
		// The cover starts one image size down and to the left, then slides to the image's corner
		// over 0.5 seconds by easing coverVec, which render reads.
		coverImage.setPosition(image.getX() - image.getWidth(), image.getY() - image.getHeight());
		coverVec.set(coverImage.getX(), coverImage.getY());
		Tween tw = Tween.to(coverVec, Vector2Accessor.TWEEN_XY, 0.5f).target(image.getX(), image.getY());
		tw.ease(TweenEquations.easeOutSine);
		main.tweens.add(tw);
		return "";
	}

	public String uncover() {
		if(!hasCover) return "There's no place to hide!";
		if(!main.player.inCover) return "You are not in a cover.";
		Tween tw = Tween.to(coverVec, Vector2Accessor.TWEEN_XY, 0.5f).target(image.getX() - image.getWidth(), image.getY() - image.getHeight());
		tw.ease(TweenEquations.easeOutSine);
		tw.setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				if(type == TweenCallback.COMPLETE) {
					// inCover stays true until the slide-out finishes, so the player remains
					// hidden for the whole 0.5-second tween.
					main.player.inCover = false;
				}
			}
		});
		main.tweens.add(tw);
		return "";
	}

	public String lookAtItem(String item) {
		return Item.getFromArray(items, item).lookAt();
	}

	public String pickUpItem(String item) {
		return Item.getFromArray(items, item).pickUp();
	}

	public String useItem(String item) {
		return Item.getFromArray(items, item).use();
	}

	public String fire(Weapon weapon) {
		if(enemies.size == 0) return "You shot in the air.";
		// Shoot first not dead enemy
		for(int i = 0; i < enemies.size; i++) {
			Enemy en = enemies.get(i);
			if(!en.dead) {
				en.hurt(weapon.getDamage());
				return "You shot " + en.name + "!";
			}
		}
		return "There's no one to shoot!";
	}

	// Updates
	public String updateDecisions() {
		// An empty list ends the decision phase, so later commands are no longer gated and enter
		// shows exits.
		if(decisions.size == 0) {
			decided = true;
			return "";
		} else {
			if(decisions.size > 1) 
				return getDecisions();
			else
				return singleCommand(decisions.get(0));
		}
	}

	// Abstract
	public abstract void initLocation();
	public abstract String go(String dir);

	public void addEnemy(Enemy en) {
		enemies.add(en);
		// The back-reference lets the enemy reach its location; removeEnemy clears it and removes
		// by identity, not equality.
		en.location = this;
	}

	public void removeEnemy(Enemy en) {
		enemies.removeValue(en, true);
		en.location = null;
	}

	public void removeItem(Item it) {
		items.removeValue(it, true);
	}

	public boolean aliveEnemies() {
		// False for an empty list; true as soon as any enemy is alive.
		boolean result = false;
		for(int i = 0; i < enemies.size; i++) {
			result = result || !enemies.get(i).dead;
		}
		return result;
	}

}
