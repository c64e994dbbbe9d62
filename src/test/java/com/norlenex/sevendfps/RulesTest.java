/*
 * Checks the rules behind firing, reloading and loading a checkpoint, using the same driven game
 * as the job tests. It covers when FIRE is refused, how RELOAD splits the reserve, what a
 * checkpoint brings back, and that a dead enemy stays silent.
 */
package com.norlenex.sevendfps;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.endsWith;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.norlenex.sevendfps.enemy.Enemy;
import com.norlenex.sevendfps.location.Location;
import com.norlenex.sevendfps.weapon.Weapon;

/** The rules that the fights, the reloads and LOAD rest on. */
public class RulesTest extends GameTestBase {

	/**
	 * FIRE is refused in cover, with an empty clip and during a reload. The reload is still
	 * running at 2.9 seconds and done by 3.1 seconds. With the clip at 0 it moves 6 rounds from
	 * the reserve of 10, leaving 4.
	 */
	@Test
	public void fireIsRefusedInCoverWhileReloadingAndWithAnEmptyClip() {
		arm();
		say("GO NORTH");
		say("FIGHT");
		assertThat(say("FIRE"), endsWith("\nCan't shoot while in cover! UNCOVER to get out."));
		say("UNCOVER");
		pass(0.6f);
		Weapon colt = game.player.currentWeapon;
		colt.clipAmmo = 0;
		assertThat(say("FIRE"), endsWith("\nYou are empty!"));
		say("RELOAD");
		assertThat(say("FIRE"), endsWith("\nCan't shoot while reloading!"));
		say("COVER");
		pass(2.9f);
		assertTrue("a reload takes the weapon's reloadTime", colt.isReloading);
		pass(0.2f);
		assertThat(history(), endsWith("\nReloaded!"));
		assertEquals(6, colt.clipAmmo);
		assertEquals(4, colt.totalAmmo);
	}

	/**
	 * RELOAD moves whichever is smaller, the room left in the clip or the reserve. With clip 4 and
	 * reserve 1, only one round moves, giving 5 and 0. With nothing in reserve it says so.
	 */
	@Test
	public void reloadMovesOnlyWhatFits() {
		arm();
		Weapon colt = game.player.currentWeapon;
		assertThat(say("RELOAD"), endsWith("\nYour clip is already full!"));
		colt.clipAmmo = 4;
		colt.totalAmmo = 1;
		assertThat(say("RELOAD"), endsWith("\nReloaded."));
		assertEquals(5, colt.clipAmmo);
		assertEquals(0, colt.totalAmmo);
		assertThat(say("RELOAD"), endsWith("\nNo ammo left!"));
	}

	/**
	 * The fight in desert03 is won and the game saved at the CHECKPOINT from the THUG's loot; then
	 * the player dies and uses LOAD. The game comes back in desert03 with the THUG still dead and
	 * without the AMMO already taken from him. The player keeps one weapon, with a full clip and
	 * 12 in reserve.
	 */
	@Test
	public void loadAtTheDesert03Checkpoint() {
		winDesert03();
		say("LOOK THUG");
		assertThat(say("GET CHECKPOINT"), endsWith("\nIt just passes through your hands."));
		assertThat(say("USE CHECKPOINT"), endsWith("\nCheckpoint saved!"));
		say("UNCOVER");
		pass(0.6f);
		for (int i = 0; i < 3; i++)
			say("__");
		assertTrue(game.player.dead);
		say("LOAD");
		Location desert03 = game.currentLocation;
		assertEquals("desert03", desert03.name);
		Enemy thug = desert03.enemies.get(0);
		assertTrue(thug.dead);
		assertThat(thug.getItems(), not(containsString("AMMO")));
		assertEquals(1, game.player.weapons.size);
		assertEquals(6, game.player.currentWeapon.clipAmmo);
		assertEquals(12, game.player.currentWeapon.totalAmmo);
	}

	/**
	 * The bandit is killed through hurt before any shot is fired. Over two seconds he must neither
	 * reload nor fire, so his clip stays at 2 and the player lives. Winning city01 then moves the
	 * game to the end location.
	 */
	@Test
	public void aKilledEnemyNeitherFiresNorReloads() {
		arm();
		go("city01");
		say("FIGHT");
		Enemy bandit = game.currentLocation.enemies.get(0);
		bandit.hurt(bandit.life);
		say("UNCOVER");
		pass(2f);
		assertThat(history(), not(containsString("BANDIT is reloading...")));
		assertEquals(2, bandit.weapon.clipAmmo);
		assertFalse(game.player.dead);

		fireUntilWon();
		assertEquals("winning in city01 leads to the end", "end", game.currentLocation.name);
	}
}
