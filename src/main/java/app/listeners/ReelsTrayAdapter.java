/*
 * RecyclerView adapter that shows each ReelsTray as a round profile picture. Rows are inflated
 * from item_reels_tray and wrapped in an ItemReelsTrayBinding. On bind, each row is reset to the
 * placeholder; the tray user's picture is then loaded with Picasso and a ReelsTrayClickListener is
 * attached. Trays whose reel type is "mas_reel" are left as a placeholder with no click handler.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.base.ws.instagramapi.models.ReelsTray;
import com.dradadex.unfollow.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;
import viewbinding.ItemReelsTrayBinding;

public final class ReelsTrayAdapter extends RecyclerView.Adapter<ReelsTrayAdapter.ReelViewHolder> {

    /**
     * Stored by reference, so changes made to the caller's list appear here once the adapter is
     * notified.
     */
    public final List<ReelsTray> trays;
    public final Context context;

    public static final class ReelViewHolder extends RecyclerView.ViewHolder {

        public final ItemReelsTrayBinding binding;

        public ReelViewHolder(ItemReelsTrayBinding binding) {
            // The binding's root becomes the item view that receives clicks.
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface ReelClickListener {
        void onReelClick(ReelsTray tray);
    }

    public ReelsTrayAdapter(Context context, List<ReelsTray> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.trays = list;
    }

    @Override
    public ReelViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reels_tray, viewGroup, false);
        // The layout must contain a CircleImageView with id profileImageView. Without one,
        // creation throws a NullPointerException that names the missing resource.
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, R.id.profileImageView);
        if (circleImageView != null) {
            ItemReelsTrayBinding binding = new ItemReelsTrayBinding((FrameLayout) inflate, circleImageView);
            return new ReelViewHolder(binding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.profileImageView)));
    }

    @Override
    public int getItemCount() {
        // Read on every call, so the count always matches the current size of the shared list.
        return this.trays.size();
    }

    @Override
    public void onBindViewHolder(ReelViewHolder reelViewHolder, int position) {
        Intrinsics.checkNotNullParameter(reelViewHolder, "vh");
        ReelsTray tray = this.trays.get(position);
        // A recycled row first drops the tray it showed before: its picture, a load still on its
        // way and its click handler.
        Picasso.get().cancelRequest(reelViewHolder.binding.profileImageView);
        reelViewHolder.binding.profileImageView.setImageResource(R.drawable.ic_profile_placeholder);
        reelViewHolder.binding.root.setOnClickListener(null);
        // The literal comes first in the comparison, so a null reel type counts as unequal and
        // gets the normal picture and click treatment.
        if (!Intrinsics.areEqual("mas_reel", tray.getReel_type())) {
            String profile_pic_url = tray.getUser().getProfile_pic_url();
            // A null picture URL skips loading and leaves the placeholder.
            if (profile_pic_url != null) {
                Picasso.get().load(profile_pic_url).into(reelViewHolder.binding.profileImageView, null);
            }
            // The listener is given this adapter and the tray bound at this position, so a
            // recycled row never keeps an earlier tray's click target.
            reelViewHolder.binding.root.setOnClickListener(new ReelsTrayClickListener(this, tray));
        }
    }
}
