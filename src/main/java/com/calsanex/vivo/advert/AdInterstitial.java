package com.calsanex.vivo.advert;

public class AdInterstitial extends AdUnit {
    // Video or picture interstitial; the ad stand-in serves both alike.
    private final boolean video;

    public AdInterstitial(ViVoAdvert owner, String posId, boolean video) {
        super(owner, posId);
        this.video = video;
    }

    public void Show() {
        if (owner.noAd || ad == null)
            return;
        popup(take(), null);
    }
}
