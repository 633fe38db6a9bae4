/*
 * Implements IAdvert with no ad behaviour: every lifecycle, banner, native, interstitial and
 * reward call returns without doing anything. The two readiness checks answer false, so any code
 * that asks before showing an ad is told that nothing is available.
 */
package com.lanvorio.wood.blockpuzzle.advert;

import android.app.Activity;
import android.app.Application;

import com.calsanex.sdk_module_i.IAdvert;
import com.calsanex.sdk_module_i.ICBAdvert;

public class EmptyAdvert implements IAdvert {

    @Override
    public void OnApplication(Application application) {

    }

    @Override
    public void OnCreate(Activity ctx) {

    }

    @Override
    public void OnRedEyeInit(ICBAdvert advert) {

    }

    @Override
    public void OnTimeSpan(int span) {

    }

    @Override
    public void RewardBadgeCheck(String placement, String... param) {
    }

    @Override
    public void NoAD(boolean val) {

    }

    @Override
    public void BannerShow(String from) {

    }

    @Override
    public void BannerHide(String from) {

    }

    @Override
    public void NativeShow(String from) {

    }

    @Override
    public void NativeHide(String from) {

    }

    @Override
    public void InterstitialShow(String from) {

    }

    /**
     * Returns false for every placement, so callers checking readiness never see an interstitial
     * as available.
     */
    @Override
    public boolean InterstitialIsReady(String from) {
        return false;
    }

    @Override
    public void RewardShow(String placement, String remake) {

    }

    /**
     * Returns false whatever the placement or extra argument, so no reward is ever reported ready.
     */
    @Override
    public boolean RewardIsReady(String from, String remake) {
        return false;
    }
}
