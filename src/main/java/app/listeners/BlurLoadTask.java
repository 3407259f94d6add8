/*
 * Runnable that blurs one follower row: Blurry captures the row's content layout and writes a
 * blurred copy, at radius 20 with sampling 2, into the row's overlay image view.
 */
package app.listeners;

import android.content.Context;

import jp.wasabeef.blurry.Blurry;

public final class BlurLoadTask implements Runnable {
    public final FollowerListAdapter adapter;
    public final FollowerListAdapter.ItemViewHolder holder;

    public BlurLoadTask(FollowerListAdapter adapter, FollowerListAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            Context context = adapter.context;
            Blurry.Composer options = Blurry.with(context);
            options.radius(20);
            options.sampling(2);
            options.capture(holder.binding.contentLayout).into(holder.binding.blurView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
