/* AdColony SDK stand-in (an ad service): serves the zones in stubs/adcolony/zones.properties on the calling thread. */
package com.adcolony.sdk;

import android.app.Activity;

import java.io.*;
import java.util.*;

public class AdColony
{
	/** Views counted per zone. */
	static final Map<String, Integer> VIEWS = new HashMap<>();
	static AdColonyRewardListener s_rewardListener;
	private static final Properties s_server = new Properties();
	private static List<String> s_zones = List.of();

	static
	{
		try (FileReader reader = new FileReader("stubs/adcolony/zones.properties")) { s_server.load(reader); }
		catch (IOException e) { throw new ExceptionInInitializerError(e); }
	}

	/**
	 * Only the app ID is checked and the options are ignored, whereas the SDK applies them.
	 */
	public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds)
	{
		if (appId == null || appId.isEmpty()) return false;
		s_zones = zoneIds == null ? List.of() : List.of(zoneIds);
		android.util.Log.i("AdColony", "configured app " + appId + " with zones " + s_zones + " on " + activity);
		return true;
	}

	public static void setRewardListener(AdColonyRewardListener listener) { s_rewardListener = listener; }

	public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions... options)
	{
		AdColonyZone zone = getZone(zoneId);
		if (zone.isValid()) listener.onRequestFilled(new AdColonyInterstitial(zone, listener));
		else listener.onRequestNotFilled(zone);
	}

	public static AdColonyZone getZone(String zoneId)
	{
		return new AdColonyZone(zoneId, s_zones.contains(zoneId) ? s_server.getProperty(zoneId) : null);
	}
}
