/*
 * Asks a lazily built FrequencyStore whether an impression key and the shared "fire-global" key
 * may fire now, then folds both answers into one code. The limits set passed to the constructor is
 * not stored.
 */
package app.limiter;

import android.content.Context;

import com.google.firebase.components.Lazy;

import com.google.firebase.components.CapperStoreProvider;

import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Verilen anahtar ve "fire-global" icin depodaki sonuclari birlestirip 1-4 arasi bir kod dondurur.
 */
public class FrequencyCapper implements FrequencyCheck {
	public static final int NO_COUNT = 0;
	public javax.inject.Provider<FrequencyStore> store;

	public FrequencyCapper(Context context, Set<FrequencyLimit> limits) {
		// Lazy defers creating the store until the first get call.
		store = new Lazy<>(new CapperStoreProvider(context));

		new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), Executors.defaultThreadFactory());
	}

	@Override
	public int frequencyCode(String impressionKey) {
		// One timestamp is shared, so both checks judge the same instant.
		long time = System.currentTimeMillis();
		boolean impressionLimit = store.get().tryFire(impressionKey, time);
		boolean globallyLimit;

		FrequencyStore store = this.store.get();
		// Only the global tryFire runs under the store's lock; the per-key call above does not.
		synchronized (store) {
			globallyLimit = store.tryFire("fire-global", time);
		}

		// Both true gives 4, only global gives 3, only the key gives 2, and neither gives 1.
		// Example: key true and global false returns 2.
		if (impressionLimit && globallyLimit) {
			return 4;
		} else if (globallyLimit) {
			return 3;
		} else if (impressionLimit) {
			return 2;
		}
		return 1;
	}
}
