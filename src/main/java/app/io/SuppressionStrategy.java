/*
 * Base type for ways of attaching a suppressed throwable to a main one.
 */
package app.io;

public abstract class SuppressionStrategy {
	public abstract void addSuppressed(Throwable exception, Throwable suppressed);
}
