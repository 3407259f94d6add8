package app.listeners

import android.view.View
import android.view.animation.AlphaAnimation

class UnFollowClickListener(
    val adapter: FollowerListAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val alphaAnimation = AlphaAnimation(0.2f, 1.0f)
        alphaAnimation.duration = 1000L
        alphaAnimation.startOffset = 0L
        alphaAnimation.fillAfter = true
        view.startAnimation(alphaAnimation)
        // Only a context implementing UnfollowClickCallback receives the position; other hosts
        // get the animation alone.
        if (adapter.context is UnfollowClickCallback) (adapter.context as UnfollowClickCallback).onUnfollowClick(position)
    }

}
