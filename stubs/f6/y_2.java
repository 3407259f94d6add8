/* Stands in for Play Core's logger: formats a message and writes it to the log at the given priority. */
package f6;

import android.util.Log;

import java.util.Locale;

public final class y_2 {
    private final String tag;

    public y_2(String tag) {
        this.tag = tag;
    }

    public void b(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(Locale.US, format, args));
    }
}
