package app.limiter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The store FrequencyCapper asks: a key fires at most once a day. The time of each key's last firing is kept in
 * shared preferences.
 */
public class FrequencyStore {
	public static final long PERIOD = 24 * 60 * 60 * 1000L;
	public final SharedPreferences prefs;

	public FrequencyStore(Context context) {
		prefs = context.getSharedPreferences("frequency_capper", Context.MODE_PRIVATE);
	}

	/**
	 * True when the key has not fired in the day before time; time is then kept as its last firing.
	 */
	public synchronized boolean tryFire(String key, long time) {
		if (prefs.contains(key) && time - prefs.getLong(key, 0) < PERIOD) {
			return false;
		}
		prefs.edit().putLong(key, time).apply();
		return true;
	}
}
