package viewbinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of layout_empty_view, the empty view a list screen includes with the id emptyView and
 * hands to its RecyclerViewEmptySupport.
 */
public final class LayoutEmptyViewBinding {
    public final LinearLayout root;

    private LayoutEmptyViewBinding(LinearLayout root) {
        this.root = root;
    }

    public static LayoutEmptyViewBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutEmptyViewBinding((LinearLayout) view);
    }
}
