/*
 * Fades the clicked view in and passes its row position to the adapter's context, if that context
 * implements FollowClickCallback.
 */
package app.listeners

import android.view.View
import android.view.animation.AlphaAnimation

class FollowClickListener(
    val adapter: FollowerListAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Opacity rises from 0.2 to 1.0 over 1000 ms, and fillAfter keeps the view fully opaque
        // once the animation ends.
        val alphaAnimation = AlphaAnimation(0.2f, 1.0f)
        alphaAnimation.duration = 1000L
        alphaAnimation.startOffset = 0L
        alphaAnimation.fillAfter = true
        view.startAnimation(alphaAnimation)
        if (adapter.context is FollowClickCallback) (adapter.context as FollowClickCallback).onFollowClick(position)
    }
}
