/*
 * Options implementation whose only state is a mutable map from string keys to values.
 */
package app.store;

import java.util.HashMap;

@Deprecated
public final class ParamsHolder implements v3.Options {
	public final HashMap<String, Object> values = new HashMap<>();
}
