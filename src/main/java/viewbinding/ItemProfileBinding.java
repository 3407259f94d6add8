/*
 * Holds direct references to the views of one user-list row, so an adapter can reach each view
 * without looking it up by id. The constructor only stores the nine views it is given.
 */
package viewbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of item_profile, one row of a user list: the content, its blurred cover and the row's
 * buttons.
 */
public final class ItemProfileBinding {
    public final FrameLayout root;
    public final ImageView blurView;
    public final LinearLayout contentLayout;
    public final TextView follow;
    public final TextView fullNameTv;
    public final CircleImageView profileImageView;
    public final TextView rewardItem;
    public final TextView unfollow;
    public final TextView userNameTv;

    /**
     * After root, the views come in alphabetical order of their names. Several of them share the
     * TextView type, so passing two of them in swapped positions still compiles and binds the
     * wrong view without any error.
     */
    public ItemProfileBinding(FrameLayout root, ImageView blurView, LinearLayout contentLayout, TextView follow,
            TextView fullNameTv, CircleImageView profileImageView, TextView rewardItem, TextView unfollow,
            TextView userNameTv) {
        this.root = root;
        this.blurView = blurView;
        this.contentLayout = contentLayout;
        this.follow = follow;
        this.fullNameTv = fullNameTv;
        this.profileImageView = profileImageView;
        this.rewardItem = rewardItem;
        this.unfollow = unfollow;
        this.userNameTv = userNameTv;
    }
}
