/*
 * Runs the play session: one player, a growing number of bouncing enemies, falling health pickups,
 * a score that rises every frame, and waves that add enemies. The constructor places the player,
 * resets the static score and wave, and starts the looping music. Each render draws the health
 * bar, text, pickups, objects and explosion, then calls update unless the game is paused. Update
 * moves pickups, advances objects, raises the score and wave, spawns enemies, and applies hits.
 * When lives reach zero, it saves the high score and switches to the end screen, which reads the
 * static values afterwards.
 */
package com.zalnobex.avoider.window;

import com.zalnobex.avoider.framework.GameObject;
import com.zalnobex.avoider.framework.Handler;
import com.zalnobex.avoider.framework.ObjectId;
import com.zalnobex.avoider.objects.Enemy;
import com.zalnobex.avoider.objects.HealthUp;
import com.zalnobex.avoider.objects.Player;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;

import java.util.LinkedList;
import java.util.Random;

public class GameScreen implements Screen {

	boolean paused;

	Avoider game;

	OrthographicCamera camera;
	public static int score, wave;
	/**
	 * This is initialised when the class loads, so Gdx.app must already exist the first time
	 * GameScreen is used. The key highscore inside it holds the best score.
	 */
	public static Preferences highScore = Gdx.app.getPreferences("High Score");
	int healthChance;

	Handler handler;

	Random rand;
	Vector3 touch;
	
	ParticleEffect explosion;
	ShapeRenderer renderer;
	BitmapFont font;
	Music bgMusic;
	Sound explosionSound;
	SpriteBatch batch;
	
	Color healthBarColor;
	LinkedList<HealthUp> healthList;

	public GameScreen(Avoider game) {

		this.game = game;

		batch = new SpriteBatch();

		camera = new OrthographicCamera();
		camera.setToOrtho(true, 1920, 1080);

		handler = new Handler();

		init();

		// score and wave are static, so creating a GameScreen resets the values EndScreen
		// displays.
		score = 0;
		wave = 1;
		rand = new Random();
		touch = new Vector3();

		explosion = new ParticleEffect();
		explosion.load(Gdx.files.internal("effects/explosion.p"), Gdx.files.internal("images"));

		renderer = new ShapeRenderer();
		renderer.setProjectionMatrix(camera.combined);

		font = new BitmapFont(Gdx.files.internal("data/font.fnt"));
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		bgMusic = Gdx.audio.newMusic(Gdx.files.internal("data/backgroundmusic.mp3")); 	
		bgMusic.setLooping(true);
		bgMusic.play();

		explosionSound = Gdx.audio.newSound(Gdx.files.internal("data/explosion.mp3")); 

		healthBarColor = Color.GREEN;
		
	    healthList = new LinkedList<HealthUp>();

	}

	/*
	 * Screen is cleared.
	 * Draws possible enemies and players on the screen.
	 * Draws scores on the screen.
	 * Moves on to call the update method.
	 */
	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();

		batch.setProjectionMatrix(camera.combined);
		
        // This is drawn before batch.begin because the ShapeRenderer cannot be active while the
        // SpriteBatch is.
        drawHealthBar();

		batch.begin();

		//Score + Wave Text
		font.setColor(Color.WHITE);
		font.getData().setScale(6.0f, -6.0f);

		font.draw(batch, Integer.toString(score), 50, 40);
		font.draw(batch, "WAVE:" + Integer.toString(wave), 1300, 40);
		
		for (int i = 0; i < healthList.size(); i++) {
	        
	        healthList.get(i).render(batch, delta);
	        
		}
		//Renders Objects and handles explosion particle effect.
		handler.render(batch, delta);
		explosion.draw(batch);
		explosion.update(delta);

