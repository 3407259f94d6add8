/*
 * Weak reference to a throwable whose equals and hashCode go by the referent's identity, so it can
 * serve as a map key.
 */
package app.io;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableRef extends WeakReference<Throwable> {
	public final int identityHash;

	public ThrowableRef(Throwable referent, ReferenceQueue<Throwable> queue) {
		super(referent, queue);
		if (referent == null) {
			throw new NullPointerException("The referent cannot be null");
		}
		// Captured once so the hash stays the same after the referent is collected. A cleared key
		// can then still be found and removed from a hash map.
		identityHash = System.identityHashCode(referent);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == null || other.getClass() != ThrowableRef.class) {
			return false;
		}
		if (this == other) {
			return true;
		}
		ThrowableRef otherRef = (ThrowableRef) other;
		return (identityHash == otherRef.identityHash && get() == otherRef.get());
	}

	@Override
	public final int hashCode() {
		return identityHash;
	}
}
