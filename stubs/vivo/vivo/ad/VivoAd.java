package vivo.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: an ad is a plain
 * placeholder view, a solid coloured box with the word AD and its position id.
 */
public class VivoAd {
    // While off, every load is a no-fill; tests turn it off to reach those paths.
    public static boolean fill = true;

    public static View load(Context ctx, String posId) {
        if (!fill)
            return null;
        TextView ad = new TextView(ctx);
        ad.setText("AD\n" + posId);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        // one dark colour per position id, so the units tell apart and the text stays readable
        ad.setBackgroundColor(Color.HSVToColor(new float[]{Math.floorMod(posId.hashCode(), 360), 0.7f, 0.5f}));
        return ad;
    }
}
