package com.norlenex.sevendfps;

import com.badlogic.gdx.tools.imagepacker.TexturePacker;

public class PackTextures {
	public static void main(String[] args) throws Exception {
		TexturePacker.Settings settings = new TexturePacker.Settings();
		settings.padding = 2;
		settings.maxWidth = 1024;
		settings.maxHeight = 1024;
		settings.stripWhitespace = false;
		settings.incremental = false;
		settings.pot = false;
		
		// Both paths are relative to the working directory. Each page is at most 1024x1024, sizes
		// need not be powers of two, and images are padded by 2 pixels.
		TexturePacker.process(settings, "../textures", // input directory
				"../7dpfs-android/assets/textures/"); // output directory
		
		System.out.println("SUCCESS!");
	}
}
