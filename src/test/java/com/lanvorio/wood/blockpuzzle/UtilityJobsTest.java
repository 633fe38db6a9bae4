/*
 * Exercises HttpUtil.post failure handling and the AndroidUtility helpers under Robolectric. The
 * post checks expect {} for an unknown path, a port with nothing listening and a reply cut off
 * mid-body; the utility checks cover a manifest meta-data int, proxy and VPN detection, opening an
 * app or its store page, and dip and px conversion at xhdpi.
 */
package com.lanvorio.wood.blockpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.lanvorio.wood.blockpuzzle.app_info.util.AndroidUtility;
import com.lanvorio.wood.blockpuzzle.app_info.util.HttpUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import axis.AxisServer;

@RunWith(RobolectricTestRunner.class)
public class UtilityJobsTest {

    @Test
    public void postGivesEmptyJsonOnFailure() throws Exception {
        JSONObject body = new JSONObject().put("AppId", 1);
        AxisServer server = new AxisServer();
        try {
            // The server has no context for this path, so HttpServer answers 404 and post must
            // give {}.
            assertEquals("{}", HttpUtil.post(server.addr() + "/api/app/missing", body));
        } finally {
            server.stop();
        }
        // Binding port 0 takes a free port; closing the socket leaves nothing listening there, so
        // the connection is refused.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        assertEquals("{}", HttpUtil.post("http://127.0.0.1:" + closed + "/api/app/info-cn", body));

        try (ServerSocket cut = new ServerSocket(0)) {
            // The peer reads the request, then sends chunked headers and a chunk announcing 0x20,
            // that is 32 bytes, but writes only 5 and closes, so the body ends early.
            new Thread(() -> {
                try (Socket peer = cut.accept()) {
                    peer.getInputStream().read(new byte[4096]);
                    peer.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n20\r\n{\"Res".getBytes());
                } catch (IOException ignored) {
                }
            }).start();
            assertEquals("{}", HttpUtil.post("http://127.0.0.1:" + cut.getLocalPort() + "/api/app/info-cn", body));
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void androidUtility() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(1234005, AndroidUtility.AppReadMetaInt("com.google.android.facebook.APP_ID"));

        try {
            assertFalse(AndroidUtility.HasNetProxy(activity));
            // Setting the proxy host and port makes HasNetProxy true; the finally block clears
            // them so later checks see no proxy.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "8080");
            assertTrue(AndroidUtility.HasNetProxy(activity));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The caps first hold only the internet capability; the VPN transport is then added to the
        // same object, and the next call is expected to see it.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        assertFalse(AndroidUtility.HasNetVPN(activity));
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        assertTrue(AndroidUtility.HasNetVPN(activity));
        // With no active network info, HasNetVPN is expected to be false even though the caps
        // still list VPN.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(AndroidUtility.HasNetVPN(activity));

        AndroidUtility.AppGoTo(activity, activity.getPackageName());
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        AndroidUtility.AppGoTo(activity, "com.example.absent");
        assertEquals("market://details?id=com.example.absent", shadowOf(activity).getNextStartedActivity().getDataString());

        // At xhdpi the density is 2, so 10 dp gives 20 px and 21 px gives 10.5 dp, rounded to 11.
        assertEquals(20, AndroidUtility.DipToPx(activity, 10));
        assertEquals(11, AndroidUtility.PxToDip(activity, 21));
    }
}
