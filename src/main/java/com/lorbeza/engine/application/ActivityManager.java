/*
 * Keeps the current GameActivity in static state and passes each lifecycle event to every
 * registered listener; listeners are never removed, and a second setActivity call means the
 * activity was recreated.
 */
package com.lorbeza.engine.application;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Holds the current GameActivity and hands its lifecycle on to the listeners. */
public class ActivityManager
{
	private static final List<IActivityStateListener> s_listeners = new ArrayList<>();
	private static GameActivity s_activity;

	public static void addActivityStateListener(IActivityStateListener listener) { s_listeners.add(listener); }

	public static GameActivity getActivity() { return s_activity; }

	static void setActivity(GameActivity activity)
	{
		GameActivity previous = s_activity;
		s_activity = activity;
		// This runs after the new activity is stored, so a listener that calls getActivity in
		// onRecreate gets the new one; the first onCreate has no previous activity and sends
		// nothing.
		if (previous != null) dispatch(IActivityStateListener::onRecreate);
	}

	/**
	 * Iterating a copy lets a listener register another during an event without a
	 * ConcurrentModificationException.
	 */
	static void dispatch(Consumer<IActivityStateListener> event) { new ArrayList<>(s_listeners).forEach(event); }
}
