package com.norlenex.sevendfps;

import com.badlogic.gdx.backends.lwjgl.LwjglApplet;

public class MainApplet extends LwjglApplet {
	
	private static final long serialVersionUID = 1L;

		public MainApplet () {
			// Each applet runs its own MyGame instance; LwjglApplet always uses GL 2.0.
			super(new MyGame());
		}
}
