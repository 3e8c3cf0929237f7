/*
 * Lifecycle callbacks that take no arguments, so a listener that needs the activity asks
 * ActivityManager.getActivity.
 */
package com.lorbeza.engine.application;

/** Told of the game activity's lifecycle, and onRecreate when a new GameActivity replaces it. */
public interface IActivityStateListener
{
	void onPause();
	void onStop();
	void onDestroy();
	void onRecreate();
	void onResume();
	void onStart();
	void onRestart();
}
