/*
 * Splits a manifest meta-data integer into app id and channel, then posts package, version,
 * VPN/proxy and locale details as JSON from a new thread, retrying on failure. A reply holding a
 * Result key is handed through MainApp's handler to the SDK callback. The static Addr and retry
 * fields are shared with that worker thread.
 */
package com.lanvorio.wood.blockpuzzle.app_info;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.calsanex.unity.LogUtil;
import com.lanvorio.wood.blockpuzzle.MainApp;
import com.lanvorio.wood.blockpuzzle.app_info.util.AndroidUtility;
import com.lanvorio.wood.blockpuzzle.app_info.util.HttpUtil;
import com.lanvorio.wood.blockpuzzle.app_info.util.Logger;

import java.util.Locale;

import org.json.JSONObject;

public class AxisMonitor {
    private static final String AddrCN = "http://203.0.113.1:8698";
    private static final String AddrEN = "http://203.0.113.2:8698";

    // Numeric meta value: app id * 1000 + channel
    private static final String META = "com.google.android.facebook.APP_ID";

    /**
     * Written before the worker thread starts; the thread reads it to build the request URL.
     */
    private static String Addr = "";

    public static void OnApplication(Application apk, boolean cn){

        // A missing key reads as 0; for example, 123005 gives channel 5 and app id 123, while 0 or
        // a negative value skips the split and leaves channel at 0.
        int appId = AndroidUtility.AppReadMetaInt(META);
        int channel = 0;
        if(appId > 0) {
            channel = appId % 1000;
            appId /= 1000;
        }

        // axis.addr points the report elsewhere, e.g. at a local server in tests
        Addr = System.getProperty("axis.addr", cn ? AddrCN : AddrEN);
        AppMonitorGet(apk, appId, channel);
    }

    private static void AppMonitorGet(Application apk, int appId, int chan) {
        // A proxy counts the same as a VPN here, and an unparsable proxy port also sets the flag.
        boolean bVPN = AndroidUtility.HasNetVPN(apk) || AndroidUtility.HasNetProxy(apk);
        JSONObject obj = new JSONObject();
        try {
            PackageInfo info = apk.getPackageManager().getPackageInfo(apk.getPackageName(), 0);
            obj.put("AppId", appId);
            obj.put("Channel", chan);
            obj.put("Pkg", info.packageName);
            obj.put("Version", info.versionName);
            obj.put("VerCode", info.versionCode);
            obj.put("VPN", bVPN ? 1 : 0);
            if(LogUtil.DEBUG){
                obj.put("Model", Build.MODEL);
            }

            Locale locale = apk.getResources().getConfiguration().locale;
            if(locale != null) {
                obj.put("Country", locale.getISO3Country());
                obj.put("Language", locale.getISO3Language());
            }
        } catch (Exception e) {
            Logger.e("Advert", e);
        }

        retry = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                do {
                    boolean bRst = false;
                    try {
                        String rst = HttpUtil.post(Addr + "/api/app/info-cn", obj);
                        if(LogUtil.DEBUG){
                            Log.d("Advert", Addr + " x " + obj.toString());
                            Log.d("Advert", rst);
                        }
                        JSONObject rstJson = new JSONObject(rst);
                        // Only a reply carrying Result counts as success; the empty object that
                        // HttpUtil returns on errors lacks it, so it triggers a retry.
                        if(rstJson.has("Result")){
                            bRst = true;
                            OnAppInfoRst(rstJson);
                        }
                    } catch (Exception e) {
                        Logger.e("Advert", e);
                    }

                    retry++;
                    // Allows at most three attempts: a success or the third failure ends the loop.
                    if(bRst || retry > 2){
                        break;
                    }

                    try {
                        // The wait grows with the count: 30 s after the first failure and 60 s
                        // after the second.
                        Thread.sleep(retry * 30000);
                    } catch (Exception e) {
                        Logger.e("Advert", e);
                    }
                } while (true);
            }
        }).start();
    }

    private static long retry;

    private static void OnAppInfoRst(JSONObject data){
        try {
            // A missing Yet becomes false and a missing RName becomes true once turned into the
            // callback's flags.
            int yet = data.optInt("Yet", 0);
            int rname = data.optInt("RName", 1);
            MainApp.Ins().handler.post(new Runnable() {
                @Override
                public void run() {
                    MainApp.Ins().sdk.OnAxisMonitor(yet == 1, rname == 1, data);
                }
            });

        } catch (Exception e) {
            Logger.e("Advert", e);
        }
    }
}
