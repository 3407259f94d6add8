/*
 * Stand-in for the measurement session's command (not served) that stores a record, or opens an exposure of an id.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class PutCommand implements Runnable {
    private final MeasurementSession session;
    private final String id;
    private final Bundle record;

    public PutCommand(MeasurementSession session, String id) {
        this.session = session;
        this.id = id;
        this.record = null;
    }

    public PutCommand(MeasurementSession session, Bundle record) {
        this.session = session;
        this.id = null;
        this.record = new Bundle(record);
    }

    @Override
    public void run() {
        if (record != null) {
            session.records.add(record);
        } else {
            session.exposures.put(id, System.currentTimeMillis());
        }
    }
}
