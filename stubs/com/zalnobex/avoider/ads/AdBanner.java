package com.zalnobex.avoider.ads;

/**
 * Stand-in for the ad banner service, which is not rebuilt here. It keeps whether the banner
 * shows and prints one line when that changes; it loads and shows no ads.
 */
public class AdBanner {

	private boolean showing;

	public void setShowing(boolean show) {
		if (show != showing) {
			showing = show;
			System.out.println("Ad banner " + (show ? "shown" : "hidden"));
		}
	}

	public boolean isShowing() {
		return showing;
	}

}
