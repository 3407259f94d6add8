/*
 * Observer that loads the emitted post's image URL into the activity's last-post image view with
 * Picasso. It returns early when the post or its URL is null.
 */
package app.listeners;

import com.pribevan.base.storage.database.Post;
import com.dradadex.unfollow.ui.MainActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class PostImageObserver<T> implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    public PostImageObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        Post post = (Post) it;
        String postUrl = post != null ? post.getUrl() : null;
        if (postUrl == null) {
            return;
        }
        RequestCreator postImage = Picasso.get().load(postUrl);
        // noFade makes the image appear without Picasso's fade-in.
        postImage.noFade();
        postImage.into(MainActivity.getBinding(activity).lastPostImage, null);
    }
}
