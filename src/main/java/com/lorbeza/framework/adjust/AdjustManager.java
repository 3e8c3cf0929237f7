/*
 * Starts the Adjust attribution SDK and forwards named events to it. initAdjust picks the
 * production or sandbox environment, attaches the account id as a session callback parameter,
 * creates the SDK, and registers Application-wide lifecycle callbacks that report resume and
 * pause. It then reports one resume for the current activity, because callbacks registered now
 * only see later transitions. sendEvent relies on initAdjust having run first.
 */
package com.lorbeza.framework.adjust;

import android.app.Activity;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.lorbeza.engine.application.ActivityManager;
import com.lorbeza.engine.application.Application;
import com.lorbeza.engine.application.GameActivity;

public class AdjustManager
{
    public AdjustManager()
    {
        Application.trace("AdjustManager.<init>()");
    }

    public void sendEvent( String eventName )
    {
    	Application.trace(String.format("AdjustManager.sendEvent %s", eventName));
        // The name is passed straight through as the Adjust event token.
        AdjustEvent adjustEvent = new AdjustEvent(eventName);
        Adjust.trackEvent(adjustEvent);
    }

    public void initAdjust(boolean isProduction, String appToken, String accountId)
    {
        GameActivity activity = ActivityManager.getActivity();

        String environment = isProduction ? AdjustConfig.ENVIRONMENT_PRODUCTION : AdjustConfig.ENVIRONMENT_SANDBOX;
        AdjustConfig config = new AdjustConfig(activity.getApplication(), appToken, environment);

        // Only the sandbox setup gets verbose SDK logging.
        if (!isProduction)
        {
            // Change the log level.
            config.setLogLevel(LogLevel.VERBOSE);
        }

        // Set before Adjust.onCreate so the account id is attached from the first session on.
        Adjust.addSessionCallbackParameter("accountId", accountId);
        Adjust.onCreate(config);

        // Lifecycle callbacks live in a static nested class and are registered on the Application.
        activity.getApplication().registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());

        Adjust.onResume();
    }

    /**
     * Every activity of the Application triggers these, and only resume and pause are forwarded to
     * Adjust.
     */
    private static final class AdjustLifecycleCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
        @Override public void onActivityResumed(final Activity activity) {
            Adjust.onResume();
        }
        @Override public void onActivityPaused(final Activity activity) {
            Adjust.onPause();
        }

        // No-ops
        @Override public void onActivityStopped(final Activity activity) {
        }
        @Override public void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
        }
        @Override public void onActivityDestroyed(final Activity activity) {
        }
        @Override public void onActivityStarted(final Activity activity) {
        }
        @Override public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        }
    }
}
