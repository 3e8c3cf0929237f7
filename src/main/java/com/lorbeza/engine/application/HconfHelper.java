/*
 * Looks up one key in the current activity's network.hconf asset, scanning line by line and
 * returning the first matching line's trimmed value.
 */
package com.lorbeza.engine.application;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Scanner;

/** Reads the game's settings files: "key = value" lines. */
public class HconfHelper
{
	/** The value of key in the asset network.hconf, or null when it isn't there. */
	public static String readNetwork(String key)
	{
		// Needs ActivityManager to hold an activity already, or getActivity returns null and this
		// throws; an asset that can't be opened becomes an UncheckedIOException.
		try (Scanner lines = new Scanner(ActivityManager.getActivity().getAssets().open("network.hconf")))
		{
			while (lines.hasNextLine())
			{
				// The limit of 2 keeps later '=' signs in the value: "a = b=c" gives key a and
				// value b=c, while a line with no '=' is skipped.
				String[] setting = lines.nextLine().split("=", 2);
				if (setting.length == 2 && setting[0].trim().equals(key)) return setting[1].trim();
			}
			return null;
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
