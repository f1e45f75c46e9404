// Stand-in for the ad SDK's banner size: the ad service is not rebuilt. Only the member the
// activities use.
package com.google.ads;

public class AdSize {

	/**
	 * Has no width or height in this stub, unlike the SDK's BANNER of 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();
}
