package app.session;

import android.os.Bundle;

import d7.b1_2;
import d7.c1_2;
import d7.h1_2;
import d7.r1_2;

import g7.b5_2;

import java.util.List;
import java.util.Map;

/**
 * Void methods hand a command to execute and may finish later. Methods that return a value call
 * the session on the caller's thread.
 */
public final class SessionCallback implements b5_2 {
	public final r1_2 session;

	public SessionCallback(r1_2 session) {
		this.session = session;
	}

	@Override
	public final void H(String session) {
		r1_2 inner = this.session;
		// Fails with NullPointerException before any command is built if session is null.
		inner.getClass();
		b1_2 command = new b1_2(inner, session);
		inner.a.execute(command);
	}

	@Override
	public final void I(String data) {
		r1_2 session = this.session;
		session.getClass();
		h1_2 command = new h1_2(session, data);
		session.a.execute(command);
	}

	@Override
	public final void J(String packet, String device, Bundle data) {
		r1_2 session = this.session;
		session.getClass();
		c1_2 command = new c1_2(session, packet, device, data);
		session.a.execute(command);
	}

	@Override
	public final List<Bundle> K(String packet, String device) {
		return this.session.h(packet, device);
	}

	@Override
	public final void L(Bundle data) {
		r1_2 session = this.session;
		session.getClass();
		b1_2 command = new b1_2(session, data);
		session.a.execute(command);
	}

	@Override
	public final int M(String packet) {
		return this.session.d(packet);
	}

	@Override
	public final Map<String, Object> N(String local, String device, boolean packets) {
		return this.session.b(local, device, packets);
	}

	@Override
	public final String e() {
		return session.l();
	}

	@Override
	public final String f() {
		return session.a();
	}

	@Override
	public final String h() {
		return session.i();
	}

	@Override
	public final String i() {
		return session.j();
	}

	@Override
	public final long j() {
		return session.k();
	}

	@Override
	public final void a(String session, String user, Bundle config) {
		// The last three arguments are always true, true and null here.
		this.session.f(session, user, config, true, true, null);
	}
}
