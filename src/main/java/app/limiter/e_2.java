package app.limiter;

/**
 * Gives the frequency code (1-4) for a key; FrequencyCapper implements it.
 */
public interface e_2 {
	int a(String impressionKey);
}
