// Stand-in for the Audience Network ad SDK (an ad service that is not rebuilt here): an ad that can be loaded.
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
