package com.norlenex.sevendfps;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import com.badlogic.gdx.backends.lwjgl.LwjglNativesLoader;

/**
 * Stand-in for a browser's applet host: shows MainApplet in an 800x600 window and drives its life
 * cycle, as the host would.
 */
@SuppressWarnings("removal")
public class AppletFrame {
	public static void main(String[] args) {
		// LwjglApplet switches the natives loader off, since the applet host loaded them
		LwjglNativesLoader.load();
		final MainApplet applet = new MainApplet();
		final Frame frame = new Frame();
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		frame.add(applet);
		frame.setSize(800, 600);
		frame.setVisible(true);
		applet.init();
		applet.start();
	}
}
