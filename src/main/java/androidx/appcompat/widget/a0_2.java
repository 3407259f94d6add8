package androidx.appcompat.widget;

import android.widget.FrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A class of two roles, both fields typed Object so each caller casts: built with a capacity, q is a
 * ConcurrentHashMap of weak keys and r the ReferenceQueue their cleared keys arrive on (CachingSuppressionStrategy);
 * the item_reels_tray view binding (q the root, r the profile image view) is its other role.
 */
public final class a0_2 {
	public final Object q;
	public final Object r;

	public a0_2(int capacity) {
		this.q = new ConcurrentHashMap(capacity);
		this.r = new ReferenceQueue();
	}

	/** The item_reels_tray view binding: q is the root and r its profileImageView. */
	public a0_2(FrameLayout root, CircleImageView profileImageView) {
		this.q = root;
		this.r = profileImageView;
	}
}
