/* AdColony SDK stand-in: a request's options. It shows no dialogs. */
package com.adcolony.sdk;

public class AdColonyAdOptions
{
	public AdColonyAdOptions enableConfirmationDialog(boolean enable) { return this; }
	public AdColonyAdOptions enableResultsDialog(boolean enable) { return this; }
}
