/* Stand-in for the game's native side: records each native callback of AdColonyManager in CALLS, and prints it. */
package com.lorbeza.framework.adcolony;

import java.util.*;

import org.robolectric.annotation.*;

@Implements(AdColonyManager.class)
public class ShadowAdColonyManager
{
	public static final List<String> CALLS = new ArrayList<>();

	private static void record(Object... call)
	{
		String line = Arrays.toString(call);
		CALLS.add(line);
		System.out.println("native " + line);
	}

	@Implementation protected void onAdColonyZoneCallback(boolean valid, String rewardName, String zoneId, int amount, int viewsPerReward, int remainingViews) { record("zone", valid, rewardName, zoneId, amount, viewsPerReward, remainingViews); }
	@Implementation protected void onAdColonyFilledCallback(boolean filled, String zoneId) { record("filled", filled, zoneId); }
	@Implementation protected void onAdColonyResultCallback(int status, String zoneId) { record("result", status, zoneId); }
	@Implementation protected void onAdColonyRewardCallback(boolean success, String rewardName, int amount) { record("reward", success, rewardName, amount); }
}
