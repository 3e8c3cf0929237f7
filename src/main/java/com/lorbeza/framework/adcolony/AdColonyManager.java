/*
 * Connects the AdColony ad SDK to native code. configure stores the app options and zone ids,
 * configures the SDK through onRecreate, and installs a global reward listener. Each load call
 * requests an interstitial with a new listener; its callbacks cache the filled ad for
 * showInterstitial and hasCachedInterstitial, and forward fill, status and reward events to the
 * native methods at the bottom. configure must run before any load or show, because onRecreate
 * reads the fields it sets.
 */
package com.lorbeza.framework.adcolony;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.lorbeza.engine.application.ActivityManager;
import com.lorbeza.engine.application.Application;
import com.lorbeza.engine.application.HconfHelper;
import com.lorbeza.engine.application.IActivityStateListener;

public class AdColonyManager implements IActivityStateListener
{
	private AdColonyAppOptions m_options;
	private String[] m_zoneIds;

	public AdColonyManager()
	{
		Application.trace("AdColonyManager.<init>()");

		// Hands this instance to ActivityManager as an activity state listener; of the hooks
		// below, only onRecreate does any work.
		ActivityManager.addActivityStateListener(this);
	}

	public void configure(AdColonyAppOptions options, String[] zoneIds)
	{
		m_zoneIds = zoneIds;
		m_options = options;

		// The fields must be assigned first, because onRecreate passes m_options and m_zoneIds to
		// AdColony.configure; this call is the initial SDK setup.
		onRecreate();

		// One listener for the whole SDK: every reward, from any zone, reaches native code as a
		// success flag, reward name and amount.
		AdColony.setRewardListener(new AdColonyRewardListener()
		{
			@Override
			public void onReward(AdColonyReward reward)
			{
				Application.trace("AdColonyManager::loadVideoForVirtualCurrency::AdColonyRewardListener::onReward" +
						" - Name : " + reward.getRewardName() + ", Amount : " + reward.getRewardAmount() + ", Result : " + (reward.success() ? "Success" : "Failed"));
				onAdColonyRewardCallback(reward.success(), reward.getRewardName(), reward.getRewardAmount());
			}
		});

	}

	/**
	 * Holds the last filled interstitial until it expires or closes. onRequestFilled sets it, and
	 * showInterstitial and hasCachedInterstitial read it.
	 */
	private AdColonyInterstitial ad;
	/**
	 * Every listener writes the same ad field, so the last filled request wins; if zones A and B
	 * are both loaded and B fills second, showInterstitial plays B.
	 */
	private AdColonyInterstitialListener makeInterstitialListener()
	{
		Application.trace("AdColonyManager::makeInterstitialListener");
		return new AdColonyInterstitialListener() {

			@Override
			public void onRequestFilled(AdColonyInterstitial ad) {
				Application.trace("AdColonyManager::AdColonyInterstitialListener::onRequestFilled");
				String zoneID = ad.getZoneID();
				Application.trace("AdColonyManager: request filled, zoneid = " + zoneID);
				AdColonyManager.this.ad = ad;
				onAdColonyFilledCallback(true, zoneID);
			}

			@Override
			public void onOpened(AdColonyInterstitial ad) {
				Application.trace("AdColonyManager::AdColonyInterstitialListener::onOpened");
				onAdColonyResultCallback(ADCOLONY_AD_STATUS.ADCOLONY_AD_STATUS_OPENED.ordinal(), ad.getZoneID());
			}

			@Override
			public void onRequestNotFilled(AdColonyZone zone) {
				Application.trace("AdColonyManager::AdColonyInterstitialListener::onRequestNotFill");
				onAdColonyFilledCallback(false, zone.getZoneID());
			}

			@Override
			public void onExpiring(AdColonyInterstitial ad) {
				Application.trace("AdColonyManager::AdColonyInterstitialListener::onExpiring");
				onAdColonyResultCallback(ADCOLONY_AD_STATUS.ADCOLONY_AD_STATUS_EXPIRED.ordinal(), ad.getZoneID());
				// The identity check keeps the expiry of an older ad from clearing a newer one
				// that has since been cached.
				if (AdColonyManager.this.ad == ad) AdColonyManager.this.ad = null;
			}

			@Override
			public void onClosed(AdColonyInterstitial ad) {
				Application.trace("AdColonyManager::AdColonyInterstitialListener::onClosed");
				onAdColonyResultCallback(ADCOLONY_AD_STATUS.ADCOLONY_AD_STATUS_CLOSED.ordinal(), ad.getZoneID());
				if (AdColonyManager.this.ad == ad) AdColonyManager.this.ad = null;
			}
		};

	}

