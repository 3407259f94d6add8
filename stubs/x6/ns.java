/*
 * Stand-in for an interface of Google Play services' internal code (renamed, not served) that
 * UserJsonConverter also implements: u gives the value a JSON object stands for. Nothing in the
 * app calls through it.
 */
package x6;

import org.json.JSONObject;

public interface ns {
    Object u(JSONObject object);
}
