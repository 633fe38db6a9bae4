/*
 * Keeps the running application in a static field, so other code reaches the sdk and main-thread
 * handler through Ins(); onCreate builds both, hands the application to the advert object, then
 * starts the app-info report.
 */
package com.lanvorio.wood.blockpuzzle;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lanvorio.wood.blockpuzzle.app_info.AxisMonitor;

public class MainApp extends Application {
    private static MainApp ins;

    public Handler handler;
    public AndroidSdk sdk;

    public static MainApp Ins() {
        return ins;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Ins() returns null until this line has run.
        ins = this;
        handler = new Handler(Looper.getMainLooper());
        sdk = new AndroidSdk();
        sdk.advert.OnApplication(this);
        // The China build: reports to AddrCN.
        AxisMonitor.OnApplication(this, true);
    }
}
