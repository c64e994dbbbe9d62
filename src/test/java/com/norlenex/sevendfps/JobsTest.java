/*
 * Drives a real game through its command line and checks each feature end to end: the opening
 * text, typing, moving and looking, the BOX items, fight or flee, fights, death and LOAD,
 * REGENERATE, the timed screen effects and the texture packer. Each test starts from the fresh
 * game the base class builds, with the random seed fixed, so enemy timers and coin flips repeat
 * between runs. Most tests send lines through say, let time run with pass, then compare the end of
 * the history.
 */
package com.norlenex.sevendfps;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.endsWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.badlogic.gdx.math.MathUtils;
import com.norlenex.sevendfps.enemy.Enemy;
import com.norlenex.sevendfps.location.Location;
import com.norlenex.sevendfps.location.LocationCache;
import com.norlenex.sevendfps.weapon.Colt;
import com.norlenex.sevendfps.weapon.Weapon;

/** One test for each job in the game's list. */
public class JobsTest extends GameTestBase {

	@Test
	public void startOpensOnDesert01() {
		assertEquals("desert01", game.currentLocation.name);
		assertEquals("You are on a desert. There are caravan trails here.\nAvailable exits: NORTH.", history());
		assertEquals(10, game.player.life);
		assertEquals("> ", game.command.getText());
	}

	/**
	 * Keys go through the stage, so the command field's own handling is under test: lower case
	 * comes back upper case, Enter runs the line and resets to the prompt, Backspace cannot remove
	 * the prompt, and an empty line adds nothing to the history.
	 */
	@Test
	public void commandLineUpperCasesKeepsThePromptAndHandsOnTheLine() {
		for (char key : "go north".toCharArray())
			game.stage.keyTyped(key);
		assertEquals("> GO NORTH", game.command.getText());
		game.stage.keyTyped('\n');
		assertEquals("desert02", game.currentLocation.name);
		assertEquals("> ", game.command.getText());

		game.stage.keyTyped('\b');
		assertEquals("> ", game.command.getText());
		String before = history();
		game.stage.keyTyped('\r');
		assertEquals(before, history());
	}

	/**
	 * A one-word unknown command and an unknown two-word command get different replies, and an
	 * item can only be looked at where it lies: the BOX is found in desert02 but not in desert01.
	 */
	@Test
	public void movingLookingAndUnknownCommands() {
		assertThat(say("GO EAST"), endsWith("\nYou can't go EAST from here!"));
		assertThat(say("HELP"), endsWith("During a fight: FIRE, RELOAD, COVER, UNCOVER."));
		assertThat(say("JUMP"), endsWith("\nUnknown command or no item given"));
		assertThat(say("JUMP HIGH"), endsWith("\nI don't understand"));
		assertThat(say("LOOK BOX"), endsWith("\nThere's no BOX here!"));
		say("GO NORTH");
		assertEquals("desert02", game.currentLocation.name);
		assertThat(say("EXAMINE BOX"), endsWith("\nIt's a BOX made of wood."));
	}

	/**
	 * GET AMMO is refused while no COLT is held. After USE AMMO the reserve is 10, and one FIRE
	 * followed by RELOAD moves a single round across: the clip is back at 6 and the reserve drops
	 * to 9. A second COLT dropped here is refused because one is already held.
	 */
	@Test
	public void itemsFromTheBox() {
		say("GO NORTH");
		assertThat(say("USE BOX"), endsWith("\nThis BOX contains: COLT, AMMO."));
		assertThat(say("GET AMMO"), endsWith("\nYou have no COLT!"));
		assertThat(say("TAKE COLT"), endsWith("\nYou picked up a COLT."));
		assertThat(say("USE COLT"), endsWith("\nYour current weapon is COLT."));
		assertThat(say("USE AMMO"), endsWith("\nYou picked up the ammo."));
		Weapon colt = game.player.currentWeapon;
		assertEquals(10, colt.totalAmmo);
		say("FIRE");
		assertThat(say("RELOAD"), endsWith("\nReloaded."));
		assertEquals(6, colt.clipAmmo);
		assertEquals(9, colt.totalAmmo);
		game.currentLocation.items.add(new Colt(game));
		assertThat(say("GET COLT"), endsWith("\nYou already have a COLT."));
	}

	/**
	 * While the decision in desert03 is pending, moving on is refused. A won coin sends the player
	 * back to desert01, and a lost one starts the fight.
	 */
	@Test
	public void decisionsWaitForFightOrFlee() {
		go("desert03");
		assertThat(say("GO NORTH"), endsWith("\nMake a decision!"));
		MathUtils.random.setSeed(1); // the coin comes up escape
		assertThat(say("FLEE"), containsString("Escape successful!"));
		assertEquals("desert01", game.currentLocation.name);

		go("desert03");
		MathUtils.random.setSeed(3); // the coin comes up caught
		assertThat(say("FLEE"), containsString("You didn't manage to escape!"));
		assertThat(history(), endsWith("\nLet's get started!"));
		assertTrue(game.isFighting());
	}

