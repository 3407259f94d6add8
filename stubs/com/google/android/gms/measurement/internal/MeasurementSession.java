/*
 * Stand-in for Firebase Analytics' measurement session (not served), kept in memory: records stored by
 * the commands PutCommand / ClearCommand / EndExposureCommand on the executor, open exposures, logged events (a "screen_view"
 * event's screen_name / screen_class params become the current screen).
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Records, exposures and events sit in thread-safe in-memory collections; the commands change them
 * on the single-thread executor while the getters read them directly.
 */
public class MeasurementSession {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    final List<Bundle> records = new CopyOnWriteArrayList<>();
    final Map<String, Long> exposures = new ConcurrentHashMap<>();
    final List<Bundle> events = new CopyOnWriteArrayList<>();
    private final String appId;
    private final String instanceId = UUID.randomUUID().toString();
    private final AtomicLong eventIds = new AtomicLong();
    private volatile String screenName;
    private volatile String screenClass;

    public MeasurementSession(String appId) {
        this.appId = appId;
    }

    public List<Bundle> getConditionalUserProperties(String origin, String name) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle record : records) {
            if (String.valueOf(origin).equals(record.getString("origin"))
                    && (name == null || name.equals(record.getString("name")))) {
                found.add(record);
            }
        }
        return found;
    }

    /**
     * This gives the number of records the origin holds, whereas AppMeasurementSdk gives a fixed
     * maximum of user properties.
     */
    public int getMaxUserProperties(String origin) {
        return getConditionalUserProperties(origin, null).size();
    }

    public Map<String, Object> getUserProperties(String origin, String prefix, boolean internal) {
        Map<String, Object> values = new HashMap<>();
        for (Bundle record : getConditionalUserProperties(origin, null)) {
            String name = record.getString("name", "");
            if ((prefix == null || name.startsWith(prefix)) && (internal || !name.startsWith("_"))) {
                values.put(name, record.get("value"));
            }
        }
        return values;
    }

    public String getCurrentScreenName() {
        return screenName;
    }

    public String getCurrentScreenClass() {
        return screenClass;
    }

    public String getGmpAppId() {
        return appId;
    }

    public String getAppInstanceId() {
        return instanceId;
    }

    public long generateEventId() {
        return eventIds.incrementAndGet();
    }

    /**
     * Both boolean flags are ignored here.
     */
    public void logEvent(String origin, String name, Bundle params, boolean b1, boolean b2, Long timestamp) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("origin", origin);
        event.putString("name", name);
        event.putLong("timestamp", timestamp != null ? timestamp : System.currentTimeMillis());
        events.add(event);
        if ("screen_view".equals(name) && params != null) {
            screenName = params.getString("screen_name");
            screenClass = params.getString("screen_class");
        }
    }
}
