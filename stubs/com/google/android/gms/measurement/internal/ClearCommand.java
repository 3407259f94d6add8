/*
 * Stand-in for the measurement session's command (not served) that clears an origin's records of a name (the
 * stand-in keeps the data given with it nowhere).
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class ClearCommand implements Runnable {
    private final MeasurementSession session;
    private final String origin;
    private final String name;

    public ClearCommand(MeasurementSession session, String origin, String name, Bundle data) {
        this.session = session;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public void run() {
        session.records.removeAll(session.getConditionalUserProperties(origin, name));
    }
}
