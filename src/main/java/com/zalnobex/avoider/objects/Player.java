/*
 * The player-controlled block. Each update moves it by the last frame's velocity plus any
 * accelerometer tilt, reads the arrow keys for the next velocity, clamps it inside 1920 by 1080,
 * and ends invulnerability after two seconds. The recovery state is static, so all Player
 * instances share it, and the game screen reads it to skip damage and scoring.
 */
package com.zalnobex.avoider.objects;

import com.zalnobex.avoider.framework.Assets;
import com.zalnobex.avoider.framework.GameObject;
import com.zalnobex.avoider.framework.ObjectId;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class Player extends GameObject {

	public static boolean recovering;
	public static long recoveryTimer;

	public Player(int x, int y, ObjectId id) {
		super(x, y, id);

		this.speed = 15;

		this.width = 96;
		this.height = 86;

		this.lives = 5;

		recovering = true;
		recoveryTimer = 0;

	}

	@Override
	public void render(SpriteBatch batch, float delta) {

		batch.draw(Assets.playerSprite, (int) x, (int) y);

	}

	/*
	 * When update method is called following actions take place: Move the
	 * character, apply accelerometer and arrow key input, keep the character
	 * on screen, end the recovery period after two seconds.
	 */
	@Override
	public void update() {

		// Position moves before the keys are read, so a key press changes a velocity that only
		// takes effect on the next update.
		x += velX;
		y += velY;

        if (Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer)) {

    		x += (Gdx.input.getAccelerometerY() * 8);
            y += (Gdx.input.getAccelerometerX() * 8);

        }
		
		if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) {
			velX = -speed;
		}

		// If both opposite keys are held, the later check wins, so RIGHT overrides LEFT and DOWN
		// overrides UP.
		if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) {
			velX = speed;
		}

		if (Gdx.input.isKeyPressed(Input.Keys.UP)) {
			velY = -speed;
		}

		if (Gdx.input.isKeyPressed(Input.Keys.DOWN)) {
			velY = speed;
		}

		if (!(Gdx.input.isKeyPressed(Input.Keys.LEFT)) && !(Gdx.input.isKeyPressed(Input.Keys.RIGHT))) {
			velX = 0;
		}
		if (!(Gdx.input.isKeyPressed(Input.Keys.UP)) && !(Gdx.input.isKeyPressed(Input.Keys.DOWN))) {
			velY = 0;
		}

		if (x <= 0) {
			x = 0;
		}

		if (x >= 1920 - width) {
			x = 1920 - width;
		}

		if (y <= 0) {
			y = 0;
		}

		if (y >= 1080 - height) {
			y = 1080 - height;
		}

		// Converts elapsed nanoseconds to milliseconds. For example, 2,500,000,000 ns since
		// setRecovering gives 2500 ms, which ends recovery.
		if (((System.nanoTime() - recoveryTimer) / 1000000) > 2000) {
			recovering = false;
			recoveryTimer = 0;
		}
	}

	@Override
	public Rectangle getBounds() {
		return new Rectangle((int) x, (int) y, width, height);
	}

	public static void setRecovering() {
		recovering = true;
		recoveryTimer = System.nanoTime();
	}

}
