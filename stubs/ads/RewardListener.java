/* Stands in for Google Mobile Ads' OnUserEarnedRewardListener. */
package ads;

import admodels.RewardData;

public interface RewardListener {
    void onRewarded(RewardData reward);
}
