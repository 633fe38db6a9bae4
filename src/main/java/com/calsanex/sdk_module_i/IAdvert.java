/*
 * Declares the advert calls the game makes: setup calls hand over the application, the activity
 * and the game's ICBAdvert, and later calls show, hide or query ad units by placement, with
 * answers returning through that ICBAdvert.
 */
package com.calsanex.sdk_module_i;

import android.app.Activity;
import android.app.Application;

/**
 * The advert calls that the game makes through MainApp.Ins().sdk.advert.
 */
public interface IAdvert {
    void OnApplication(Application application);

    void OnCreate(Activity ctx);

    void OnRedEyeInit(ICBAdvert advert);

    void OnTimeSpan(int span);

    /**
     * ViVoAdvert answers through ICBAdvert.OnRewardBadge, passing param[0] as the remake, or null
     * when no param is given.
     */
    void RewardBadgeCheck(String placement, String... param);

    void NoAD(boolean val);

    void BannerShow(String from);

    void BannerHide(String from);

    void NativeShow(String from);

    void NativeHide(String from);

    void InterstitialShow(String from);

    boolean InterstitialIsReady(String from);

    void RewardShow(String placement, String remake);

    boolean RewardIsReady(String from, String remake);
}
