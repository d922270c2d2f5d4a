/*
 * Draws the main menu in a y-down 1920x1080 world: a title and three outlined buttons stacked at
 * the center, green PLAY, yellow HELP and red QUIT. Each frame, render draws the labels and title
 * in one batch, then the boxes, then update maps a tap to a button. PLAY builds a fresh GameScreen
 * and switches to it, HELP switches to the game's help screen, and QUIT ends the app.
 */
package com.zalnobex.avoider.window;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Vector3;

public class MenuScreen implements Screen {
	Avoider game;
	ShapeRenderer renderer;
	OrthographicCamera camera;
	Vector3 touch;
	int buttonWidth;
	int buttonHeight;
	SpriteBatch batch;
	BitmapFont font;
	Sound selectSound;

	public MenuScreen(final Avoider game) {
		this.game = game;
		renderer = new ShapeRenderer();
		camera = new OrthographicCamera();
		camera.setToOrtho(true, 1920, 1080);
		touch = new Vector3();
		buttonWidth = 500;
		buttonHeight = 100;
		batch = new SpriteBatch();
		font = new BitmapFont(Gdx.files.internal("data/font.fnt"));
		// Linear filtering smooths the glyphs, which are drawn scaled up as much as 8 times.
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		selectSound = Gdx.audio.newSound(Gdx.files.internal("data/select.mp3"));

	}

	public void render(float delta) {
		// Ads are requested on every menu frame; PLAY turns them off after switching screens.
		game.myRequestHandler.showAds(true);
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		drawButtonLabels();
		drawTitle();
		batch.end();
		drawButtons();
		update(touch, camera);
	}

	public void update(Vector3 touch, OrthographicCamera camera) {
		if (Gdx.input.justTouched()) {

			touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touch);
			// All three buttons share x 710..1210, so x is tested once; the y bands below do not
			// overlap, so at most one branch fires per tap.
			if (touch.x > 960 - (buttonWidth / 2)
					&& touch.x < (960 - (buttonWidth / 2)) + buttonWidth) {
				renderer.setProjectionMatrix(camera.combined);

				// PLAY band: y 440..540.
				if (touch.y > 540 - (buttonHeight * 3) + 200
						&& touch.y < (540 - (buttonHeight * 3)) + buttonHeight
								+ 200) {
					selectSound.play();
					try {
						Thread.sleep(500);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Each PLAY replaces game.gameScreen with a newly constructed screen.
					game.gameScreen = new GameScreen(game);
					game.setScreen(game.gameScreen);
					game.myRequestHandler.showAds(false);
				}
				
				// The HELP band is given as literals, the same y 573..673 as its yellow box.
				if (touch.y > 573 && touch.y < 673) {
					selectSound.play();
					try {
						Thread.sleep(250);
					} catch (Exception e) {
						e.printStackTrace();
					}
					game.setScreen(game.helpScreen);
				}
			
				
				// QUIT band: y 706..806; 100/3 is integer division, giving 33.
				if (touch.y > 540 - buttonHeight + (buttonHeight/3)*2 + 200 && touch.y < (540 - buttonHeight + (buttonHeight/3)*2) + buttonHeight
						+200) {
					selectSound.play();
					try {
						Thread.sleep(250);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Asks the framework to exit, then ends the JVM at once with status 1.
					Gdx.app.exit();
					System.exit(1);
				}
			}
			
		}
	}

	public void drawTitle() {
		// Font color persists between draws, and drawButtonLabels leaves it red.
		font.setColor(Color.WHITE);
		// x scaled wider than y stretches the title; the negative y keeps it upright.
		font.getData().setScale(8.0f, -6.0f);
		font.draw(batch, "BLOCK DODGER", 290, 240);
	}

	public void drawButtons() {
		renderer.setProjectionMatrix(camera.combined);
		renderer.begin(ShapeType.Line);
		renderer.setColor(Color.GREEN);
		// Box tops are 440, 573 and 706, each 100 tall; update's bands must match these.
		renderer.rect(960 - (buttonWidth / 2), 540 - (buttonHeight * 3) + 200,
				buttonWidth, buttonHeight);
		renderer.setColor(Color.YELLOW);
		renderer.rect(960 - (buttonWidth / 2), 540 - (buttonHeight * 2)
				+ (buttonHeight / 3) + 200, buttonWidth, buttonHeight);
		renderer.setColor(Color.RED);
		renderer.rect(960 - (buttonWidth / 2), 540 - (buttonHeight)
				+ (buttonHeight / 3 * 2) + 200, buttonWidth, buttonHeight);
		renderer.end();
	}

	public void drawButtonLabels() {
		font.getData().setScale(6.0f, -6.0f);
		font.setColor(Color.GREEN);
		// Each label sits 10 pixels below its box top, with x offset by hand, e.g. PLAY at 790.
		font.draw(batch, "PLAY", 960 - (buttonWidth / 2) + 95 + 15 - 30, 540
				- (buttonHeight * 3) + 10 + 200);
		font.setColor(Color.YELLOW);
		font.draw(batch, "HELP", 960 - (buttonWidth / 2) + 100 + 5 - 30, 540
				- (buttonHeight * 2) + (buttonHeight / 3) + 10 + 200);
		font.setColor(Color.RED);
		font.draw(batch, "QUIT", 960 - (buttonWidth / 2) + 115 + 5 - 38, 540
				- (buttonHeight) + ((buttonHeight / 3) * 2) + 10 + 200);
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
