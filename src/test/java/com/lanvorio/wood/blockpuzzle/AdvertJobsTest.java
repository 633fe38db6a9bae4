/*
 * Drives the advert path under Robolectric: each test starts MainActivity, takes the advert object
 * MainApp built and calls it as the game would, passing a recording ICBAdvert. Visibility of the
 * layout's banner and native views and the count of shown dialogs tell which unit served a call.
 * VivoAd.fill is set back to true after each test so a no-fill case does not carry into the next.
 */
package com.lanvorio.wood.blockpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.calsanex.sdk_module_i.IAdvert;
import com.calsanex.sdk_module_i.ICBAdvert;
import com.lanvorio.wood.blockpuzzle.advert.RedEyeAdvert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import vivo.ad.VivoAd;

/**
 * The advert jobs, from the start as Robolectric builds it from the manifest; the test plays the
 * game's part through MainApp.Ins().sdk.advert.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertJobsTest {
    private MainActivity activity;
    private IAdvert advert;
    private final List<String> rewards = new ArrayList<>();
    /**
     * Records each granted reward as from/remake so a test can compare the list.
     */
    private final ICBAdvert game = new ICBAdvert() {
        @Override
        public void OnReward(String from, String remake) {
            rewards.add(from + "/" + remake);
        }

        @Override
        public void OnRewardBadge(String placement, boolean ready) {
        }
    };

    @Before
    public void start() {
        // Robolectric creates the application before the activity, so MainApp.onCreate has set
        // Ins() before the next line.
        activity = Robolectric.setupActivity(MainActivity.class);
        advert = MainApp.Ins().sdk.advert;
    }

    @After
    public void fillOn() {
        VivoAd.fill = true;
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Idles the main looper so posted dialogs are shown; the count covers every dialog shown so
     * far, hence the saved baseline.
     */
    private int dialogs() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getShownDialogs().size();
    }

    @Test
    public void startShowsLayoutAndAgeNotice() {
        assertTrue(advert instanceof RedEyeAdvert);
        assertNotNull(view(R.id.ad_banner_banner));
        assertNotNull(view(R.id.ad_internive_parent));
        assertNotNull(view(R.id.ad_internive_container));
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals("适龄提示", shadowOf(notice).getTitle());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
    }

    @Test
    public void bannerShowsAndHides() {
        ViewGroup banner = (ViewGroup) view(R.id.ad_banner_banner);
        advert.OnRedEyeInit(game);
        advert.BannerShow("Main");
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        advert.BannerHide("Main");
        assertEquals(View.GONE, banner.getVisibility());
        // AdBanner.Show returns early while owner.noAd is set, so the container stays GONE.
        advert.NoAD(true);
        advert.BannerShow("Main");
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialRouting() {
        View nive = view(R.id.ad_internive_parent);
        int shown = dialogs();
        // Before OnRedEyeInit nothing appears; ViVoAdvert.InterstitialIsReady is false while irst
        // is null.
        advert.InterstitialShow("Level");
        assertEquals(View.GONE, nive.getVisibility());
        assertEquals(shown, dialogs());

        advert.OnRedEyeInit(game);
        ((RedEyeAdvert) advert).ignore.add("Pause");
        advert.InterstitialShow("Pause");
        assertEquals(View.GONE, nive.getVisibility());
        assertEquals(shown, dialogs());

        // Eliminate1 is expected to open a full-screen dialog and Eliminate0 the native overlay.
        advert.InterstitialShow("Eliminate1");
        assertEquals(View.GONE, nive.getVisibility());
        assertEquals(++shown, dialogs());
        ShadowDialog.getLatestDialog().dismiss();
        // 30 equals AdUnit.RETRY, the wait after which CheckState reloads an empty unit.
        advert.OnTimeSpan(30);

        advert.InterstitialShow("Eliminate0");
        assertEquals(View.VISIBLE, nive.getVisibility());
        assertEquals(shown, dialogs());
        nive.performClick();
        assertEquals(View.GONE, nive.getVisibility());

        // The native unit still holds the ad loaded after the last show, so it serves once more;
        // its reload after that show is a no-fill.
        VivoAd.fill = false;
        advert.InterstitialShow("Level");
        assertEquals(View.VISIBLE, nive.getVisibility());
        assertEquals(shown, dialogs());
        nive.performClick();
        // The native unit is now empty, so a full-screen dialog is expected instead.
        advert.InterstitialShow("Level");
        assertEquals(View.GONE, nive.getVisibility());
        assertEquals(++shown, dialogs());
    }

    @Test
    public void rewardReachesTheGame() {
        advert.OnRedEyeInit(game);
        assertTrue(advert.RewardIsReady("Revive", "1"));
        advert.RewardShow("Revive", "1");
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        // Dismissing fires the listener AdReward.Show set, which calls OnReward; idling lets it
        // run.
        video.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Revive/1"), rewards);

        // take() left the unit empty, so the next RewardShow is a no-fill, here shown as a toast.
        assertFalse(advert.RewardIsReady("Revive", "1"));
        advert.RewardShow("Revive", "1");
        assertEquals("视频正在加载,请稍后重试", ShadowToast.getTextOfLatestToast());
        // 31 seconds passes AdUnit.RETRY of 30, so the empty reward unit is expected to load
        // again.
        advert.OnTimeSpan(31);
        assertTrue(advert.RewardIsReady("Revive", "1"));
    }

    @Test
    public void iconFloatsOnTheActivity() {
        ArrayList<View> found = new ArrayList<>();
        advert.OnRedEyeInit(game);
        // VivoAd.load puts the position id into the view's text, so the search finds the floating
        // icon.
        activity.getWindow().getDecorView().findViewsWithText(found, "YOUR_INTER_ICON_AD_ID", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertTrue(found.get(0).isShown());
    }
}
