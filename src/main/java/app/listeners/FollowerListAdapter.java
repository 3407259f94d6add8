/*
 * RecyclerView adapter for follower profile rows. It inflates each row and checks every required
 * child view, then binds a ProfileItem's picture, names and buttons. For non-premium users, rows
 * without an earned reward get a blurred overlay, filled by a delayed BlurLoadTask. The flags
 * fixed at construction decide which buttons appear. Click listeners are rebuilt on every bind and
 * receive this adapter and the row position. removeById and outside code such as RewardClaimer
 * change items and then call notifyDataSetChanged.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.unfollow.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import viewbinding.ItemProfileBinding;
import androidx.viewbinding.ViewBindings;

public final class FollowerListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Not final: removeById replaces the list with a new read-only copy instead of changing the
     * one passed in.
     */
    public List<ProfileItem> items;
    public final boolean showFollow;
    public final boolean showRewards;
    public final boolean showUnfollow;
    /**
     * Governs the blur overlay, the reward button, the delayed blur task and whether a row tap
     * opens the subscription screen.
     */
    public final boolean isPremium;

    // Bits 8, 16 and 32 of i reset showRewards, showFollow and showUnfollow to false.
    public FollowerListAdapter(Context context, List items, boolean isPremium, boolean showRewards, boolean showFollow, boolean showUnfollow, int i) {
        super();
        // Example: i = 24 (8 + 16) clears showRewards and showFollow and leaves showUnfollow as
        // passed.
        showRewards = (i & 8) != 0 ? false : showRewards;
        showFollow = (i & 16) != 0 ? false : showFollow;
        showUnfollow = (i & 32) != 0 ? false : showUnfollow;
        this.context = context;
        this.items = items;
        this.isPremium = isPremium;
        this.showRewards = showRewards;
        this.showFollow = showFollow;
        this.showUnfollow = showUnfollow;
    }

    /** No reward, follow or unfollow buttons. */
    public FollowerListAdapter(Context context, List items, boolean isPremium) {
        // 56 is 8 + 16 + 32, so all three mask bits are set and every flag ends false whatever was
        // passed.
        this(context, items, isPremium, false, false, false, 56);
    }

    @Override
    public final int getItemCount() {
        // The count always comes from the current items reference, so it follows removeById's
        // replacement list.
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_profile, parent, false);
        // i always holds the id of the view being looked up, so the exception at the end names the
        // first one that is missing. If contentLayout is absent, for example, the message names
        // R.id.contentLayout.
        int i = R.id.blurView;
        ImageView blurView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.blurView);
        if (blurView != null) {
            i = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.contentLayout);
            if (contentLayout != null) {
                i = R.id.follow;
                TextView follow = (TextView) ViewBindings.findChildViewById(inflate, R.id.follow);
                if (follow != null) {
                    i = R.id.fullNameTv;
                    TextView fullNameTv = (TextView) ViewBindings.findChildViewById(inflate, R.id.fullNameTv);
                    if (fullNameTv != null) {
                        i = R.id.profileImageView;
                        CircleImageView profileImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, R.id.profileImageView);
                        if (profileImageView != null) {
                            i = R.id.rewardItem;
                            TextView rewardItem = (TextView) ViewBindings.findChildViewById(inflate, R.id.rewardItem);
                            if (rewardItem != null) {
                                i = R.id.unfollow;
                                TextView unfollow = (TextView) ViewBindings.findChildViewById(inflate, R.id.unfollow);
                                if (unfollow != null) {
                                    i = R.id.userNameTv;
                                    TextView userNameTv = (TextView) ViewBindings.findChildViewById(inflate, R.id.userNameTv);
                                    if (userNameTv != null) {
                                        // The root is cast to FrameLayout, so the item layout's
                                        // root must be one.
                                        ItemProfileBinding itemProfileBinding = new ItemProfileBinding((FrameLayout) inflate, blurView, contentLayout, follow, fullNameTv, profileImageView, rewardItem, unfollow, userNameTv);
                                        return new ItemViewHolder(itemProfileBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Removes the first item with the given user id; throws if there is none.
    public final void removeById(long id) {
        // Works on a mutable copy because the stored list may be read-only.
        List<ProfileItem> data = CollectionsKt.toMutableList(items);
        for (ProfileItem item : data) {
            if (id == item.userId) {
                // Removing inside the for-each is allowed only because the method returns right
                // away, before the iterator advances again. Only the first match is removed, so a
                // duplicate id stays.
                data.remove(item);
                // The edited copy becomes a new read-only list, which getItemCount and
                // onBindViewHolder then use.
                items = CollectionsKt.toList(data);
                notifyDataSetChanged();
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Holds the binding made in onCreateViewHolder, so binding does not have to look up views
     * again.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemProfileBinding binding;

        public ItemViewHolder(ItemProfileBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) vh;
        ProfileItem item = items.get(position);
        // The overlay shows only for non-premium users on rows without an earned reward.
        itemViewHolder.binding.blurView.setVisibility(!isPremium && !item.earnedReward ? View.VISIBLE : View.GONE);
        // Picasso loads the picture asynchronously with no callback; a failed load is not reported
        // here.
        Picasso.get().load(item.profilePictureUrl).into(itemViewHolder.binding.profileImageView, null);
        // Only positions 0, 1 and 2 can show the reward button. Example: a non-premium list with
        // showRewards true shows it on the third row (position 2) unless that item already has
        // earnedReward, and never on the fourth.
        if (!isPremium && showRewards && position < 3 && !item.earnedReward) {
            itemViewHolder.binding.rewardItem.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.binding.rewardItem.setVisibility(View.GONE);
        }
        if (showFollow) {
            itemViewHolder.binding.follow.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.binding.follow.setVisibility(View.GONE);
        }
        if (showUnfollow) {
            itemViewHolder.binding.unfollow.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.binding.unfollow.setVisibility(View.GONE);
        }
        itemViewHolder.binding.fullNameTv.setText(item.fullname);
        itemViewHolder.binding.userNameTv.setText(item.username);
        // Listeners are set on every bind, so a recycled row always carries the position of its
        // current item.
        itemViewHolder.binding.root.setOnClickListener(new SubscriptionClickListener(this));
        itemViewHolder.binding.rewardItem.setOnClickListener(new RewardClickListener(this, position));
        itemViewHolder.binding.follow.setOnClickListener(new FollowClickListener(this, position));
        itemViewHolder.binding.unfollow.setOnClickListener(new UnFollowClickListener(this, position));
        if (!isPremium && !item.earnedReward) {
            // The blur runs 1000 ms later on the main thread through the row's root view. When no
            // task is posted, the overlay stays GONE from the visibility set above.
            itemViewHolder.binding.root.postDelayed(new BlurLoadTask(this, itemViewHolder), 1000L);
        }
    }
}
