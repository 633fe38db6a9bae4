/*
 * Shows a native interstitial as an overlay: Show moves the loaded ad into the container, makes
 * the parent visible and starts loading the next ad, and a tap on the parent hides it.
 */
package com.calsanex.vivo.advert;

import android.view.View;
import android.view.ViewGroup;

public class AdInterNive extends AdUnit {
    private ViewGroup parent;
    private ViewGroup container;

    public AdInterNive(ViVoAdvert owner, String posId) {
        super(owner, posId);
    }

    /**
     * Must run before Show, which uses both groups without a null check.
     */
    public void OnCreate(ViewGroup parent, ViewGroup container) {
        this.parent = parent;
        this.container = container;
        parent.setOnClickListener(v -> parent.setVisibility(View.GONE));
    }

    // False when nothing was shown, so the caller can fall back.
    public boolean Show(String from) {
        if (owner.noAd)
            return false;
        if (ad == null) {
            // With no ad it starts a load and reports false, so the caller can serve something
            // else.
            load();
            return false;
        }
        container.removeAllViews();
        container.addView(take());
        parent.setVisibility(View.VISIBLE);
        // If this load is a no-fill, ad stays null and the next Show starts another load.
        load();
        return true;
    }
}
