/* AdColony SDK stand-in: a filled ad, played at once when shown. */
package com.adcolony.sdk;

public class AdColonyInterstitial
{
	private final AdColonyZone m_zone;
	private final AdColonyInterstitialListener m_listener;
	private boolean m_shown;

	AdColonyInterstitial(AdColonyZone zone, AdColonyInterstitialListener listener) { m_zone = zone; m_listener = listener; }

	public String getZoneID() { return m_zone.getZoneID(); }

	/** Plays the ad, counting a view in a zone with a reward; then it has expired. */
	public void show()
	{
		if (m_shown)
		{
			m_listener.onExpiring(this);
			return;
		}
		m_shown = true;
		m_listener.onOpened(this);
		if (m_zone.getRewardAmount() > 0)
		{
			boolean success = AdColony.VIEWS.merge(getZoneID(), 1, Integer::sum) % m_zone.getViewsPerReward() == 0;
			AdColony.s_rewardListener.onReward(new AdColonyReward(m_zone.getRewardName(), m_zone.getRewardAmount(), success));
		}
		m_listener.onClosed(this);
	}
}
