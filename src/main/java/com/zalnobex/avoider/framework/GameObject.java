package com.zalnobex.avoider.framework;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

/**
 * Base of everything the Handler moves and draws. The id lets the screens pick out the player and
 * the enemies in the handler's list.
 */
public abstract class GameObject {

	protected float x, y, velX, velY;
	protected int speed, width, height, lives;
	protected boolean resetPosition;
	protected ObjectId id;

	public GameObject(float x, float y, ObjectId id) {
		this.x = x;
		this.y = y;
		this.id = id;
	}

	public abstract void update();

	public abstract void render(SpriteBatch batch, float delta);

	public abstract Rectangle getBounds();

	public ObjectId getId() {
		return id;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getVelX() {
		return velX;
	}

	public float getVelY() {
		return velY;
	}

	public void setVelX(float velX) {
		this.velX = velX;
	}

	public void setVelY(float velY) {
		this.velY = velY;
	}

	public int getLives() {
		return lives;
	}

	public void setLives(int lives) {
		this.lives = lives;
	}

}
