/*
 * Loads every image the game draws into static textures and sprites that the object and screen
 * classes read directly, so load must run before anything renders them. Each texture gets linear
 * filtering for both minification and magnification and is then wrapped in a sprite. The three
 * splash-screen sprites are also flipped vertically.
 */
package com.zalnobex.avoider.framework;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Assets {
	
	public static Texture playerTexture, enemyTexture, pausedTexture, splashScreenTexture, splashScreenTextureBottom, splashScreenTextureTop, tempTexture, healthTexture;
	public static Sprite playerSprite, enemySprite, pausedSprite, splashScreenSprite, splashScreenSpriteBottom, splashScreenSpriteTop, tempSprite, healthSprite;
	
	/**
	 * Reads each file from the internal data folder. If a file is missing, the Texture constructor
	 * throws, and the fields after that point stay unassigned.
	 */
	public static void load() {
		
		playerTexture = new Texture(Gdx.files.internal("data/blockplayer.png"));
		playerTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		playerSprite = new Sprite(playerTexture);
		
		enemyTexture = new Texture(Gdx.files.internal("data/blockenemy.png"));
		enemyTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		enemySprite = new Sprite(enemyTexture);
		
		// The paused texture loads the same image as the player, but as a separate Texture
		// instance with its own sprite.
		pausedTexture = new Texture(Gdx.files.internal("data/blockplayer.png"));
		pausedTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		pausedSprite = new Sprite(pausedTexture);
		
		splashScreenTexture = new Texture(Gdx.files.internal("data/SplashScreenLogo.png"));
		splashScreenTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		splashScreenSprite = new Sprite(splashScreenTexture);
		// Only the vertical axis is mirrored, and the top and bottom parts below get the same
		// flip, so all three splash images share one orientation.
		splashScreenSprite.flip(false, true);
		
		splashScreenTextureBottom = new Texture(Gdx.files.internal("data/SplashScreenLogoBottom.png"));
		splashScreenTextureBottom.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		splashScreenSpriteBottom = new Sprite(splashScreenTextureBottom);
		splashScreenSpriteBottom.flip(false, true);
		
		splashScreenTextureTop = new Texture(Gdx.files.internal("data/SplashScreenLogoTop.png"));
		splashScreenTextureTop.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		splashScreenSpriteTop = new Sprite(splashScreenTextureTop);
		splashScreenSpriteTop.flip(false, true);
		
		healthTexture = new Texture(Gdx.files.internal("data/blockhealth.png"));
		healthTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		healthSprite = new Sprite(healthTexture);

		
		
	}

}
