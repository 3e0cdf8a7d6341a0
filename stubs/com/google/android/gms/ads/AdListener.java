// Stand-in for Google Mobile Ads, which is not rebuilt here: an ad's callbacks.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded here; the real class also has onAdClosed and onAdFailedToLoad.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
