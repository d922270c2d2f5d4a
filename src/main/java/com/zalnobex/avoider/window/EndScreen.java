/*
 * Shows the game-over screen with the last score, the stored high score and a MENU button, all in
 * a 1920 by 1080 camera with y pointing down. Each frame, render stops the game screen's music,
 * draws the text, outlines the button, then calls update to test for a touch. A touch inside the
 * button plays a sound, switches to the menu screen and disposes the game screen. Render therefore
 * depends on game.gameScreen being assigned before this screen is shown.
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
import com.badlogic.gdx.math.Vector3;

public class EndScreen implements Screen {
	
	Avoider game;
	OrthographicCamera camera;
	BitmapFont font;
	SpriteBatch batch;	
	int buttonWidth, buttonHeight;
	Vector3 touch;
	ShapeRenderer renderer;
	Sound selectSound;

	public EndScreen(Avoider game) {
			
			this.game = game;
						
	        camera = new OrthographicCamera();
	        // The first argument makes y grow downward, which is why the font scales below use a
	        // negative y factor to keep the text upright.
	        camera.setToOrtho(true, 1920, 1080);
	        
	        font = new BitmapFont(Gdx.files.internal("data/font.fnt"));
	        batch = new SpriteBatch();
	        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	            
	        buttonWidth = 500;
	        buttonHeight = 100;
	            
	        touch = new Vector3();
	        
    		renderer = new ShapeRenderer();
    			
    		selectSound = Gdx.audio.newSound(Gdx.files.internal("data/select.mp3")); 
	        }
	        
	        /*
	         * Screen is cleared.
	         * Draws the text and the button.
	         * Moves on to call the update method.
	         */
	        @Override
	        public void render(float delta) {
	        	
	    		Gdx.gl.glClearColor(0, 0, 0, 1); 
	    		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	            	
	            // This is called every frame, not only once when the screen appears.
	            game.gameScreen.bgMusic.stop();
	            
	            font.setColor(Color.WHITE);
	            font.getData().setScale(6.0f, -6.0f);
	            
	            camera.update();

	            batch.setProjectionMatrix(camera.combined);
	            
	            batch.begin();
	        	font.getData().setScale(7.0f, -7.0f);
	            
	    		font.draw(batch, "GAME OVER", 531, 150);
	    		
	    		font.getData().setScale(6.0f, -6.0f);
	    		
	            font.draw(batch, "Your Score:" + GameScreen.score, 326, 400);
	            
	            // getInteger returns 0 when no high score has been saved yet.
	            font.draw(batch, "High Score:" + GameScreen.highScore.getInteger("highscore"), 306, 500);
	            
	            // These offsets resolve to (790, 714), which places the label just inside the
	            // button outline, whose top edge is at y 706.
	            font.draw(batch, "MENU", 960 - buttonWidth / 2 + 115 + 5 - 60 + 20, 540 - buttonHeight + buttonHeight / 3 * 2 + 10 + 200 - 7 + 20 - 10 - 5);
	            
	            batch.end();
	            
	            // Shapes are drawn after batch.end because a ShapeRenderer and a SpriteBatch must
	            // not be active at the same time.
	            drawButton();
	            update();
	        }
	        
	        /*
	         * Checks if X and Y coordinates of finger match with the area of the button.
	         * If touched, runs button functions.
	         */
	        public void update() {
	            if (Gdx.input.justTouched()) {
	                touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
	                // unproject turns window pixels into the camera's 1920 by 1080 y-down space,
	                // the same space drawButton uses, so the hit test works at any window size.
	                camera.unproject(touch);

	                // With integer division, buttonHeight / 3 * 2 is 66, so the hit area spans x
	                // 710 to 1210 and y 706 to 806, matching the rectangle in drawButton.
	                if (touch.y > 540 - buttonHeight + buttonHeight / 3 * 2 + 200 && touch.y < 540 - buttonHeight + buttonHeight / 3 * 2 + buttonHeight + 200 && touch.x > 960 - buttonWidth / 2 && touch.x < 960 - buttonWidth / 2 + buttonWidth) {
        			selectSound.play();
        			
        			try {
                		// Blocks the render thread for 200 ms after the sound starts and before
                		// the screen changes.
                		Thread.sleep(200);
                		} catch (InterruptedException e) {
                		e.printStackTrace();}
        			
        			
                    game.setScreen(game.menuScreen);
                    
                    try {
                		Thread.sleep(100);
                		} catch (InterruptedException e) {
                		e.printStackTrace();}
    				
    				// The disposed GameScreen stays in game.gameScreen. Its resources are
    				// released, so a new game needs a fresh GameScreen.
    				game.gameScreen.dispose();
                    game.gameScreen.bgMusic.stop();              
                    }
                }
            }

	        public void drawButton() {
	        	
	            renderer.setProjectionMatrix(camera.combined);
	            renderer.begin(ShapeRenderer.ShapeType.Line);
	            renderer.setColor(Color.WHITE);
	            renderer.rect(960 - buttonWidth / 2, 540 - buttonHeight + buttonHeight / 3 * 2 + 200, buttonWidth, buttonHeight);
	            renderer.end();
	            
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
	        	font.dispose();
	        	batch.dispose();
	        	renderer.dispose();
	        	selectSound.dispose();
	        }
}
