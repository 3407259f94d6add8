/*
 * Stand-in for the measurement session's command (not served) that closes the exposure of an id.
 */
package com.google.android.gms.measurement.internal;

public final class EndExposureCommand implements Runnable {
    private final MeasurementSession session;
    private final String id;

    public EndExposureCommand(MeasurementSession session, String id) {
        this.session = session;
        this.id = id;
    }

    @Override
    public void run() {
        session.exposures.remove(id);
    }
}
