/*
 * Drives five ad units (banner, interstitial, reward, inter-icon and inter-native) through one
 * shared life cycle on top of ViVoAdvert. OnCreate hands each unit its views from the activity
 * layout, OnAdInit starts every unit once, and OnTimeSpan passes the elapsed span on to the
 * banner, interstitial and reward units. Show requests are routed by caller tag, and the native
 * unit is tried before the plain interstitial. Each unit is built with this object as its owner
 * when the advert is constructed.
 */
package com.lanvorio.wood.blockpuzzle.advert;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import com.calsanex.vivo.advert.AdBanner;
import com.calsanex.vivo.advert.AdInterIcon;
import com.calsanex.vivo.advert.AdInterNive;
import com.calsanex.vivo.advert.AdInterstitial;
import com.calsanex.vivo.advert.AdReward;
import com.calsanex.vivo.advert.ViVoAdvert;
import com.lanvorio.wood.blockpuzzle.R;

public class RedEyeAdvert extends ViVoAdvert {

    private final AdBanner bannerAd = new AdBanner(this, "YOUR_BANNER_AD_ID");
    private final AdInterstitial interstitialAd = new AdInterstitial(this, "YOUR_INTERSTITIAL_AD_ID", false);
    private final AdReward rewardAd = new AdReward(this, "YOUR_REWARD_AD_ID");
    private final AdInterIcon interIconAd = new AdInterIcon(this, "YOUR_INTER_ICON_AD_ID");
    public final AdInterNive interNiveAd = new AdInterNive(this, "YOUR_INTER_NATIVE_AD_ID");

    @Override
    public void OnApplication(Application application) {
        super.OnApplication(application);
    }

    /**
     * Must run after the activity's content view is set, because findViewById returns null for
     * views that are not yet inflated.
     */
    @Override
    public void OnCreate(Activity ctx) {
        super.OnCreate(ctx);

        bannerAd.OnCreate(ctx.findViewById(R.id.ad_banner_banner));
        // The interstitial, reward and icon units get no container view; only the banner and
        // inter-native units are tied to layout views.
        interstitialAd.OnCreate(null);
        rewardAd.OnCreate(null);
        interIconAd.OnCreate(null);
        interNiveAd.OnCreate(ctx.findViewById(R.id.ad_internive_parent), ctx.findViewById(R.id.ad_internive_container));
    }

    @Override
    public void OnAdInit() {
        // Returns early so a repeated call neither re-runs the parent setup nor initialises the
        // five units a second time.
        if (isInitOk)
            return;

        super.OnAdInit();

        bannerAd.OnAdInit();
        interstitialAd.OnAdInit();
        rewardAd.OnAdInit();
        interIconAd.OnAdInit();
        interNiveAd.OnAdInit();
    }

    @Override
    public void OnTimeSpan(int span) {
        // Only three units receive the span; the icon and inter-native units are not ticked here.
        bannerAd.CheckState(span);
        interstitialAd.CheckState(span);
        rewardAd.CheckState(span);
    }

    @Override
    public void OnAdRewardNoFill(String key, String info) {
        Toast.makeText(ctx, "视频正在加载,请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void BannerShow(String from) {
        bannerAd.Show();
    }

    @Override
    public void BannerHide(String from) {
        bannerAd.Hide();
    }

    @Override
    public void NativeShow(String from) {

    }

    @Override
    public void NativeHide(String from) {

    }

    @Override
    public void InterstitialShow(String from) {
        if (irst == null || interNiveAd == null)
            return;

        // Tags found in ignore show nothing at all.
        if (ignore.contains(from))
            return;
        // The tag picks the path. "Eliminate0" shows only the native unit, with no fallback even
        // if it fails. "Eliminate1" shows only the interstitial. Any other tag tries the native
        // unit first, and Show's boolean result decides whether the code falls through.
        if ("Eliminate0".equals(from)) {
            interNiveAd.Show(from);
            return;
        } else if ("Eliminate1".equals(from)) {
            interstitialAd.Show();
            return;
        } else if (interNiveAd.Show(from))
            return;
        // Fall back to a regular interstitial when the native one could not be shown
        interstitialAd.Show();
    }

    @Override
    public void RewardShow(String from, String remake) {
        rewardAd.Show(from, remake);
    }

    @Override
    public boolean RewardIsReady(String from, String remake) {
        // Both arguments are ignored, so readiness is that of the single reward unit for every
        // placement.
        return rewardAd.IsReady();
    }

    public void OnPause() {

    }

    public void OnResume() {

    }
}
