/* AdColony SDK stand-in: the reward for a view. */
package com.adcolony.sdk;

/**
 * Holds no zone ID, unlike the SDK's.
 */
public class AdColonyReward
{
	private final String m_name;
	private final int m_amount;
	private final boolean m_success;

	AdColonyReward(String name, int amount, boolean success) { m_name = name; m_amount = amount; m_success = success; }

	public String getRewardName() { return m_name; }
	public int getRewardAmount() { return m_amount; }
	public boolean success() { return m_success; }
}
