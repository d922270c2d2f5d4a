package com.zalnobex.avoider.window;

import com.zalnobex.avoider.framework.Assets;
import com.zalnobex.avoider.framework.IActivityRequestHandler;
import com.badlogic.gdx.Game;

/**
 * Holds the screen instances the screens switch between. gameScreen is not created here, but
 * EndScreen reads game.gameScreen, so it must be set before EndScreen renders.
 */
public class Avoider extends Game {
	
	SplashScreen splashScreen;
	GameScreen gameScreen;
	MenuScreen menuScreen;
	EndScreen endScreen;
	HelpScreen helpScreen;
	
	IActivityRequestHandler myRequestHandler;
	
	public Avoider(IActivityRequestHandler handler) {
		myRequestHandler = handler;
	}

	/*
	 * Creates the MenuScreen, EndScreen, SplashScreen and HelpScreen instances,
	 * sets the screen to the SplashScreen instance, then loads the assets.
	 */
	@Override
	public void create() {
		menuScreen = new MenuScreen(this);
		endScreen = new EndScreen(this);
		splashScreen = new SplashScreen(this);
		helpScreen = new HelpScreen(this);
		// setScreen calls show(), not render(), so the assets are loaded before the splash screen
		// draws its first frame.
		setScreen(splashScreen);
		Assets.load();

	}

}
