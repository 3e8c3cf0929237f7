/*
 * Writes engine trace messages to the Android log at info level under the tag Lorbeza.
 */
package com.lorbeza.engine.application;

/** The engine's application-wide helpers. */
public class Application
{
	public static void trace(String message) { android.util.Log.i("Lorbeza", message); }
}
