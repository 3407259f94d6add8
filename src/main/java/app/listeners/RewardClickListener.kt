package app.listeners

import android.view.View
import android.view.animation.AlphaAnimation

class RewardClickListener(
    val adapter: FollowerListAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Fades the view from 20% to full opacity over one second, keeping the end state.
        val alphaAnimation = AlphaAnimation(0.2f, 1.0f)
        alphaAnimation.duration = 1000L
        alphaAnimation.startOffset = 0L
        alphaAnimation.fillAfter = true
        view.startAnimation(alphaAnimation)
        // The callback fires only when the adapter's context implements RewardClickCallback; otherwise
        // the click only animates.
        if (adapter.context is RewardClickCallback) (adapter.context as RewardClickCallback).onRewardClick(position)
    }
}
