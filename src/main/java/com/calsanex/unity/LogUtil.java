package com.calsanex.unity;

public class LogUtil {
    // Turns on the debug logs (Logger) and the device model in the app-info report (AxisMonitor).
    public static boolean DEBUG = false;
}
