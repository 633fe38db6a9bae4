/*
 * Sets up the start screen: loads the layout, passes this activity to the advert object MainApp
 * holds, then shows the age notice dialog.
 */
package com.lanvorio.wood.blockpuzzle;

import android.app.Activity;
import android.os.Bundle;

import com.lanvorio.wood.blockpuzzle.advert.Indulge;

/**
 * The start's screen, standing where the game's activity would.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MainApp.Ins().sdk.advert.OnCreate(this);
        Indulge.ShowCADPANotice(this);
    }
}
