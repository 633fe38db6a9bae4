package com.calsanex.vivo.advert;

import android.app.Activity;
import android.app.Application;

import com.calsanex.sdk_module_i.IAdvert;
import com.calsanex.sdk_module_i.ICBAdvert;

import java.util.HashSet;
import java.util.Set;

/**
 * What the vivo advert units share with their owner: the activity, the game's callback and the
 * no-ad switch.
 */
public abstract class ViVoAdvert implements IAdvert {
    protected Activity ctx;
    protected boolean isInitOk;
    protected ICBAdvert irst;
    // Placements whose interstitials are skipped.
    public final Set<String> ignore = new HashSet<>();
    // While set, the banner, interstitial and native units show nothing.
    boolean noAd;

    @Override
    public void OnApplication(Application application) {
    }

    @Override
    public void OnCreate(Activity ctx) {
        this.ctx = ctx;
    }

    @Override
    public void OnRedEyeInit(ICBAdvert advert) {
        irst = advert;
        OnAdInit();
    }

    public void OnAdInit() {
        isInitOk = true;
    }

    public abstract void OnAdRewardNoFill(String key, String info);

    @Override
    public boolean InterstitialIsReady(String from) {
        return irst != null && !noAd && !ignore.contains(from);
    }

    @Override
    public void RewardBadgeCheck(String placement, String... param) {
        if (irst != null)
            irst.OnRewardBadge(placement, RewardIsReady(placement, param.length > 0 ? param[0] : null));
    }

    @Override
    public void NoAD(boolean val) {
        noAd = val;
    }
}
