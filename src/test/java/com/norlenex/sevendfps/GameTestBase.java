package com.norlenex.sevendfps;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import org.junit.Before;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.norlenex.sevendfps.location.LocationCache;

/** Starts a real MyGame on the headless backend, with a GL20 that only answers as a driver would. */
public abstract class GameTestBase {
	static {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1; // no loop: the tests drive the game
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		ShaderProgram.pedantic = false;
		Gdx.gl = Gdx.gl20 = (GL20)Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] {GL20.class},
			(proxy, method, args) -> {
				String name = method.getName();
				if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
				if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
					&& ((Integer)args[1] == GL20.GL_COMPILE_STATUS || (Integer)args[1] == GL20.GL_LINK_STATUS))
					((IntBuffer)args[2]).put(0, 1);
				Class<?> type = method.getReturnType();
				if (type == int.class) return 0;
				if (type == boolean.class) return false;
				if (type == float.class) return 0f;
				return type == String.class ? "" : null;
			});
	}

	protected MyGame game;

	@Before
	public void startGame() {
		MathUtils.random.setSeed(42); // the enemies' timers and damage come out the same each run
		game = new MyGame();
		game.create();
		game.render();
	}

	/** Hands a line to parseText, as the command line does, and returns the history after it. */
	protected String say(String line) {
		game.parseText("> " + line);
		return history();
	}

	protected String history() {
		return game.history.getText().toString();
	}

	/** Passes time in the game's own steps. */
	protected void pass(float seconds) {
		for (float t = 0; t < seconds; t += game.stepTime)
			game.update(game.stepTime);
	}

	protected void go(String location) {
		game.setLocation(LocationCache.get(location));
	}

	/** Takes the COLT and its AMMO from the BOX in desert02 and makes it the current weapon. */
	protected void arm() {
		for (String line : new String[] {"GO NORTH", "USE BOX", "GET COLT", "GET AMMO", "USE COLT"})
			say(line);
	}

	/** Fights out desert03 from cover: leaves the cover and fires until the THUG is dead. */
	protected void winDesert03() {
		arm();
		say("GO NORTH");
		say("FIGHT");
		say("UNCOVER");
		pass(0.6f);
		fireUntilWon();
	}

	/** Fires, a clip at most, until no enemy here is alive. */
	protected void fireUntilWon() {
		for (int i = 0; i < 6 && game.currentLocation.aliveEnemies(); i++) {
			say("FIRE");
			pass(0.1f);
		}
	}
}
