/*
 * Binds one boolean to the visibility of the root LinearLayout. setVisible stores the value and
 * sets dirty bit 0x1, and executeBindings shows or hides the layout. invalidateAll sets 0x2 so the
 * next pass applies the current value. dirtyFlags starts at -1, and the constructor's
 * invalidateAll replaces it with 0x2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.unfollow.R;

public class LayoutListelePremiumOlBindingImpl extends LayoutListelePremiumOlBinding  {

    /**
     * Maps premiumButton to slot 1 of the bindings array; slot 0 is the root, which is passed on
     * as emptyView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.premiumButton, 1);
    }

    public long dirtyFlags = -1L;


    public LayoutListelePremiumOlBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutListelePremiumOlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to track and returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (Button) bindings[1]
        );
        this.emptyView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean showEmpty = this.mShowEmpty;
        // Only 0x1 from setVisible and 0x2 from invalidateAll are inputs; 0x4 and 0x8 only record
        // which branch ran.
        long visibleDirty = dirtyFlags & 0x3L;
        // Stays View.VISIBLE when mShowEmpty is true and becomes View.GONE otherwise.
        int visibility = View.VISIBLE;


        if (visibleDirty != 0L) {
            if (visibleDirty != 0L) {
                if(showEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read showEmpty ? View.VISIBLE : View.GONE
                if (!showEmpty) {
                    visibility = View.GONE;
                }
        }
        // Example: setVisible(false) sets 0x1, so visibility becomes View.GONE here and is applied
        // to the root.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.emptyView.setVisibility(visibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }

    @Override
    public void setVisible(boolean visible) {
        // The field write alone shows nothing; requestRebind below schedules the pass that applies
        // it.
        this.mShowEmpty = visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
