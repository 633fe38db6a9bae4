package com.lanvorio.wood.blockpuzzle;

import com.calsanex.sdk_module_i.IAdvert;
import com.lanvorio.wood.blockpuzzle.advert.RedEyeAdvert;

import org.json.JSONObject;

public class AndroidSdk {
    public IAdvert advert = new RedEyeAdvert();

    public void OnAxisMonitor(boolean yet, boolean rname, JSONObject data) {
    }
}
