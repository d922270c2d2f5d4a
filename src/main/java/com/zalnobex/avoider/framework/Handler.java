package com.zalnobex.avoider.framework;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.LinkedList;

/**
 * Holds every GameObject of a round and runs their update and render in list order.
 */
public class Handler {

	public LinkedList<GameObject> objectList = new LinkedList<GameObject>();

	public void update() {
		for (int i = 0; i < objectList.size(); i++) {
			objectList.get(i).update();
		}
	}

	public void render(SpriteBatch batch, float delta) {
		for (int i = 0; i < objectList.size(); i++) {
			objectList.get(i).render(batch, delta);
		}
	}

	public void addObject(GameObject object) {
		objectList.add(object);
	}

}
