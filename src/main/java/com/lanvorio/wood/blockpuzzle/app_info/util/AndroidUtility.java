/*
 * Stateless Android helpers: package lookups, dp/px conversion, process and thread checks, locale,
 * opening an app or its store page, screen size, manifest meta-data reads, and VPN/proxy
 * detection. Several catch their own exceptions, log them through Logger and return a fallback
 * (null, an empty string, 0 or false) instead of throwing.
 */
package com.lanvorio.wood.blockpuzzle.app_info.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;

import com.lanvorio.wood.blockpuzzle.MainApp;

import java.util.List;
import java.util.Locale;

public class AndroidUtility {
    /**
     * Passes flag 0, and any lookup failure, such as the package not being installed, yields null
     * and therefore false.
     */
    public static boolean IsExistsApp(Context context, String pkg){
        return GetPkgInfo(context, pkg, 0) != null;
    }

    public static PackageInfo GetPkgInfo(Context context, String pkg){
        return GetPkgInfo(context, pkg, PackageManager.GET_CONFIGURATIONS);
    }

    public static PackageInfo GetPkgInfo(Context context, String pkg, int flag){
        PackageInfo packageInfo = null;
        // Lookups from all callers are serialized on the class lock.
        synchronized (AndroidUtility.class){
            try {
                packageInfo = context.getPackageManager().getPackageInfo(pkg, flag);
            } catch (Exception e) {
                Logger.e("Advert", "", e);
            }
        }
        return packageInfo;
    }

    public static int DipToPx(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest integer: 10 dp at density 2.75 is 27.5,
        // plus 0.5 is 28.0, which gives 28 px.
        return (int) (dip * density + 0.5f);
    }

    public static int PxToDip(Context context, int px) {
        final float density = context.getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 28 px at density 2.75 is about 10.18, and adding 0.5
        // truncates to 10 dp.
        return (int) (px / density + 0.5f);
    }

    public static boolean isMainProcess(Context context) {
        // A null context counts as the main process, and an unknown process name compares unequal
        // and gives false.
        if(context != null){
            try{
                return context.getPackageName().equals(getProcessName(context));
            }
            catch (Exception ex)
            {
                return false;
            }
        }

        return true;
    }

    public static boolean isMainProcess() {
        // True when called on the main looper's thread; this says nothing about which process is
        // running.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procs = mActivityManager.getRunningAppProcesses();
        // Returns null when the system gives no list or when the current pid is not in it.
        if(procs == null){
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : procs) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static Locale LocaleGet(Context context){
        Locale locale = null;
        Configuration config = context.getResources().getConfiguration();
        try {
            // API 24 and up reads the first entry of the locale list, and older versions use the
            // single locale field; null is returned if either read throws.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = config.getLocales().get(0);
            }
            else{
                locale = config.locale;
            }
        }catch (Exception e){
            Logger.e("Advert", "", e);
        }
        return locale;
    }

    public static void AppGoTo(Activity activity, String pkg){
        Intent userSystemIntent = activity.getPackageManager().getLaunchIntentForPackage(pkg);
        // Without a launch intent the package is treated as not launchable, and its store page is
        // opened instead.
        if(userSystemIntent!=null) {
            activity.startActivity(userSystemIntent);
        }
        else{
            AppMarketView(activity, pkg);
        }
    }

    public static void AppMarketView(Activity activity, String pkg){
        // The market scheme needs an app that handles it; if starting it throws, the same details
        // page is opened over https instead.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+pkg));
            activity.startActivity(intent);
        }
        catch (Exception ex) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+pkg));
            activity.startActivity(intent);
        }
    }

    public static Point GetScreenSize(Context context){
        Point point = new Point();
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealSize(point);
        return point;
    }

    public static String AppReadMeta(String meta){
        String value = "";
        try {
            MainApp apk = MainApp.Ins();
            // Reads from MainApp's own package, not from a passed context; a missing key or a
            // missing meta-data bundle both end with the empty string.
            ApplicationInfo info = apk.getPackageManager().getApplicationInfo(apk.getPackageName(), PackageManager.GET_META_DATA);
            if(info.metaData.containsKey(meta)){
                value = info.metaData.getString(meta);
            }
        } catch (Exception e) {
            Logger.e("Advert", e);
        }
        return value;
    }

    public static int AppReadMetaInt(String meta){
        int value = 0;
        try {
            MainApp apk = MainApp.Ins();
            ApplicationInfo info = apk.getPackageManager().getApplicationInfo(apk.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key, a missing bundle or a failed lookup leaves 0, which AxisMonitor then
            // treats as having no app id.
            if(info.metaData.containsKey(meta)){
                value = info.metaData.getInt(meta);
            }
        } catch (Exception e) {
            Logger.e("Advert", e);
        }
        return value;
    }

    public static boolean HasNetVPN(Context context){
        // API 23 and up requires the active network to have both VPN transport and internet
        // capability, while older versions compare the legacy network type; no active network or
        // an error gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkCapabilities netCaps = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if(netCaps != null){
                    return netCaps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                            && netCaps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                }
            }catch (Exception e){
                Logger.e("Advert", e);
            }
        }
        else{
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
                if(activeNetInfo != null){
                    return activeNetInfo.getType() == ConnectivityManager.TYPE_VPN;
                }
            }catch (Exception e){
                Logger.e("Advert", e);
            }
        }

        return false;
    }

    public static boolean HasNetProxy(Context context){
        try {
            String host = System.getProperty("http.proxyHost");
            String port = System.getProperty("http.proxyPort");
            // An unset port becomes -1 so that it counts as no proxy; for example, a host with
            // port 8080 gives true, and a host with no port gives false.
            if(port == null){
                port = "-1";
            }
            int portNum = Integer.parseInt(port);
            return !TextUtils.isEmpty(host) && portNum != -1;
        } catch (Exception e) {
            Logger.e("Advert", e);
        }

        // Reached only when parsing throws, such as for a non-numeric port, and in that case it
        // reports a proxy.
        return true;
    }
}
