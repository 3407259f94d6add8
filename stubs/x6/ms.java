/*
 * Stand-in for an interface of Google Play services' internal code (renamed, not served) that
 * UserJsonConverter also implements: k gives a value's JSON form. Nothing in the app calls
 * through it.
 */
package x6;

import org.json.JSONObject;

public interface ms {
    JSONObject k(Object value);
}
