/*
 * Checks the app-info report sent at app start against an AxisServer on a free local port: the
 * axis.addr system property is set to its address before any app starts, the test waits for the
 * answer to reach AndroidSdk, then has the server answer Yet as 0 and reports again to see adverts
 * switched to EmptyAdvert.
 */
package com.lanvorio.wood.blockpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lanvorio.wood.blockpuzzle.advert.EmptyAdvert;
import com.lanvorio.wood.blockpuzzle.advert.RedEyeAdvert;
import com.lanvorio.wood.blockpuzzle.app_info.AxisMonitor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import axis.AxisServer;

/**
 * The app-info report that the app's own start sends, against the local stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInfoJobTest {
    private static AxisServer server;
    private static String closedAddr;

    @BeforeClass
    public static void serve() throws Exception {
        server = new AxisServer();
        // setProperty returns the earlier value, kept so stop can put it back.
        closedAddr = System.setProperty("axis.addr", server.addr());
    }

    @AfterClass
    public static void stop() {
        System.setProperty("axis.addr", closedAddr);
        server.stop();
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, idling the main looper each time so
     * answers posted to it are handled; fails if the condition never holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void reportSwitchesAdverts() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AndroidSdk sdk = MainApp.Ins().sdk;
        // The server answers RName 1, so rname turning true shows the answer was applied.
        await(() -> sdk.rname);
        assertEquals(1234, server.last.getInt("AppId"));
        assertEquals(5, server.last.getInt("Channel"));
        assertEquals("com.lanvorio.wood.blockpuzzle", server.last.getString("Pkg"));
        assertEquals("1.0", server.last.getString("Version"));
        assertTrue(sdk.advert instanceof RedEyeAdvert);

        // With Yet 0, OnAxisMonitor replaces the advert with EmptyAdvert once the report is sent
        // again.
        server.yet = 0;
        AxisMonitor.OnApplication(MainApp.Ins(), true);
        await(() -> sdk.advert instanceof EmptyAdvert);
        // EmptyAdvert is expected to accept a null callback, report no reward and leave the banner
        // hidden.
        sdk.advert.OnRedEyeInit(null);
        assertFalse(sdk.advert.RewardIsReady("Revive", "1"));
        sdk.advert.BannerShow("Main");
        assertEquals(View.GONE, activity.findViewById(R.id.ad_banner_banner).getVisibility());
    }
}
