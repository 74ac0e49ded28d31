// Stand-in for the ad service, which is not rebuilt here: no ad opens, so none closes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
