/*
 * On each value delivered to this androidx Observer, installs a new ReelsTrayAdapter over that
 * list in MainActivity's reels tray.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.unfollow.ui.MainActivity;

import java.util.List;

public final class ReelsTrayObserver<T> implements Observer {
    public final MainActivity activity;

    public ReelsTrayObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer hands over an Object, and a value that is not a List fails this cast
        // with ClassCastException.
        List list = (List) o;
        RecyclerView recyclerView = MainActivity.getBinding(this.activity).reelsTrayList;
        recyclerView.setAdapter(new ReelsTrayAdapter(this.activity, list));
    }
}