	/**
	 * The fight starts in cover. After UNCOVER, the THUG's own timer hurts the player within 1.4
	 * seconds. A clip of six shots at most must kill him, and then real-time mode ends. The first
	 * LOOK lists his loot and leaves it in the location, so a second LOOK finds nothing and the
	 * location holds two items.
	 */
	@Test
	public void fightUntilTheLastEnemyDies() {
		arm();
		say("GO NORTH");
		assertThat(say("FIGHT"), containsString("USE your COLT, then FIRE at him!"));
		assertTrue(game.player.inCover);
		assertThat(say("LOOK THUG"), endsWith("\nTHUG is still alive!"));
		say("UNCOVER");
		pass(1.4f);
		assertFalse(game.player.inCover);
		assertTrue("the THUG fired on his timer", game.player.life < 10);
		for (int i = 0; i < 6 && game.currentLocation.aliveEnemies(); i++) {
			assertThat(say("FIRE"), endsWith("\nYou shot THUG!"));
			pass(0.1f);
		}
		assertThat(history(), endsWith("\nYou won the fight!\nThere's a dead THUG here."));
		assertFalse(game.isRealtime);
		assertThat(say("LOOK THUG"), endsWith("\nTHUG has AMMO, CHECKPOINT."));
		assertThat(say("LOOK THUG"), endsWith("\nTHUG has nothing."));
		assertEquals(2, game.currentLocation.items.size);
		say("GO NORTH");
		assertEquals("desert04", game.currentLocation.name);
	}

	/**
	 * Three __ lines after leaving cover kill the player, and after that only LOAD is offered.
	 * With no checkpoint taken, LOAD restarts at desert01 at full life and builds the locations
	 * anew, so desert02 is a different object. The pass that follows checks that the lost fight is
	 * never reported as won.
	 */
	@Test
	public void deathThenLoadRestartsAtDesert01() {
		Location desert02 = LocationCache.get("desert02");
		go("desert03");
		say("FIGHT");
		say("UNCOVER");
		pass(0.6f);
		say("__");
		say("__");
		assertThat(say("__"), endsWith("\nYou died..."));
		assertThat(say("GO NORTH"), endsWith("\nYou can LOAD the last saved game."));
		say("LOAD");
		pass(0.1f); // the fight the player died in is over, not won
		assertFalse(history().contains("You won the fight!"));
		assertEquals("desert01", game.currentLocation.name);
		assertEquals(10, game.player.life);
		assertFalse(game.player.dead);
		assertNotSame(desert02, LocationCache.get("desert02"));
	}

	/**
	 * At full life REGENERATE does nothing. Once __ has left life at 6, it adds exactly one.
	 */
	@Test
	public void regenerateAddsOneLifeUpToTheMaximum() {
		assertThat(say("REGENERATE"), endsWith("\nNothing happened."));
		say("__");
		assertEquals(6, game.player.life);
		assertThat(say("REGENERATE"), endsWith("\nYou feel better."));
		assertEquals(7, game.player.life);
	}

	/**
	 * Runs the timed effects. Within half a second the clock's scale and the blood's alpha have
	 * moved. The clear color flashes RED on damage and WHITE when a fight starts, then returns to
	 * BLACK, and a hurt enemy turns RED and then back to WHITE.
	 */
	@Test
	public void screenFlashesPulsesAndFades() {
		pass(0.5f);
		assertTrue("the clock pulses", game.clock.getScaleX() > 1.25f);
		assertTrue("the blood fades", game.blood.getColor().a < 0.7f);

		say("__");
		assertEquals(Color.RED, game.player.clearColor);
		pass(0.6f);
		assertEquals(Color.BLACK, game.player.clearColor);

		go("desert03");
		say("FIGHT");
		assertEquals(Color.WHITE, game.player.clearColor);
		Enemy thug = game.currentLocation.enemies.get(0);
		thug.hurt(1);
		assertEquals(Color.RED, thug.color);
		pass(1.1f);
		assertEquals(Color.BLACK, game.player.clearColor);
		assertEquals(Color.WHITE, thug.color);
		// After 1.1 seconds the location image sits at its cover x, to within 0.01.
		assertEquals(game.currentLocation.image.getX(), game.currentLocation.coverVec.x, 0.01f);
		say("__"); // below half life the blood is drawn too
		// Rendering with the blood drawn only has to complete without throwing.
		game.render();
	}

	/**
	 * Runs PackTextures in a JVM of its own, with two 8x8 images in a textures folder next to its
	 * run directory. It must exit with 0 and write pack.png plus an atlas holding one region per
	 * image, under 7dpfs-android/assets/textures in the temp root.
	 */
	@Test
	public void packTexturesWritesTheAtlasTheGameLoads() throws Exception {
		File root = Files.createTempDirectory("pack").toFile();
		File textures = new File(root, "textures");
		File run = new File(root, "run");
		textures.mkdirs();
		run.mkdirs();
		for (String name : new String[] {"clock", "colt"})
			ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", new File(textures, name + ".png"));
		// The working directory is run, so the packer's relative paths resolve inside the temp
		// tree.
		Process pack = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true", "-cp",
			System.getProperty("java.class.path"), PackTextures.class.getName()).directory(run).redirectErrorStream(true).start();
		String output = new String(pack.getInputStream().readAllBytes());
		// The process output is the failure message, so a packer error shows up in the report.
		assertEquals(output, 0, pack.waitFor());
		File out = new File(root, "7dpfs-android/assets/textures");
		assertTrue(new File(out, "pack.png").exists());
		TextureAtlasData atlas = new TextureAtlasData(new FileHandle(new File(out, "pack")), new FileHandle(out), false);
		assertEquals(2, atlas.getRegions().size);
	}
}
