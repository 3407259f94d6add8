/*
 * Drives the new-followers screen's views from two inputs, the view model's completeFlag LiveData
 * and a loading flag, and hands the views that have ids, plus an included premium layout, to
 * ActivityNewFollowersBinding. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * call requestRebind. executeBindings later takes those bits and recomputes just the visibilities
 * they touch. The included binding is invalidated, given the lifecycle owner and executed along
 * with this one, and completeFlag changes arrive only once a lifecycle owner has been set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.unfollow.R;

public class ActivityNewFollowersBindingImpl extends ActivityNewFollowersBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven entries, one per slot that mapBindings fills. Index 0 marks the root as the
        // include's parent, and the included binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_listele_premium_ol"},
            new int[] {4},
            new int[] {R.layout.layout_listele_premium_ol});
        // Only views with ids but no expressions are listed, in slots 3, 5 and 6. Slot 0 is the
        // root, and slots 1 and 2 are the containers without ids whose visibility is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 3);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.recylerView, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;

    public ActivityNewFollowersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewFollowersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the completeFlag LiveData (0) and the included binding (1).
        // Slot 3 is wrapped with LayoutEmptyViewBinding.bind when its view was found, and null is
        // passed otherwise.
        super(bindingComponent, root, 2
            , bindings[3] != null ? viewbinding.LayoutEmptyViewBinding.bind((View) bindings[3]) : null
            , (app.binding.LayoutListelePremiumOlBinding) bindings[4]
            , (com.pribevan.base.widgets.RecyclerViewEmptySupport) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.listItemBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside both masks that executeBindings tests, 0x1d and 0x19. So after
                // any invalidateAll, including the one the constructor makes, every visibility is
                // recomputed.
                mDirtyFlags = 0x10L;
        }
        // The include's pending work runs through executeBindingsOn at the end of this binding's
        // pass, so it is invalidated here too.
        listItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot completeFlag is registered under in executeBindings, and 1 is
        // the included binding. Returning false for any other id requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCompleteFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeListItem((app.binding.LayoutListelePremiumOlBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCompleteFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCompleteFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItem(app.binding.LayoutListelePremiumOlBinding ListItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(boolean Loading) {
        // Bit 0x4 is in 0x1d but not in 0x19, so a loading change recomputes only the include's
        // visibility and leaves both containers as they are. Ids 2 and 4 sent to
        // notifyPropertyChanged match the ids that ActivityStalkersBindingImpl.setVariable maps to
        // loading and viewModel.
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.viewmodel.SuggestedUsersViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a setter that runs mid-pass sets fresh bits and
        // triggers a later pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        app.viewmodel.BaseViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCompleteFlag = null;
        java.lang.Boolean viewModelCompleteFlagValue = null;
        boolean viewModelCompleteFlagGetValue1 = false;
        boolean viewModelCompleteFlagGetValue = false;
        boolean notLoading = false;
        boolean includedVisible = false;
        int listDataSizeInt0INVISIBLE = 0;
        int listDataSizeInt0iewVISIBLEViewModelCompleteFlagGetValue = 0;

        // When there is no view model or no LiveData, null is passed to
        // updateLiveDataRegistration, which drops the observer from an earlier pass.
        if ((dirtyFlags & 0x1dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.completeFlag
                    viewModelCompleteFlag = viewModel.completeFlag;
                }
                updateLiveDataRegistration(0, viewModelCompleteFlag);

                if (viewModelCompleteFlag != null) {
                    // read viewModel.completeFlag.getValue()
                    viewModelCompleteFlagValue = viewModelCompleteFlag.getValue();
                }
                // a missing value counts as false
                viewModelCompleteFlagGetValue1 = safeUnbox(viewModelCompleteFlagValue);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelCompleteFlagGetValue1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }

            // read !viewModel.completeFlag.getValue()
            viewModelCompleteFlagGetValue = !viewModelCompleteFlagGetValue1;
            if((dirtyFlags & 0x1dL) != 0) {
                if(viewModelCompleteFlagGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Example: completeFlag true gives mboundView1 GONE and mboundView2 VISIBLE, while
            // false or a missing value gives the reverse.
            if((dirtyFlags & 0x19L) != 0) {
                // read viewModel.completeFlag.getValue() ? view.GONE : view.VISIBLE
                listDataSizeInt0INVISIBLE = ((viewModelCompleteFlagGetValue1) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.completeFlag.getValue() ? view.VISIBLE : view.GONE
                listDataSizeInt0iewVISIBLEViewModelCompleteFlagGetValue = ((viewModelCompleteFlagGetValue1) ? (View.VISIBLE) : (View.GONE));
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {
                // read !loading
                notLoading = !loading;
        }

        // Example: completeFlag false and loading false give true, so the include shows; loading
        // true or completeFlag true gives false. notLoading is only filled when bit 0x100
        // (completeFlag false) was set above.
        if ((dirtyFlags & 0x1dL) != 0) {
                // read !viewModel.completeFlag.getValue() ? !loading : false
                includedVisible = ((viewModelCompleteFlagGetValue) ? (notLoading) : (false));
        }
        if ((dirtyFlags & 0x19L) != 0) {
                this.mboundView1.setVisibility(listDataSizeInt0INVISIBLE);
                this.mboundView2.setVisibility(listDataSizeInt0iewVISIBLEViewModelCompleteFlagGetValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
                this.listItemBinding.setVisible(includedVisible);
        }
        // Runs after setVisible so the include applies the new value in this same pass.
        executeBindingsOn(listItemBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.completeFlag
        flag 1 (0x2L): listItem
        flag 2 (0x4L): loading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
