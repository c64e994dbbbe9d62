/*
 * Packs the images under ../textures into one atlas, with two-pixel padding and pages up to 1024
 * pixels square that need not be powers of two.
 */
package com.norlenex.sevendfps;

import com.badlogic.gdx.tools.texturepacker.TexturePacker;

public class PackTextures {
	public static void main(String[] args) throws Exception {
		TexturePacker.Settings settings = new TexturePacker.Settings();
		settings.paddingX = 2;
		settings.paddingY = 2;
		settings.maxWidth = 1024;
		settings.maxHeight = 1024;
		settings.stripWhitespaceX = false;
		settings.stripWhitespaceY = false;
		settings.pot = false;
		// An empty extension leaves the atlas file named just "pack", which is the path MyGame
		// loads.
		settings.atlasExtension = "";
		
		TexturePacker.process(settings, "../textures", // input directory
				"../7dpfs-android/assets/textures/", // output directory
				"pack"); // pack file name, as MyGame loads it
		
		System.out.println("SUCCESS!");
	}
}
