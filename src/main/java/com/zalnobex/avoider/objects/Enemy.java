/*
 * Moves an enemy diagonally in one of four random directions and reflects it off the edges of a
 * 1920 by 1080 area.
 */
package com.zalnobex.avoider.objects;

import com.zalnobex.avoider.framework.Assets;
import com.zalnobex.avoider.framework.GameObject;
import com.zalnobex.avoider.framework.ObjectId;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class Enemy extends GameObject {
	
	Random rand;
	int leftSide = 1, rightSide = 2, topSide = 3, downSide = 4, side, type, randX, randY, dirX, dirY;

	public Enemy(int x, int y, ObjectId id, int type) {
		super(x, y, id);

		this.type = type;

		this.resetPosition = false;

		this.speed = 12;

		this.width = 76;
		this.height = 64;

		rand = new Random();

		// nextInt(2) yields 0 or 1, so each axis gets plus or minus speed (12), and the motion is
		// always diagonal.
		dirX = rand.nextInt(2);
		dirY = rand.nextInt(2);
		
		if(dirX == 0) {
			this.velX = speed;
		}
		
		if(dirX == 1) {
			this.velX = -speed;
		}
		
		if(dirY == 0) {
			this.velY = speed;
		}
		
		if(dirY == 1) {
			this.velY = -speed;
		}

		this.lives = 1;
		
	}

	@Override
	public void render(SpriteBatch batch, float delta) {

		batch.draw(Assets.enemySprite, (int) x, (int) y);

	}

	@Override
	public void update() {
		
		x += velX;
		y += velY;
		
		// Only the velocity is reversed, not the position, so an enemy can end an update up to 12
		// units past an edge before it moves back.
		if (x <= 0) {
			velX = -velX;
		}
		
		if (y >= 1080 - height) {
			velY = -velY;
		}
		
		if (y <= 0) {
			velY = -velY;
		}
		
		if (x >= 1920 - width) {
			velX = -velX;
		}
		
	}

	@Override
	public Rectangle getBounds() {
		return new Rectangle((int) x, (int) y, width, height);
	}

}
