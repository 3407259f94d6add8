package viewbinding;

import android.widget.FrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of item_reels_tray, one story in the tray: the root and its profileImageView.
 */
public final class ItemReelsTrayBinding {
    public final FrameLayout root;
    public final CircleImageView profileImageView;

    public ItemReelsTrayBinding(FrameLayout root, CircleImageView profileImageView) {
        this.root = root;
        this.profileImageView = profileImageView;
    }
}
