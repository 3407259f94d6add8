/*
 * Observer that fills MainActivity's profile header from the emitted User: picture, full name,
 * username and the follower, following and media counts. A null user leaves the header unchanged.
 */
package app.listeners;

import android.widget.TextView;

import com.pribevan.base.ws.instagramapi.models.User;
import com.dradadex.unfollow.ui.MainActivity;
import com.squareup.picasso.Picasso;

public final class UserProfileObserver<T> implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    public UserProfileObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        User user = (User) it;
        if (user == null) {
            return;
        }
        // Picasso loads the picture asynchronously into the header image with no callback.
        Picasso.get().load(user.getProfile_pic_url()).into(MainActivity.getBinding(activity).profileImage, null);
        TextView fullNameTv = MainActivity.getBinding(activity).fullNameText;
        fullNameTv.setText(user.getFull_name());
        TextView userNameTv = MainActivity.getBinding(activity).userNameText;
        // The handle is shown with a leading "@", so a username of "abc" appears as "@abc".
        userNameTv.setText("@" + user.getUsername());
        TextView followerCountTv = MainActivity.getBinding(activity).followerCountText;
        // String.valueOf turns each count into plain digits, for example 1500 shows as "1500" with
        // no grouping or shortening.
        followerCountTv.setText(String.valueOf(user.getFollower_count()));
        TextView followingCountTv = MainActivity.getBinding(activity).followingCountText;
        followingCountTv.setText(String.valueOf(user.getFollowing_count()));
        TextView photoCountTv = MainActivity.getBinding(activity).photoCountText;
        photoCountTv.setText(String.valueOf(user.getMedia_count()));
    }
}
