// Stand-in for the Google Mobile Ads listener: as no ad is shown, nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
