/*
 * Suppression strategy that discards every suppressed throwable.
 */
package app.io;

public final class NoOpSuppressionStrategy extends SuppressionStrategy {

	@Override
	public final void addSuppressed(Throwable exception, Throwable suppressed) {
		return;
	}
}