		if (paused) {

			font.setColor(Color.WHITE);
			font.getData().setScale(8.0f, -8.0f);

			font.draw(batch, "PAUSED", 600, 450);

			if (Gdx.input.isKeyPressed(Input.Keys.P)) {

				paused = false;

				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				bgMusic.play();

			}
			//Resume function for mobile.
			if (Gdx.input.justTouched()) {

				// This is reached only on a frame after the pause. justTouched reports a new touch
				// once, so the touch that paused the game does not also resume it.
				paused = false;
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				bgMusic.play();
			}

		} else {
			update(touch);
		}

		batch.end();

	}

	/*
	 * When update method is called following actions take place: Move and
	 * collect health pickups, update the score and wave, add an enemy if
	 * another wave has started, check if player has been hit or has died,
	 * check for pause input.
	 */
	public void update(Vector3 touch) {
		
		for (int i = 0; i < healthList.size(); i++) {
			
	        healthList.get(i).update();
	        
		}
		
		for (int i = 0; i < healthList.size(); i++) {
	        
	        HealthUp tempHealth = healthList.get(i);
	        if(tempHealth.getY() > 1080) {
	        	healthList.remove(tempHealth);
	        }
	        	for (int j = 0; j < handler.objectList.size(); j++) {
	        		GameObject tempPlayer = handler.objectList.get(j);
	        		if (tempPlayer.getId() == ObjectId.Player) {
	        			if (tempHealth.getBounds().overlaps(tempPlayer.getBounds())) {
	        				// Lives rise by one only below 5, but the pickup is removed either
	        				// way, so collecting it at full health uses it up with no gain.
	        				if(tempPlayer.getLives() < 5) {
	        				tempPlayer.setLives(tempPlayer.getLives()+1);
	        				}
	        				healthList.remove(tempHealth);
	        			}
	        		}
	        	}
		}
		
		handler.update();

		//Score Update
		if (!(Player.recovering)) {
			// The score grows by the wave number each frame the player is not recovering, so being
			// hit stops scoring for two seconds.
			score += wave;
		}

		//New wave -- Score needed for new wave is: Wave * (Wave + 1) / 2 * 1000 
		if (score == ((wave * (wave + 1)/2)) * 1000) {
			// The equality test works because the gap between thresholds, wave times 1000, is a
			// multiple of the per-frame step, which is the wave number. At wave 2, the score goes
			// from 1000 to 3000 in 1000 steps of 2 and lands exactly on the threshold.
			wave++;
			
			if (wave >= 5) {
			// From wave 5 on, nextInt(2) + 1 is 1 or 2, so each new wave has an even chance of
			// dropping a pickup at the top edge, at a random x from 0 to 1899.
			healthChance = rand.nextInt(2) + 1;
				System.out.println(healthChance);
				if (healthChance == 1) {
					healthList.add(new HealthUp(rand.nextInt(1900), 0));
				}
			}
		}

		//Checks if there are enough enemies for next wave.
		if (handler.objectList.size() < (wave + 1)) {

			// The list holds the player plus the enemies, so wave w needs w + 1 objects. One enemy
			// is added per player per frame until that count is reached, on the half of the screen
			// away from the player.
			for (int i = 0; i < handler.objectList.size(); i++) {

				GameObject playerObject = handler.objectList.get(i);

				if (playerObject.getId() == ObjectId.Player) {
					if (playerObject.getX() < 960) {
						// nextInt(883) + 960 gives x from 960 to 1842, and nextInt(1015) gives y
						// from 0 to 1014, which keeps the 76 by 64 enemy inside 1920 by 1080.
						handler.addObject(new Enemy(rand.nextInt(883) + 960, rand.nextInt(1015), ObjectId.Enemy, 1));
					} else {
						handler.addObject(new Enemy(rand.nextInt(960), rand.nextInt(1015), ObjectId.Enemy, 1));
					}
				}
			}

		}

		
		//Hit update
		for (int i = 0; i < handler.objectList.size(); i++) {

			GameObject playerObject = handler.objectList.get(i);

			if (playerObject.getId() == ObjectId.Player) {
				for (int j = 0; j < handler.objectList.size(); j++) {
					GameObject enemyObject = handler.objectList.get(j);

					if (enemyObject.getId() == ObjectId.Enemy) {
						if (playerObject.getBounds().overlaps(enemyObject.getBounds())) {
							// Player.setRecovering below makes this true at once, so at most one
							// enemy can hit per frame, and none can hit for the next two seconds.
							if (!Player.recovering) {
								playerObject.setLives(playerObject.getLives() - 1);
								explosion.start();
								explosion.setPosition(enemyObject.getX(), enemyObject.getY());
								enemyObject.setX(rand.nextInt(1920 - 77));
								enemyObject.setY(rand.nextInt(1080 - 65));
								
								//Enemy will bounce directions
								enemyObject.setVelX(-enemyObject.getVelX());
	                            enemyObject.setVelY(-enemyObject.getVelY());
								
								Player.setRecovering();
								explosionSound.play();
							}
						}
					}
				}
			}
		}

		//Checks for player death
		for (int i = 0; i < handler.objectList.size(); i++) {

			GameObject playerObject = handler.objectList.get(i);

			if (playerObject.getId() == ObjectId.Player) {

				if (playerObject.getLives() <= 0) {
					game.setScreen(game.endScreen);
					// Only a larger score overwrites the stored value, and flush writes the
					// preferences in both branches.
					if (score > highScore.getInteger("highscore")) {
						highScore.putInteger("highscore", score);
						highScore.flush();
					} else {
						highScore.flush();
					}
					game.myRequestHandler.showAds(true);
				}
			}
		}

		//Pause function for mobile, if any part of the screen is pressed. Works in Gdx.Input.justTouched.
		if (Gdx.input.justTouched()) {
			touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touch);

			// paused is set inside a loop over the object list, so a touch pauses only while the
			// list is non-empty, and it sleeps 10 ms per object.
			for (int i = 0; i < handler.objectList.size(); i++) {
				
				paused = true;
				bgMusic.pause();

				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		//Pause for desktop when P is pressed.
		if (Gdx.input.isKeyPressed(Input.Keys.P)) {
			paused = true;
			bgMusic.pause();

			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}

	}

	public void init() {
		handler.addObject(new Player(912, 497, ObjectId.Player));
	}
	
	/*
	 * Used to draw health bar on top of the screen. It is red if the player has 1 or less lives,
	 * yellow if the player has 2 or 3 lives left. It is green if the player has 4 or 5 lives left.
	 */
	public void drawHealthBar() {
		
		for (int i = 0; i < handler.objectList.size(); i++) {
			
			GameObject playerObject = handler.objectList.get(i);
			
			if (playerObject.getId() == ObjectId.Player) {
			
        		if (playerObject.getLives() > 0) {
    		
        			renderer.begin(ShapeRenderer.ShapeType.Filled);
        			renderer.setColor(healthBarColor);
        			// Each life is 125 units wide, so five lives fill the 625-wide outline drawn
        			// next.
        			renderer.rect(588, 20, (playerObject.getLives() * 125), 100);
        			renderer.end();
        		}
                renderer.begin(ShapeRenderer.ShapeType.Line);
                renderer.setColor(Color.WHITE);
                renderer.rect(588, 20, 625, 100);
                renderer.end();
        		
                // The color is chosen after drawing, so it shows from the next frame. For example,
                // dropping from 4 to 3 lives draws one more green frame before the bar turns
                // yellow.
                if (playerObject.getLives() < 4 && playerObject.getLives() > 1) {
                	healthBarColor = Color.YELLOW;
                }
                if (playerObject.getLives() < 2) {
                	healthBarColor = Color.RED;
                }
                if (playerObject.getLives() > 3) {
                	healthBarColor = Color.GREEN;
                }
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
		// EndScreen calls this after switching to the menu.
		batch.dispose();
		renderer.dispose();
		font.dispose();
		bgMusic.dispose();
		explosionSound.dispose();
		explosion.dispose();
		}
}
