/*
 * Stand-in for Google Mobile Ads' AdView (ad service, not rebuilt here): a plain view that the
 * layouts inflate. loadAd takes the request and fetches and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
	}
}
