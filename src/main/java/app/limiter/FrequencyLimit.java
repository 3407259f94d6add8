package app.limiter;

/**
 * A limit registered with the frequency capper; the capper is handed the set of them.
 */
public interface FrequencyLimit {
}
