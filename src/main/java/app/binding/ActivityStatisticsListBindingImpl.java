/*
 * Binds the statistics list layout. The constructor maps six slots, wraps the emptyView slot and
 * calls invalidateAll. setViewModel and completeFlag changes set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings then re-observes completeFlag and sets the two
 * container visibilities from its value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.unfollow.R;

/**
 * The statistics list: the list container shows while the view model's completeFlag (loading) is
 * false and the progress container while it is true.
 */
public class ActivityStatisticsListBindingImpl extends ActivityStatisticsListBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root, 1 and 2 are the tagged containers, 3 is emptyView, 4 is toolbar
        // and 5 is recylerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.recylerView, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;

    public ActivityStatisticsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Includes are null because this layout has no included binding; six slots cover the root,
        // two containers and three id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityStatisticsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the view model's completeFlag.
        super(bindingComponent, root, 1
            , bindings[3] != null ? viewbinding.LayoutEmptyViewBinding.bind((View) bindings[3]) : null
            , (com.pribevan.base.widgets.RecyclerViewEmptySupport) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since 0x4 alone falls inside the 0x7 mask and forces a
                // full recompute.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no contained binding, only this object's own bits count as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 2 is not accepted here, because this binding has no loading variable, so setVariable
        // returns false for it.
        if (4 == variableId) {
            setViewModel((app.viewmodel.StatisticsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field. Returning true lets the base class request a
        // rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.StatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means bits set during the pass schedule another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // Every defined bit lies in 0x7. For example, setViewModel sets 0x2, and 0x2 & 0x7 = 2, so
        // the block runs.
        if ((dirtyFlags & 0x7L) != 0) {
            app.viewmodel.BaseViewModel viewModel = mViewModel;
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCompleteFlag = viewModel != null ? viewModel.completeFlag : null;
            // Registering again moves the observer to a new view model's completeFlag. Passing
            // null drops the old observer.
            updateLiveDataRegistration(0, viewModelCompleteFlag);
            // a missing value counts as false
            boolean loading = safeUnbox(viewModelCompleteFlag != null ? viewModelCompleteFlag.getValue() : null);
            // A null view model gives loading false, so mboundView1 shows and mboundView2 is gone.
            this.mboundView1.setVisibility(loading ? View.GONE : View.VISIBLE);
            this.mboundView2.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.completeFlag
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
