// Stand-in for the ad SDK (com.google.android.gms.ads.reward): the reward for a watched video.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
