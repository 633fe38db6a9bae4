package com.calsanex.vivo.advert;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import vivo.ad.VivoAd;

/**
 * One ad position: loads its ad, and loads again once it has been without one for RETRY seconds.
 */
abstract class AdUnit {
    static final int RETRY = 30;

    final ViVoAdvert owner;
    final String posId;
    View ad;
    private int waited;

    AdUnit(ViVoAdvert owner, String posId) {
        this.owner = owner;
        this.posId = posId;
    }

    public void OnCreate(ViewGroup container) {
    }

    public void OnAdInit() {
        load();
    }

    public void CheckState(int span) {
        if (ad != null)
            return;
        waited += span;
        if (waited >= RETRY)
            load();
    }

    void load() {
        waited = 0;
        ad = VivoAd.load(owner.ctx, posId);
    }

    // Hands the loaded ad out for showing; the unit is then without one.
    View take() {
        View view = ad;
        ad = null;
        return view;
    }

    // Shows the ad full screen; a tap closes it.
    void popup(View view, Dialog.OnDismissListener closed) {
        Dialog dialog = new Dialog(owner.ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(closed);
        dialog.show();
    }
}
