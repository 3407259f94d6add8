/*
 * Implements MeasurementApi by forwarding to a MeasurementSession. Write calls wrap their
 * arguments in command objects and hand them to the session's executor. Read calls query the
 * session directly and return its answer.
 */
package app.session;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.PutCommand;
import com.google.android.gms.measurement.internal.ClearCommand;
import com.google.android.gms.measurement.internal.EndExposureCommand;
import com.google.android.gms.measurement.internal.MeasurementSession;

import com.google.android.gms.measurement.internal.MeasurementApi;

import java.util.List;
import java.util.Map;

public final class SessionCallback implements MeasurementApi {
	public final MeasurementSession session;

	public SessionCallback(MeasurementSession session) {
		this.session = session;
	}

	@Override
	public final void beginAdUnitExposure(String session) {
		MeasurementSession inner = this.session;
		// Forces a NullPointerException here if the session field is null, before a command is
		// built.
		inner.getClass();
		// The String parameter shadows the field, so inner holds the field's session.
		PutCommand command = new PutCommand(inner, session);
		// The command is handed to the session's executor rather than run in this method, so
		// nothing about its outcome comes back to the caller.
		inner.executor.execute(command);
	}

	@Override
	public final void endAdUnitExposure(String data) {
		MeasurementSession session = this.session;
		session.getClass();
		EndExposureCommand command = new EndExposureCommand(session, data);
		session.executor.execute(command);
	}

	@Override
	public final void clearConditionalUserProperty(String packet, String device, Bundle data) {
		MeasurementSession session = this.session;
		session.getClass();
		ClearCommand command = new ClearCommand(session, packet, device, data);
		session.executor.execute(command);
	}

	@Override
	public final List<Bundle> getConditionalUserProperties(String packet, String device) {
		// Unlike the write calls, this and the other getters run on the caller's thread and return
		// the session's result directly.
		return this.session.getConditionalUserProperties(packet, device);
	}

	@Override
	public final void setConditionalUserProperty(Bundle data) {
		MeasurementSession session = this.session;
		session.getClass();
		// Same command type as beginAdUnitExposure, but built from a Bundle rather than a String.
		PutCommand command = new PutCommand(session, data);
		session.executor.execute(command);
	}

	@Override
	public final int getMaxUserProperties(String packet) {
		return this.session.getMaxUserProperties(packet);
	}

	@Override
	public final Map<String, Object> getUserProperties(String local, String device, boolean packets) {
		return this.session.getUserProperties(local, device, packets);
	}

	@Override
	public final String getCurrentScreenName() {
		return session.getCurrentScreenName();
	}

	@Override
	public final String getCurrentScreenClass() {
		return session.getCurrentScreenClass();
	}

	@Override
	public final String getGmpAppId() {
		return session.getGmpAppId();
	}

	@Override
	public final String getAppInstanceId() {
		return session.getAppInstanceId();
	}

	@Override
	public final long generateEventId() {
		return session.generateEventId();
	}

	@Override
	public final void logEvent(String session, String user, Bundle config) {
		// Passes true, true and null as fixed extra arguments beyond the three given.
		this.session.logEvent(session, user, config, true, true, null);
	}
}
