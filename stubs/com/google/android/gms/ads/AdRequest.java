/*
 * Stand-in for Google Mobile Ads' AdRequest (ad service, not rebuilt here): built by its Builder
 * and handed to AdView.loadAd, it carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
