// Stand-in for the ad SDK's banner view: the ad service is not rebuilt, so this is an empty View
// that shows nothing real. Only the members the activities call.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	/**
	 * Ignores the size and the ad unit id in this stub, unlike the SDK, which uses them.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Requests nothing in this stub, unlike the SDK, which fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
