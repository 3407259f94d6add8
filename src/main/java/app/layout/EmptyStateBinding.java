package app.layout;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of layout_empty_view, the empty view a list screen includes with the id emptyView and
 * hands to its RecyclerViewEmptySupport.
 */
public final class EmptyStateBinding {
    public final LinearLayout root;

    private EmptyStateBinding(LinearLayout root) {
        this.root = root;
    }

    public static EmptyStateBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyStateBinding((LinearLayout) view);
    }
}
