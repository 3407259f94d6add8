/* Stands in for Play Core's helper that enables a component (the review dialog's activity). */
package com.google.android.play.core.common;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class ComponentEnabler {
    private ComponentEnabler() {
    }

    public static void setEnabledSetting(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
