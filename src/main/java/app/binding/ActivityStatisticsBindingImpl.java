/*
 * Binds the statistics screen. mapBindings splits the tree into 15 slots and the typed views go to
 * ActivityStatisticsBinding. Two containers without ids and the included premium layout are then
 * shown or hidden from the view model's completeFlag and mIsLoading. The include sits inside the
 * first container, so hiding that container hides it as well. Inputs only set bits in mDirtyFlags
 * and request a rebind, and executeBindings consumes the bits in one pass and also runs the
 * include's bindings, which share this binding's invalidation, pending check and lifecycle owner.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.unfollow.R;

public class ActivityStatisticsBindingImpl extends ActivityStatisticsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 1 names mboundView1 as the include's parent, and the include's binding takes slot
        // 3 of the 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_listele_premium_ol"},
            new int[] {3},
            new int[] {R.layout.layout_listele_premium_ol});
        // Slots 4 to 14 are views that have ids but no expressions. Slot 0 is the root and slots 1
        // and 2 are the containers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.bottomCont, 5);
        sViewsWithIds.put(R.id.bottom_navigation, 6);
        sViewsWithIds.put(R.id.totalLikeTv, 7);
        sViewsWithIds.put(R.id.totalCommentTv, 8);
        sViewsWithIds.put(R.id.totalPostTv, 9);
        sViewsWithIds.put(R.id.action_en_yakin_arkadaslarim, 10);
        sViewsWithIds.put(R.id.action_en_cok_begenenler, 11);
        sViewsWithIds.put(R.id.action_en_cok_yorum_yazanlar, 12);
        sViewsWithIds.put(R.id.action_hic_yorum_yapmayanlar, 13);
        sViewsWithIds.put(R.id.action_hic_begenmeyenler, 14);
    }
    // views
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;

    public ActivityStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Example: totalLikeTv is
        // slot 7 but is passed after totalCommentTv (slot 8), and the first argument comes from
        // slot 11.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (app.binding.LayoutListelePremiumOlBinding) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // setTag(null) on the root and both containers clears the tags that mapBindings located
        // them by.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding as the include's container, so the include's rebind requests are
        // routed here.
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks that executeBindings tests, so every visibility is
                // recomputed on the next pass. The constructor relies on this for the first pass.
                mDirtyFlags = 0x10L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An included binding with bits still set keeps this binding pending, since its work runs
        // at the end of this binding's pass.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is completeFlag, registered in executeBindings, and 1 is emptyState.
        // Returning true from a handler is what makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCompleteFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEmptyState((app.binding.LayoutListelePremiumOlBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCompleteFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCompleteFlag, int fieldId) {
        // Reacts only to fieldId 0, the whole-value change, by setting bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(app.binding.LayoutListelePremiumOlBinding EmptyState, int fieldId) {
        // Bit 0x2 is in neither visibility mask, so a pass started only by it changes no container
        // and just runs emptyState's pending work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 4 mirror the notifyPropertyChanged ids in the two setters. Passing null for id
        // 2 fails on the boolean unboxing cast, and unknown ids return false.
        if (2 == variableId) {
            setLoading((boolean) variable);
        }
        else if (4 == variableId) {
            setViewModel((app.viewmodel.StatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // Setting 0x4 later recomputes only emptyState's visibility, because 0x4 is not in 0x19.
        this.mIsLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.viewmodel.StatisticsViewModel ViewModel) {
        // 0x8 reaches every block: completeFlag is read from the new model and re-registered, and
        // all three visibilities follow.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with every writer of mDirtyFlags. Clearing here lets changes made during
        // the pass schedule a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mIsLoading;
        app.viewmodel.BaseViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCompleteFlag = null;
        java.lang.Boolean viewModelCompleteFlagValue = null;
        boolean viewModelCompleteFlagGetValue1 = false;
        boolean viewModelCompleteFlagGetValue = false;
        boolean notLoading = false;
        boolean includedVisible = false;
        int listDataSizeInt0INVISIBLE = 0;
        int listDataSizeInt0iewVISIBLEViewModelCompleteFlagGetValue = 0;

        // With no view model or no LiveData, null is registered, which removes the earlier
        // observer on local field 0.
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
            // 0x100 is set only when completeFlag is false, which gates the read of loading below.
            if((dirtyFlags & 0x1dL) != 0) {
                if(viewModelCompleteFlagGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Example: completeFlag true gives mboundView1 GONE, taking the include with it, and
            // mboundView2 VISIBLE. False or absent gives VISIBLE and GONE.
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

        // Example: completeFlag false and mIsLoading false yield true, and mIsLoading true yields
        // false. completeFlag true yields false.
        if ((dirtyFlags & 0x1dL) != 0) {
                // read !viewModel.completeFlag.getValue() ? !loading : false
                includedVisible = ((viewModelCompleteFlagGetValue) ? (notLoading) : (false));
        }
        // Runs when completeFlag, viewModel or a full rebind is dirty, never for loading alone.
        if ((dirtyFlags & 0x19L) != 0) {
                this.mboundView1.setVisibility(listDataSizeInt0INVISIBLE);
                this.mboundView2.setVisibility(listDataSizeInt0iewVISIBLEViewModelCompleteFlagGetValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
                this.emptyState.setVisible(includedVisible);
        }
        // Executes emptyState last so its setVisible value is applied within this pass.
        executeBindingsOn(emptyState);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.completeFlag
        flag 1 (0x2L): emptyState
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