	public void loadInterstitialVideo(String zoneId)
	{
		AdColony.requestInterstitial(zoneId, makeInterstitialListener());
	}

	public void showInterstitial()
	{
		// Does nothing when no ad is cached. The ad is not cleared here; only onClosed or
		// onExpiring clears it.
		if (ad != null)
		{
			ad.show();
		}
	}

	/**
	 * Uses the same listener as loadInterstitialVideo, so the filled ad is cached and shown with
	 * showInterstitial; the reward arrives through the listener set in configure.
	 */
	public void loadVideoForVirtualCurrency(String zoneId, boolean withConfirmationDialog, boolean withResultsDialog)
	{
		Application.trace("AdColonyManager::loadVideoForVirtualCurrency");
		AdColonyAdOptions options = new AdColonyAdOptions()
				.enableConfirmationDialog(withConfirmationDialog)
				.enableResultsDialog(withResultsDialog);
		AdColony.requestInterstitial(zoneId, makeInterstitialListener(), options);

	}

	public void getZone(String zoneId)
	{
		Application.trace("AdColonyManager::getZone");
		// The zone data is not returned; it goes to native code synchronously through
		// onAdColonyZoneCallback.
		AdColonyZone zone = AdColony.getZone(zoneId);
		onAdColonyZoneCallback(
				zone.isValid()
				, zone.getRewardName()
				, zone.getZoneID()
				, zone.getRewardAmount()
				, zone.getViewsPerReward()
				, zone.getRemainingViewsUntilReward()
										  );
	}

	public boolean hasCachedInterstitial()
	{
		Application.trace("AdColonyManager::hasCachedInterstitial");
		return ad != null;
	}


	//Listen to the Game's Activity

	@Override
	public void onPause()
	{
		Application.trace("AdColonyManager::onPause");
	}

	@Override
	public void onStop()
	{
		Application.trace("AdColonyManager::onStop");
	}
	@Override
	public void onDestroy()
	{
		Application.trace("AdColonyManager::onDestroy");
	}

	@Override
	public void onRecreate()
	{
		Application.trace("AdColonyManager::onRecreate");

		// The app id is read from network config on each recreate, not stored in a field.
		String app_id = HconfHelper.readNetwork("adcolony app id");

		AdColony.configure(ActivityManager.getActivity(), m_options, app_id, m_zoneIds);
	}

	@Override
	public void onResume()
	{
		Application.trace("AdColonyManager::onResume");
	}

	@Override
	public void onStart()
	{
		Application.trace("AdColonyManager::onStart");
	}

	@Override
	public void onRestart()
	{
		Application.trace("AdColonyManager::onRestart");
	}

	/**
	 * Native code receives these as ordinals: NOT_READY 0, OPENED 1, EXPIRED 2, CLOSED 3, so
	 * reordering them changes the values it sees. NOT_READY is never sent in this class.
	 */
	public enum ADCOLONY_AD_STATUS
	{
		ADCOLONY_AD_STATUS_NOT_READY,
		ADCOLONY_AD_STATUS_OPENED,
		ADCOLONY_AD_STATUS_EXPIRED,
		ADCOLONY_AD_STATUS_CLOSED,

	}

	/**
	 * Implemented in native code and bound through JNI.
	 */
	private native void onAdColonyZoneCallback(boolean bIsValid, String str_rewardName, String zoneId, int nRewardAmount, int nViewsPerReward, int nRemainingViewsUntilReward);

	private native void onAdColonyFilledCallback(boolean filled, String zoneid);

	private native void onAdColonyResultCallback(int ad_status, String zoneid);

	private native void onAdColonyRewardCallback(boolean success, String rewardName, int rewardAmount);
}
