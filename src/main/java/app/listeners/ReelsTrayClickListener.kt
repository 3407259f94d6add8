package app.listeners

import android.view.View
import com.pribevan.base.ws.instagramapi.models.ReelsTray

class ReelsTrayClickListener(
    val adapter: ReelsTrayAdapter,
    val tray: ReelsTray
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Hosts not implementing ReelsTrayAdapter.ReelClickListener ignore the click; nothing else
        // happens.
        if (adapter.context is ReelsTrayAdapter.ReelClickListener) (adapter.context as ReelsTrayAdapter.ReelClickListener).onReelClick(tray)
    }
}
