/* AdColony SDK stand-in: told of each reward. */
package com.adcolony.sdk;

public interface AdColonyRewardListener
{
	void onReward(AdColonyReward reward);
}
