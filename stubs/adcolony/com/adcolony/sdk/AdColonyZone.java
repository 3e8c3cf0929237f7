/* AdColony SDK stand-in: a zone as the stand-in serves it. */
package com.adcolony.sdk;

public class AdColonyZone
{
	private final String m_zoneId;
	private final boolean m_valid;
	private final String[] m_setting;

	/** setting: the zone's line in zones.properties, null if it isn't served. */
	AdColonyZone(String zoneId, String setting)
	{
		m_zoneId = zoneId;
		m_valid = setting != null;
		m_setting = (m_valid ? setting : ",0,0").split(",");
	}

	public boolean isValid() { return m_valid; }
	public String getZoneID() { return m_zoneId; }
	public String getRewardName() { return m_setting[0]; }
	public int getRewardAmount() { return Integer.parseInt(m_setting[1]); }
	public int getViewsPerReward() { return Integer.parseInt(m_setting[2]); }

	public int getRemainingViewsUntilReward()
	{
		return m_valid ? getViewsPerReward() - AdColony.VIEWS.getOrDefault(m_zoneId, 0) % getViewsPerReward() : 0;
	}
}
