/*
 * Stand-in for the Play services session type (not served) that app.callbacks.ActivityHooks is told about; the
 * app calls none of its members.
 */
package v3;

public interface Session {
}
