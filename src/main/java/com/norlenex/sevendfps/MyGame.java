package com.norlenex.sevendfps;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.norlenex.sevendfps.location.Location;
import com.norlenex.sevendfps.location.LocationCache;
import com.norlenex.sevendfps.tweens.ColorAccessor;
import com.norlenex.sevendfps.tweens.SpriteAccessor;
import com.norlenex.sevendfps.tweens.Vector2Accessor;
import com.norlenex.sevendfps.weapon.Weapon;

public class MyGame implements ApplicationListener {
	public OrthographicCamera camera;
	public SpriteBatch batch;
	public AssetManager am; // AssetManager is LibGDXs inbuilt help for asset loading
	public BitmapFont font;
	public TextureAtlas atlas;
	public Stage stage;
	public Skin skin;
	
	public TextField command;
	
	public enum RealtimeState{
		Fight,
		Action
	}
	
	// Our player
	public Player player;
	
	// We store text here
	public String text = "";
	public Label history;
	public ScrollPane scroll;
	
	// Already visited location
	public Location prevLocation; 
	public Location currentLocation;
	
	// Handle real time aspects
	public boolean isRealtime = false;
	float accumulator; // will be used to count the time that has passed
	float stepTime = 0.03f; // our time step, which is constant
	
	public RealtimeState state;
	
	// Real time ui
	public Sprite clock;
	public Sprite blood;
	
	// Tweens
	public TweenManager tweens;
	
	@Override
	public void create() {
		// Construct a camera with a fixed viewport
		camera = new OrthographicCamera(600, 450);
		batch = new SpriteBatch();
		
		// Create and load new asset manager instance
		am = new AssetManager();
		
		// Queue the loading of the assets, this returns immediately
		am.load("fonts/c64.fnt", BitmapFont.class);
		am.load("textures/pack", TextureAtlas.class);
		
		// Now wait for all assets to be loaded
		am.finishLoading();
		
		stage = new Stage(new StretchViewport(camera.viewportWidth, camera.viewportHeight));
		Gdx.input.setInputProcessor(stage);
		
		// This is how we retrieve an asset that has been loaded earlier.            
		font = am.get("fonts/c64.fnt", BitmapFont.class);
		atlas = am.get("textures/pack", TextureAtlas.class);
		// We need to read skin files directly
		skin = new Skin(
				Gdx.files.internal("data/uiskin.json"));
		
		// Initialize some ui images
		clock = atlas.createSprite("clock");
		// The clock sits 10 units in from the left edge, with its top at 215, which is 10 below
		// the top edge at 225.
		clock.setBounds(-camera.viewportWidth/2 + 10, camera.viewportHeight/2-70, 60, 60);
		
		blood = atlas.createSprite("blood");
		// The overlay's top edge lines up with the screen's top edge. With a height of 450, the
		// overlay is 318.6 tall and starts at y = -93.6.
		blood.setBounds(-camera.viewportWidth/2, camera.viewportHeight/2-camera.viewportHeight*0.708f, 
				camera.viewportWidth*0.75f, camera.viewportHeight*0.708f);
		
		// Register our tween accessors
		Tween.setCombinedAttributesLimit(5);
		Tween.registerAccessor(Color.class, new ColorAccessor());
		Tween.registerAccessor(Vector2.class, new Vector2Accessor());
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		tweens = new TweenManager();
		
		// Pulse the clock
		tweens.add(Tween.to(clock, SpriteAccessor.TWEEN_SCALE, 0.5f).target(1.3f, 1.3f)
				.repeatYoyo(-1, 0));
		
		// Fade the blood in and out
		tweens.add(Tween.to(blood, SpriteAccessor.TWEEN_ALPHA, 0.7f).target(0.5f)
				.repeatYoyo(-1, 0));
		
		
		// Initialize text command entry field
		command = new TextField("> ", skin);
		command.setX(1);
		command.setY(1);
		command.setWidth(stage.getWidth());
		// Handle what's been typed
		command.setTextFieldListener(new TextField.TextFieldListener(){
			@Override
			public void keyTyped(TextField textField, char key) {
				// Avoid deletion of '>' and ' '
				if((key == 'C' || key == 8) && textField.getCursorPosition() < 2){
					textField.setText("> ");
					textField.setCursorPosition(2);
				}
				// Force add '>' and ' '
				if(!textField.getText().startsWith("> ")){
					textField.setText("> "+textField.getText());
				}
				
				// New lines
				if(key == '\n' || key == 13){
					// The typed line is parsed before the field is reset to "> ".
					parseText(textField.getText());
					
					textField.setText("> ");
				}
				// Keep it uppercase!
				int pos = textField.getCursorPosition();
				// Everything after the two-character "> " prefix is uppercased. The earlier steps
				// guarantee the prefix is there, so substring(2) cannot fail.
				String t = textField.getText().substring(2);
				t = t.toUpperCase();
				textField.setText("> "+t);
				textField.setCursorPosition(pos);
				
				// Avoid moving the cursor beyond '>' and ' '
				if(textField.getCursorPosition() < 2){
					textField.setCursorPosition(2);
				}
			}
			
		});
		stage.addActor(command);
		
		history = new Label("", skin);
		history.setX(1);
		history.setY(80);
		history.setWidth(stage.getWidth()-1);
		history.setHeight(79);
		history.setWrap(true);
		scroll = new ScrollPane(history, skin);
		scroll.setX(0);
		scroll.setY(30);
		scroll.setWidth(history.getWidth()+1);
		scroll.setHeight(100);
		stage.addActor(scroll);
		
		// Keep the text command input focused
		stage.setKeyboardFocus(command);
		
		// Initialize weapon icon
		Weapon.ACTIVE = atlas.createSprite("active-weapon");
		Weapon.ACTIVE.setBounds(170, 0, 46, 26);
		
		// Create our player
		player = new Player(this);
		
		LocationCache.load(this);
		
		setLocation(LocationCache.get("desert01"));
		
		// Always restart from desert01
		player.restartLocation = LocationCache.get("desert01");
		
	}
	
