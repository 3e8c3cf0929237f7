/* AdColony SDK stand-in: told of a request and its ad. */
package com.adcolony.sdk;

public interface AdColonyInterstitialListener
{
	void onRequestFilled(AdColonyInterstitial ad);
	void onRequestNotFilled(AdColonyZone zone);
	void onOpened(AdColonyInterstitial ad);
	void onExpiring(AdColonyInterstitial ad);
	void onClosed(AdColonyInterstitial ad);
}
