/*
 * Makes each created instance ActivityManager's current activity and relays every other lifecycle
 * callback to its listeners, always after the Activity's own handling through super.
 */
package com.lorbeza.engine.application;

import static com.lorbeza.engine.application.ActivityManager.dispatch;

/** The game's activity: ActivityManager's current activity, which reports its lifecycle there. */
public class GameActivity extends android.app.Activity
{
	/**
	 * There is no onCreate event: a recreated instance's onCreate makes setActivity send
	 * onRecreate, so listeners hear the old instance's onDestroy, then onRecreate, then the new
	 * one's onStart.
	 */
	@Override protected void onCreate(android.os.Bundle state) { super.onCreate(state); ActivityManager.setActivity(this); }
	@Override protected void onStart() { super.onStart(); dispatch(IActivityStateListener::onStart); }
	@Override protected void onRestart() { super.onRestart(); dispatch(IActivityStateListener::onRestart); }
	@Override protected void onResume() { super.onResume(); dispatch(IActivityStateListener::onResume); }
	@Override protected void onPause() { super.onPause(); dispatch(IActivityStateListener::onPause); }
	@Override protected void onStop() { super.onStop(); dispatch(IActivityStateListener::onStop); }
	@Override protected void onDestroy() { super.onDestroy(); dispatch(IActivityStateListener::onDestroy); }
}
