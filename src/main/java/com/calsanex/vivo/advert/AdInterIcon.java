package com.calsanex.vivo.advert;

import android.view.Gravity;
import android.widget.FrameLayout;

public class AdInterIcon extends AdUnit {
    private static final int SIZE = 160;

    public AdInterIcon(ViVoAdvert owner, String posId) {
        super(owner, posId);
    }

    // Once loaded, the ad floats as a small icon over the activity.
    @Override
    void load() {
        super.load();
        if (ad != null && !owner.noAd)
            owner.ctx.addContentView(ad, new FrameLayout.LayoutParams(SIZE, SIZE, Gravity.TOP | Gravity.END));
    }
}
