/*
 * Binds the stalkers screen. The view tree is split into seven slots and the typed views go to
 * ActivityStalkersBinding. Two containers without ids and the included premium layout are then
 * shown or hidden from the view model's completeFlag and mIsLoading. Each input only sets a bit in
 * mDirtyFlags and calls requestRebind, and executeBindings reads the collected bits once and
 * recomputes just the affected visibilities. premiumList shares this binding's invalidation,
 * pending state, lifecycle owner and bind pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.unfollow.R;

public class ActivityStalkersBindingImpl extends ActivityStalkersBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) records that the root holds the include, which mapBindings binds as
        // a LayoutListelePremiumOlBinding into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_listele_premium_ol"},
            new int[] {4},
            new int[] {R.layout.layout_listele_premium_ol});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 3);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.recylerView, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;

    public ActivityStalkersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must walk the tree before super can be called, so the public constructor
        // delegates with the finished seven-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStalkersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 3 holds no view, emptyState is passed as null instead of a wrapper.
        super(bindingComponent, root, 2
            , bindings[3] != null ? viewbinding.LayoutEmptyViewBinding.bind((View) bindings[3]) : null
            , (app.binding.LayoutListelePremiumOlBinding) bindings[4]
            , (com.pribevan.base.widgets.RecyclerViewEmptySupport) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Slots 1 and 2 are the containers without ids. setTag(null) on them and on the root
        // removes the tags mapBindings used to find them.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Makes this binding the include's container, so a rebind the include requests goes
        // through this one.
        setContainedBinding(this.premiumList);
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        premiumList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending bits count too, because its pass runs inside this binding's
        // executeBindings.
        if (premiumList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registered by either binding is only observed once an owner is set here.
        premiumList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCompleteFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePremiumList((app.binding.LayoutListelePremiumOlBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCompleteFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCompleteFlag, int fieldId) {
        // fieldId 0 stands for a change of the whole value. Other ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePremiumList(app.binding.LayoutListelePremiumOlBinding PremiumList, int fieldId) {
        // Bit 0x2 is outside both visibility masks, so a pass caused only by it changes no
        // container and just re-runs premiumList.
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
        // Id 2 is loading and 4 is viewModel. The cast to boolean unboxes, so a null for id 2
        // throws NullPointerException; any other id returns false and stores nothing.
        if (2 == variableId) {
            setLoading((boolean) variable);
        }
        else if (4 == variableId) {
            setViewModel((app.viewmodel.RecentUsersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mIsLoading = Loading;
        // Bit 0x4 belongs to 0x1d only, so the next pass updates premiumList's visibility without
        // touching the containers.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.viewmodel.RecentUsersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x8 is in both masks, so the new model's completeFlag is re-registered and all three
        // visibilities are redone.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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

        // Mask 0x1d is bits 0x1, 0x4, 0x8 and 0x10: completeFlag, loading, viewModel and full
        // rebind.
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
            // 0x100 records that completeFlag is false, which is the only case in which loading
            // matters below.
            if((dirtyFlags & 0x1dL) != 0) {
                if(viewModelCompleteFlagGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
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

        // Example: completeFlag false with loading true gives false, hiding premiumList, and with
        // loading false it gives true. completeFlag true always gives false.
        if ((dirtyFlags & 0x1dL) != 0) {
                // read !viewModel.completeFlag.getValue() ? !loading : false
                includedVisible = ((viewModelCompleteFlagGetValue) ? (notLoading) : (false));
        }
        // Mask 0x19 leaves out loading (0x4), since container visibility depends on completeFlag
        // alone.
        if ((dirtyFlags & 0x19L) != 0) {
                this.mboundView1.setVisibility(listDataSizeInt0INVISIBLE);
                this.mboundView2.setVisibility(listDataSizeInt0iewVISIBLEViewModelCompleteFlagGetValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
                this.premiumList.setVisible(includedVisible);
        }
        // Placed last so premiumList applies setVisible and its own pending bits in this pass.
        executeBindingsOn(premiumList);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.completeFlag
        flag 1 (0x2L): premiumList
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