	@Override
	public void dispose() {
		batch.dispose();
		// Disposing the manager also releases the font and atlas it loaded.
		am.dispose();
		// The stage releases its own batch, and the skin its font and texture.
		stage.dispose();
		skin.dispose();
	}
	
	@Override
	public void render() {	
		// Get the time passed
		float delta = Gdx.graphics.getDeltaTime();
		// Generously add it to the time we've accumulated
		accumulator += delta;
		
		// Usual care with time stepping by constantly keep decreasing our time
		// bucket until there is not much sloshing around in it
		while(accumulator >= stepTime){
			update(stepTime);
			accumulator -= stepTime;
		}
		
		Gdx.gl.glClearColor(player.clearColor.r, player.clearColor.g, player.clearColor.b, player.clearColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		
		// Draw UI
		font.draw(batch, "Life: "+player.life+"/"+player.maxLife, 160, 220);
		// Weapon rows begin at 190 and each one is 30 units below the previous one.
		float y = 190;
		for(int i = 0; i < player.weapons.size; i++){
			Weapon w = player.weapons.get(i);
			w.icon.setPosition(170, y-w.icon.getHeight()*0.8f);
			w.icon.draw(batch);
			if(w == player.currentWeapon){
				Weapon.ACTIVE.setPosition(167, y-Weapon.ACTIVE.getHeight()*0.8f);
				Weapon.ACTIVE.draw(batch);
			}
			
			font.draw(batch, w.clipAmmo+"/"+w.totalAmmo, 240, y);
			y -= 30;
		}
		
		// Display possible commands
		if(isFighting()){
			font.draw(batch, "Commands:", 160, 20);
			font.draw(batch, "FIRE", 160, 0);
			font.draw(batch, "RELOAD", 160, -20);
			// Show cover or uncover depending on player state
			if(player.inCover){
				font.draw(batch, "UNCOVER", 160, -40);
			} else {
				font.draw(batch, "COVER", 160, -40);
			}
			font.draw(batch, "FLEE", 160, -60);
		} else {
			font.draw(batch, "Commands:", 160, 20);
			font.draw(batch, "LOOK +item", 160, 0);
			font.draw(batch, "GET   +item", 160, -20);
			font.draw(batch, "USE   +item", 160, -40);
			font.draw(batch, "GO     +dir", 160, -60);
		}
		
		// Draw our current location
		if(currentLocation != null){
			currentLocation.render(delta);
		}
		
		// Draw the current weapon
		if(player.currentWeapon != null){
			player.currentWeapon.render();
		}
		
		// Render realtime display
		if(isRealtime){
			clock.draw(batch);
		}
		if(player.life < player.maxLife/2){
			blood.draw(batch);
		}
		
		batch.end();
		
		// Keep the text command input focused. So the ">" can't be deleted
		command.setCursorPosition(Math.max(2, command.getCursorPosition()));
		
		// Render the ui
		stage.draw();

	}
	
	public void update(float delta){
		// Update ui
		stage.act(delta);
		
		tweens.update(delta);
		
		// Update in realtime if needed
		if(isRealtime){
			player.update(delta);
			// A dead player stops this step before the location updates or the fight-end check
			// run.
			if(player.dead){
				return;
			}
			
			if(currentLocation != null){
				currentLocation.update(delta);
			}
			// Realtime ends when there are no more enemies
			if(state == RealtimeState.Fight && !currentLocation.aliveEnemies()){
				currentLocation.decided = true;
				isRealtime = false; // stop the real time action
				appendLine("You won the fight!");
				appendLine(currentLocation.getEnemies());
				
				// Winning the fight in city01 leads to the end location
				if(currentLocation == LocationCache.get("city01")){
					setLocation(LocationCache.get("end"));
				}
			}
		}
		
	}
	
	/**
	 *  Utility
	 */
	public boolean isFighting(){
		if(isRealtime && state == RealtimeState.Fight){
			return true;
		}
		return false;
	}
	
	// Parse the input command
	public void parseText(String txt){
		// Callers must pass text starting with the two-character prompt. Input with only the
		// prompt is ignored.
		txt = txt.substring(2); // strip "> "
		if(txt.isEmpty()) return;
		
		// Append what the user has typed first
		String res = "\n"+txt;
		appendText(res);
		
		// Hidden command that hurts the player
		if(txt.equals("__")){
			player.hurt(4);
			return;
		}// Let the location work with it!
		if(currentLocation != null && !player.dead){
			res = "\n"+currentLocation.parseCommand(txt);
			appendText(res);
			return;
		}else if(player.dead){
			if(txt.equals("LOAD")){
				player.restart();
			}else{
				appendLine("You can LOAD the last saved game.");
			}
			return;
		}
	}
	
	public void setText(String txt){
		history.setText(txt);
		scroll.layout();
		scroll.setScrollPercentY(1f);
	}
	
	public void appendText(String txt){
		history.setText(history.getText()+txt);
		scroll.layout();
		scroll.setScrollPercentY(1f);
	}
	
	public void appendLine(String txt){
		// Null or empty text adds nothing. Any other text gets a leading newline unless it already
		// starts with one.
		if(txt == null || txt.isEmpty()){
			return;
		}
		
		if(!txt.startsWith("\n") && !txt.startsWith("\r")){
			txt = "\n"+txt;
		}
		
		appendText(txt);
	}
	
	public void setLocation(Location loc){
		// A null location is ignored and leaves both prevLocation and currentLocation as they
		// were.
		if(loc != null){
			// Cover belongs to the location being left, so it is released before currentLocation
			// changes.
			if(player.inCover){
				currentLocation.uncover();
			}
			
			prevLocation = currentLocation; // store the location we came from -> currentLocation
			currentLocation = loc;
			currentLocation.enter(); // Inform the location we have entered it
		}
	}
	
	public void startFight(Location location){
		// Every enemy is switched to fighting before the player, and then real-time Fight mode
		// begins.
		for(int i = 0; i < location.enemies.size; i++){
			location.enemies.get(i).fight();
		}
		player.fight();
		isRealtime = true;
		state = RealtimeState.Fight;
	}
	
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}
}
