package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import blur.Blur;

/**
 * Draws a blurred copy of a row's content into that row's blur overlay.
 */
public final class BlurLoadTask implements Runnable {
    public final FollowerListAdapter adapter;
    public final FollowerListAdapter.ItemViewHolder holder;

    public BlurLoadTask(FollowerListAdapter adapter, FollowerListAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Any failure is printed and swallowed, so the overlay keeps whatever it showed before.
        try {
            Context context = adapter.context;
            int i = Blur.state;
            View contentView = new View(context);
            contentView.setTag("a");
            android.support.v4.media.session.b_2 options = new android.support.v4.media.session.b_2();
            options.c = 20;
            options.d = 2;
            LinearLayout linearLayout = (LinearLayout) holder.binding.contentLayout;
            new Blur.Composer(context, linearLayout, options, false, null).into((ImageView) holder.binding.blurView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
