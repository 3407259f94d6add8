/*
 * Stand-in for a Play services options type (not served) that app.store.ParamsHolder implements; it has no members.
 */
package v3;

public interface Options {
}
