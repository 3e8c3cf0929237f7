/*
 * Drives a whole session under Robolectric: builds the game activity, grants INTERNET, starts
 * Adjust with an app token and account id and sends events, then configures two AdColony zones,
 * queries three and plays a plain ad and a rewarded ad.
 */
package com.lorbeza.framework;

import com.adcolony.sdk.AdColonyAppOptions;
import com.lorbeza.engine.application.GameActivity;
import com.lorbeza.framework.adcolony.*;
import com.lorbeza.framework.adjust.AdjustManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The host's part: starts the game, grants INTERNET and calls the managers as native code would. */
@RunWith(RobolectricTestRunner.class)
public class Example
{
	@Test
	public void run() throws InterruptedException
	{
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);

		AdjustManager adjust = new AdjustManager();
		adjust.initAdjust(false, "2fm9gkqubvpc", "account-42");
		adjust.sendEvent("abc123");
		adjust.sendEvent("def456");
		adjust.sendEvent("");

		AdColonyManager adColony = new AdColonyManager();
		adColony.configure(new AdColonyAppOptions(), new String[] {"vzvideo", "vzcoins"});
		// vzother is not among the configured zones, so its query reports an invalid zone.
		for (String zone : new String[] {"vzvideo", "vzcoins", "vzother"}) adColony.getZone(zone);
		adColony.loadInterstitialVideo("vzvideo");
		adColony.showInterstitial();
		// Each pass plays one more view in vzcoins, and AdColonyInterstitial reports success once
		// that zone's view count is a multiple of its views per reward, so the loop ends there.
		while (!ShadowAdColonyManager.CALLS.contains("[reward, true, Coins, 25]"))
		{
			adColony.loadVideoForVirtualCurrency("vzcoins", true, true);
			adColony.showInterstitial();
		}
		Thread.sleep(3000); // lets the Adjust SDK's threads log what they did
	}
}
