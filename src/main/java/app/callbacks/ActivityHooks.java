/*
 * Abstract callbacks that subclasses implement for an Activity becoming ready, a Session change
 * and a foreground flag.
 */
package app.callbacks;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

import v3.Session;

public abstract class ActivityHooks {

	public abstract void onActivityReady(@RecentlyNonNull Activity activity);

	public abstract void onSessionChanged(Session session);

	public abstract void onForegroundChanged(boolean isForegroundChanged);

}
