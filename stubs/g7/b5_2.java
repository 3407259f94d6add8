/*
 * Stand-in for Firebase Analytics' measurement interface (not served) that app.session.SessionCallback
 * implements. Throughout, origin is the caller's bucket and name a record's name.
 */
package g7;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface b5_2 {
    /** Opens an exposure of the given id. */
    void H(String id);

    /** Closes the exposure of the given id. */
    void I(String id);

    /** Clears the origin's records of that name. */
    void J(String origin, String name, Bundle data);

    /** The origin's records of that name (all of the origin's when name is null). */
    List<Bundle> K(String origin, String name);

    /** Stores a record (keys "origin", "name", "value"). */
    void L(Bundle record);

    /** How many records the origin holds. */
    int M(String origin);

    /** Name to value of the origin's records whose name starts with prefix; "_" names only when internal. */
    Map<String, Object> N(String origin, String prefix, boolean internal);

    /** The current screen's name. */
    String e();

    /** The current screen's class. */
    String f();

    /** The app id the session was made with. */
    String h();

    /** This installation's id. */
    String i();

    /** A new event id. */
    long j();

    /** Logs an event. */
    void a(String origin, String name, Bundle params);
}
