package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view of a row's layout by id for its view binding.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The first view with the id below the root's children, searched child by child; null if none. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
