/*
 * Stand-in for Firebase Analytics' measurement interface (not served) that app.session.SessionCallback
 * implements, its calls named as AppMeasurementSdk names them. Throughout, origin is the caller's bucket and
 * name a record's (conditional user property's) name.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    /** Opens an exposure of the given id. */
    void beginAdUnitExposure(String id);

    /** Closes the exposure of the given id. */
    void endAdUnitExposure(String id);

    /** Clears the origin's records of that name. */
    void clearConditionalUserProperty(String origin, String name, Bundle data);

    /** The origin's records of that name (all of the origin's when name is null). */
    List<Bundle> getConditionalUserProperties(String origin, String name);

    /** Stores a record (keys "origin", "name", "value"). */
    void setConditionalUserProperty(Bundle record);

    /** How many records the origin holds. */
    int getMaxUserProperties(String origin);

    /** Name to value of the origin's records whose name starts with prefix; "_" names only when internal. */
    Map<String, Object> getUserProperties(String origin, String prefix, boolean internal);

    /** The current screen's name. */
    String getCurrentScreenName();

    /** The current screen's class. */
    String getCurrentScreenClass();

    /** The app id the session was made with. */
    String getGmpAppId();

    /** This installation's id. */
    String getAppInstanceId();

    /** A new event id. */
    long generateEventId();

    /** Logs an event. */
    void logEvent(String origin, String name, Bundle params);
}
