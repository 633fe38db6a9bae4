/*
 * Shows the banner ad inside a container handed in by OnCreate, adding the loaded ad view on the
 * first show and afterwards only switching the container's visibility.
 */
package com.calsanex.vivo.advert;

import android.view.View;
import android.view.ViewGroup;

public class AdBanner extends AdUnit {
    private ViewGroup container;

    public AdBanner(ViVoAdvert owner, String posId) {
        super(owner, posId);
    }

    @Override
    public void OnCreate(ViewGroup container) {
        this.container = container;
    }

    public void Show() {
        if (owner.noAd || ad == null || container == null)
            return;
        // The parent check keeps a second Show from adding the same view again, which Android
        // rejects with an exception.
        if (ad.getParent() == null)
            container.addView(ad);
        container.setVisibility(View.VISIBLE);
    }

    public void Hide() {
        if (container != null)
            container.setVisibility(View.GONE);
    }
}
