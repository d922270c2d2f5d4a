/*
 * Shows a fixed help page of five rule lines and a MENU button, and returns to the game's existing
 * menu screen when that button is tapped. A y-down 1920x1080 camera gives drawing and hit tests
 * one shared coordinate space, and render draws the text, then the button outline, then calls
 * update to poll for a tap.
 */
package com.zalnobex.avoider.window;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Vector3;

public class HelpScreen implements Screen {

	Avoider game;
	OrthographicCamera camera;
	BitmapFont font;
	SpriteBatch batch;
	Vector3 touch;
	ShapeRenderer renderer;
	Sound selectSound;
	int buttonWidth;
	int buttonHeight;

	public HelpScreen(Avoider game) {
		this.game = game;
		camera = new OrthographicCamera();
		camera.setToOrtho(true, 1920, 1080);
		font = new BitmapFont(Gdx.files.internal("data/font.fnt"));
		font.setColor(Color.WHITE);
		batch = new SpriteBatch();
		touch = new Vector3();
		renderer = new ShapeRenderer();
		selectSound = Gdx.audio.newSound(Gdx.files.internal("data/select.mp3"));
		buttonWidth = 500;
		buttonHeight = 100;
	}

	public void render(float delta) {
		batch.setProjectionMatrix(camera.combined);
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();

		batch.begin();
		// A negative y scale keeps glyphs upright under the y-down camera; scale is stored on the
		// font data, so each block sets its own before drawing.
		font.getData().setScale(6.0f, -6.0f);
		font.draw(batch, "HELP", 1280 - 499, 100);
		font.getData().setScale(3.0f, -3.0f);
		font.draw(batch, "1.Tilt in all directions to move", 50, 300);
		font.draw(batch, "2.Avoid yellow squares at all cost", 50, 400);
		font.draw(batch, "3.Pick up the random health drops", 50, 500);
		font.draw(batch, "4.Survive", 50, 600);
		font.draw(batch, "5.Have Fun!", 50, 700);
		font.getData().setScale(6.0f, -6.0f);
		// Works out to (790, 714), inside the box drawn below.
		font.draw(batch, "MENU", 960 - (buttonWidth/2) + 115 + 5 - 60 + 20, 540 - buttonHeight + ((buttonHeight/3)*2) + 10 + 200 - 7 + 20 - 10 - 5 + 100);
		batch.end();
		renderer.setProjectionMatrix(camera.combined);
		renderer.begin(ShapeType.Line);
		renderer.setColor(Color.WHITE);
		// Box spans x 710..1210 and y 806..906 (540 - 100 + 66 + 300); update tests the same
		// bounds.
		renderer.rect(960-(buttonWidth/2), 540 - buttonHeight + ((buttonHeight/3)*2) + 200 + 100, buttonWidth, buttonHeight);
		renderer.end();
		update();
	}

	public void update() {
		if (Gdx.input.justTouched()) {
			touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			// Maps window pixels into the 1920x1080 world so the bounds match the drawn box at any
			// window size.
			camera.unproject(touch);
			// Comparisons are strict, so a tap exactly on an edge does nothing.
			if (touch.y > (540 - buttonHeight + (buttonHeight/3)*2) + 200 + 100	&& touch.y < ((540 - buttonHeight) + (buttonHeight/3 * 2) + buttonHeight + 200 + 100) && touch.x > 960 - (buttonWidth/2) && touch.x < ((960-(buttonWidth/2)) + buttonWidth)) {
				selectSound.play();
				try {
					// Both sleeps block the render thread, holding the current frame.
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Reuses the menu instance held by the game instead of building a new one.
				game.setScreen(game.menuScreen);
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
			
		}
	}

	public void resize(int width, int height) {

	}

	public void show() {

	}

	public void hide() {

	}

	public void pause() {

	}

	public void resume() {

	}

	public void dispose() {
		renderer.dispose();
		batch.dispose();
		font.dispose();
		selectSound.dispose();
	}

}
