package app.limiter;

import android.content.Context;

import app.limiter.d_2;
import f9.e_2;
import f9.g_2;

public final class LimiterComponentRegistrar implements g_2 {
	public static final LimiterComponentRegistrar INSTANCE = new LimiterComponentRegistrar();

	public LimiterComponentRegistrar() {
	}

	@Override
	public final Object a(e_2 container) {
		// Each call builds a new FrequencyCapper from the container's Context and its set of d_2.
		return new FrequencyCapper(container.a(Context.class), container.b(d_2.class));
	}
}
