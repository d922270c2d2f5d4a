/*
 * Tags game objects so the game screen can tell players from enemies.
 */
package com.zalnobex.avoider.framework;

public enum ObjectId {
	Player, Enemy

}
