package com.zalnobex.avoider.desktop;

import com.zalnobex.avoider.ads.AdBanner;
import com.zalnobex.avoider.framework.IActivityRequestHandler;
import com.zalnobex.avoider.window.Avoider;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * The start: opens the game window. It is the request handler that Avoider keeps, and hands the
 * screens' ad requests on to the ad banner.
 */
public class DesktopLauncher implements IActivityRequestHandler {

	public final AdBanner adBanner = new AdBanner();

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Block Dodger");
		config.setWindowedMode(1280, 720);
		// The game moves everything by a fixed step each frame, so the frame rate is held at 60.
		config.setForegroundFPS(60);
		new Lwjgl3Application(new Avoider(new DesktopLauncher()), config);
	}

	@Override
	public void showAds(boolean show) {
		adBanner.setShowing(show);
	}

}
