/* AdColony SDK stand-in: app options, of which it uses none. */
package com.adcolony.sdk;

public class AdColonyAppOptions
{
}
