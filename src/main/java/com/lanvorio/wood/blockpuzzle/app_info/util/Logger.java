/*
 * Thin wrappers over android.util.Log at the debug, info, warn and error levels; each one emits
 * only when LogUtil.DEBUG is true and otherwise does nothing.
 */
package com.lanvorio.wood.blockpuzzle.app_info.util;

import android.util.Log;

import com.calsanex.unity.LogUtil;

import org.json.JSONObject;

public class Logger {
    public static void d(String tag, String msg) {
        if(LogUtil.DEBUG)
            Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if(LogUtil.DEBUG)
            Log.d(tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        if(LogUtil.DEBUG)
            Log.i(tag, msg);
    }

    public static void i(String tag, JSONObject jobj) {
        // A null object is skipped instead of being logged.
        if(LogUtil.DEBUG){
            if(jobj != null)
                Log.i(tag, jobj.toString());
        }
    }

    public static void i(String tag, String msg, Object obj) {
        // The object is appended by string concatenation, so a null prints as the text null.
        if(LogUtil.DEBUG)
            Log.i(tag, msg + obj);
    }

    public static void i(String tag, String msg, Throwable tr) {
        if(LogUtil.DEBUG)
            Log.i(tag, msg, tr);
    }

    public static void w(String tag, String msg) {
        if(LogUtil.DEBUG)
            Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if(LogUtil.DEBUG)
            Log.w(tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        if(LogUtil.DEBUG)
            Log.e(tag, msg);
    }

    public static void e(String tag, Throwable tr) {
        // Logs the throwable with an empty message so that only the stack trace shows.
        if(LogUtil.DEBUG)
            Log.e(tag, "", tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if(LogUtil.DEBUG)
            Log.e(tag, msg, tr);
    }
}
