/*
 * Lets the game ask its host platform to show or hide advertisements.
 */
package com.zalnobex.avoider.framework;

public interface IActivityRequestHandler {
	
	public void showAds(boolean show);

}
