/*
 * Plays an intro: the top splash sprite falls from y 0 and stops at 357, then the bottom sprite
 * rises from y 1000 to 447, and the game switches to its menu screen. render draws then calls
 * update, which moves by fixed steps per frame, ignoring delta, so speed follows the frame rate.
 */
package com.zalnobex.avoider.window;

import com.zalnobex.avoider.framework.Assets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SplashScreen implements Screen {
	Avoider game;
	OrthographicCamera camera;
	SpriteBatch batch;
	int topX, topY;
	int topVelX, topVelY;
	int TOP_MAX_SPEED;
	double topGravity;
	
	int bottomX, bottomY;
	int bottomVelX, bottomVelY;
	double bottomGravity;
	int BOTTOM_MAX_SPEED;
	
	boolean topDone;
	
	public SplashScreen(Avoider game) {
		this.game = game;
		camera = new OrthographicCamera();
		camera.setToOrtho(true, 1920, 1080);
		batch = new SpriteBatch();
		
		topX = 375; topY = 0;
		topVelX = 0; topVelY = 0;
		TOP_MAX_SPEED = 14;
		// Velocity goes 0, 7, 14 and then stays capped, so the top lands at 21 + 14 x 24 = 357.
		topGravity = 7;
		
		bottomX = 374; bottomY = 1000;
		bottomVelX = 0; bottomVelY = 0;
		bottomGravity = 7;
		BOTTOM_MAX_SPEED = 14;
		
		topDone = false;
		try {
			Thread.sleep(400);
		} catch (Exception e) {
			e.printStackTrace();
		}
		game.myRequestHandler.showAds(false);
	}
	
	public void render(float delta) {
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		
		batch.begin();
		// The bottom sprite appears only once the top has stopped.
		if (topDone) {
			batch.draw(Assets.splashScreenSpriteBottom, bottomX, bottomY);
		}
		batch.draw(Assets.splashScreenSpriteTop, topX, topY);
		batch.end();
		update();
	}
	
	public void update() {
		if (topDone == false) {
			topX += topVelX;
			topY += topVelY;
		}
		if (topVelY < TOP_MAX_SPEED && topY < 350) {
			topVelY += topGravity;
		}
		if (topY >= 350) {
			topDone = true;
			bottomX += bottomVelX;
			bottomY -= bottomVelY;
		
			if (bottomVelY < BOTTOM_MAX_SPEED && bottomY > 447) {
				bottomVelY += bottomGravity;
                        
			}
			
			// The bottom moves 1000, 993, 979, then 14 per frame, hitting 447 exactly after 38
			// steps.
			if (bottomY <= 447) {
				try {
					// Blocks the render thread, holding the last drawn frame 1.5 s.
					Thread.sleep(1500);
				} catch (Exception e) {
					e.printStackTrace();
				}
					game.setScreen(game.menuScreen);
			}
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// The sprites come from Assets and are not disposed here.
		batch.dispose();
	}

}
