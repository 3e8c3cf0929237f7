/*
 * Robolectric tests of the activity plumbing, network.hconf lookup and the Adjust and AdColony
 * managers. Each test gets a fresh game activity and AdColonyManager and an empty CALLS list, into
 * which the shadowed native callbacks write. The assertions can therefore compare the exact order
 * of those callbacks.
 */
package com.lorbeza.framework;

import static com.lorbeza.framework.adcolony.ShadowAdColonyManager.CALLS;
import static org.junit.Assert.*;

import com.adcolony.sdk.AdColonyAppOptions;
import com.lorbeza.engine.application.*;
import com.lorbeza.framework.adcolony.AdColonyManager;
import com.lorbeza.framework.adjust.AdjustManager;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest
{
	private ActivityController<GameActivity> m_game;
	private AdColonyManager m_adColony;

	@Before
	public void startGame()
	{
		m_game = Robolectric.buildActivity(GameActivity.class).setup();
		m_adColony = new AdColonyManager();
		// CALLS is static and would otherwise still hold calls from earlier tests.
		CALLS.clear();
	}

	@Test
	public void listenersGetTheLifecycleAndTheRecreate()
	{
		List<String> events = new ArrayList<>();
		// A dynamic proxy records every listener method's name in call order, so no listener class
		// is written by hand.
		ActivityManager.addActivityStateListener((IActivityStateListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {IActivityStateListener.class}, (proxy, method, args) -> events.add(method.getName())));
		// Restart gives onRestart and then onStart. Recreate pauses, stops and destroys the old
		// instance, then the new instance's onCreate sends onRecreate, followed by its onStart and
		// onResume.
		m_game.pause().stop().restart().resume().recreate();
		assertEquals("[onPause, onStop, onRestart, onStart, onResume, onPause, onStop, onDestroy, onRecreate, onStart, onResume]", events.toString());
	}

	@Test
	public void readNetworkFindsAKeyOrGivesNull()
	{
		// The second lookup shows that a key must match the whole trimmed key, not a prefix of it.
		assertEquals("app0000000000000000000", HconfHelper.readNetwork("adcolony app id"));
		assertNull(HconfHelper.readNetwork("adcolony"));
	}

	/** The Adjust SDK keeps one instance per process: one test starts it and covers each job. */
	@Test
	public void adjustStartsTracksEventsAndFollowsEveryActivity() throws InterruptedException
	{
		// Robolectric grants no permission unless asked, so INTERNET is granted before Adjust
		// starts.
		Shadows.shadowOf(m_game.get().getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
		AdjustManager adjust = new AdjustManager();
		adjust.initAdjust(false, "2fm9gkqubvpc", "account-42");
		// The assertion expects initAdjust with false to give the sandbox environment, and the
		// account id to go out as a callback parameter.
		String session = awaitAdjustLog("Path:      /session", 1); // logged at verbose level
		assertTrue(session, session.contains("environment      sandbox") && session.contains("callback_params  {\"accountId\":\"account-42\"}"));
		adjust.sendEvent("abc123");
		awaitAdjustLog("event_token      abc123", 1);
		// The test expects that starting and pausing a second, plain Activity yields a second
		// subsession start and then a subsession end.
		Robolectric.buildActivity(android.app.Activity.class).setup().pause();
		awaitAdjustLog("Subsession start", 2);
		awaitAdjustLog("Subsession end", 1);
	}

	/** Waits for the SDK's threads to log text times times; returns the last. */
	private static String awaitAdjustLog(String text, int times) throws InterruptedException
	{
		List<String> found = List.of();
		// Every pass sleeps 100 ms after its search, so a wait lasts at most about 10 seconds.
		for (int tries = 0; tries < 100 && found.size() < times; tries++, Thread.sleep(100))
		{
			found = ShadowLog.getLogsForTag("Adjust").stream().map(log -> log.msg).filter(msg -> msg.contains(text)).toList();
		}
		// Fails, naming the text, when fewer than times matches appeared; otherwise returns the
		// times-th match, so times 2 gives the second "Subsession start".
		assertTrue(text, found.size() >= times);
		return found.get(times - 1);
	}

	/**
	 * Every configure passes empty app options; the next test expects the logged app id to be the
	 * one in network.hconf.
	 */
	private void configure(String... zoneIds) { m_adColony.configure(new AdColonyAppOptions(), zoneIds); }

	private String lastConfigure()
	{
		// The AdColony class logs one line under this tag on each successful configure, so the
		// last line is the latest configure.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdColony");
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void configureAndEachRecreateUseTheNetworkAppIdAndZones()
	{
		String configured = "configured app app0000000000000000000 with zones [vzvideo, vzcoins] on ";
		configure("vzvideo", "vzcoins");
		assertEquals(configured + m_game.get(), lastConfigure());
		// After recreate the test expects a fresh configure that names the new activity, which
		// m_game.get() now returns.
		m_game.recreate();
		assertEquals(configured + m_game.get(), lastConfigure());
	}

	@Test
	public void loadReportsWhetherTheZoneFilled()
	{
		configure("vzvideo");
		// vzcoins is not a configured zone, so AdColony reports the request not filled and nothing
		// is cached.
		m_adColony.loadInterstitialVideo("vzcoins");
		assertFalse(m_adColony.hasCachedInterstitial());
		m_adColony.loadInterstitialVideo("vzvideo");
		assertTrue(m_adColony.hasCachedInterstitial());
		assertEquals("[[filled, false, vzcoins], [filled, true, vzvideo]]", CALLS.toString());
	}

	@Test
	public void showOpensAndClosesTheAdOnce()
	{
		configure("vzvideo");
		// With nothing loaded, show makes no native call, as the expected list confirms.
		m_adColony.showInterstitial();
		m_adColony.loadInterstitialVideo("vzvideo");
		m_adColony.showInterstitial();
		assertFalse(m_adColony.hasCachedInterstitial());
		// Even after the cache is cleared, this show still adds one result call, with another
		// status, as the expected list shows.
		m_adColony.showInterstitial();
		assertEquals("[[filled, true, vzvideo], [result, 1, vzvideo], [result, 3, vzvideo]]", CALLS.toString());
	}

	@Test
	public void rewardedVideoRewardsOnceItsViewsAreDone()
	{
		configure("vzcoins");
		// Each round plays one view. A reward reports success only when the zone's view count is a
		// multiple of its views per reward (2 for vzcoins, per the getZone test), so false then
		// true is expected.
		for (int view = 0; view < 2; view++)
		{
			m_adColony.loadVideoForVirtualCurrency("vzcoins", true, false);
			m_adColony.showInterstitial();
		}
		// The filter keeps only reward calls, because each round also records fill and result
		// calls.
		assertEquals("[[reward, false, Coins, 25], [reward, true, Coins, 25]]", CALLS.stream().filter(call -> call.startsWith("[reward")).toList().toString());
	}

	@Test
	public void getZoneReportsAConfiguredZoneOrAnInvalidOne()
	{
		configure("vzcoins");
		m_adColony.getZone("vzcoins");
		m_adColony.getZone("vzvideo");
		// The invalid zone's empty name and zeros come from AdColonyZone's ",0,0" default; the
		// configured zone's remaining views of 2 assume no earlier views in vzcoins.
		assertEquals("[[zone, true, Coins, vzcoins, 25, 2, 2], [zone, false, , vzvideo, 0, 0, 0]]", CALLS.toString());
	}
}
