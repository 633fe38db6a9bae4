/*
 * Shows the rewarded ad full screen and grants the reward through owner.irst when the dialog
 * closes; with no ad loaded, the owner's no-fill handler runs instead.
 */
package com.calsanex.vivo.advert;

public class AdReward extends AdUnit {
    public AdReward(ViVoAdvert owner, String posId) {
        super(owner, posId);
    }

    public boolean IsReady() {
        return ad != null;
    }

    public void Show(String from, String remake) {
        if (ad == null) {
            owner.OnAdRewardNoFill(from, remake);
            return;
        }
        popup(take(), dialog -> owner.irst.OnReward(from, remake));
    }
}
