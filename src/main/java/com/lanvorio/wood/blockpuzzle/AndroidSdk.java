package com.lanvorio.wood.blockpuzzle;

import com.calsanex.sdk_module_i.IAdvert;
import com.lanvorio.wood.blockpuzzle.advert.EmptyAdvert;
import com.lanvorio.wood.blockpuzzle.advert.RedEyeAdvert;

import org.json.JSONObject;

public class AndroidSdk {
    public IAdvert advert = new RedEyeAdvert();
    // Whether the store's real-name sign-in is needed, as the app-info server says; the game reads it.
    public boolean rname;

    // The app-info server's answer: while yet is false, adverts are off.
    public void OnAxisMonitor(boolean yet, boolean rname, JSONObject data) {
        this.rname = rname;
        if (!yet)
            advert = new EmptyAdvert();
    }
}
