package app.limiter;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LimiterComponentRegistrar implements ComponentFactory {
	public static final LimiterComponentRegistrar INSTANCE = new LimiterComponentRegistrar();

	public LimiterComponentRegistrar() {
	}

	@Override
	public final Object create(ComponentContainer container) {
		// Each call builds a new FrequencyCapper from the container's Context and its set of FrequencyLimit.
		return new FrequencyCapper(container.get(Context.class), container.setOf(FrequencyLimit.class));
	}
}
