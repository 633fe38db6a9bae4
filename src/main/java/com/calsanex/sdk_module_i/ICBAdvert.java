package com.calsanex.sdk_module_i;

/**
 * The game's side of the advert calls, handed in through IAdvert.OnRedEyeInit.
 */
public interface ICBAdvert {
    // A reward video was watched to its close.
    void OnReward(String from, String remake);

    // The answer to IAdvert.RewardBadgeCheck.
    void OnRewardBadge(String placement, boolean ready);
}
