package app.limiter;

/**
 * Gives the frequency code (1-4) for a key; FrequencyCapper implements it.
 */
public interface FrequencyCheck {
	int frequencyCode(String impressionKey);
}
