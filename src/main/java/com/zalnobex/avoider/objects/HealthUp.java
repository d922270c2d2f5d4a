/*
 * A health pickup that falls 3 units per update and is drawn and collided at its integer position.
 */
package com.zalnobex.avoider.objects;

import com.zalnobex.avoider.framework.Assets;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class HealthUp {
	
	int x, y;
	Random rand;
	

	public HealthUp(int x, int y) {
		
		this.x = x;
		this.y = y;
		
		rand = new Random();
		
	}

	public void render(SpriteBatch batch, float delta) {

		batch.draw(Assets.healthSprite, x, y);

	}

	public void update() {
		
		y += 3;
		
	}

	public Rectangle getBounds() {
		// The 57 by 48 box is fixed rather than taken from the sprite.
		return new Rectangle(x, y, 57, 48);
	}
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
}
