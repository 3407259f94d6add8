/*
 * Binds a screen with a content area, an empty-state area and an included
 * layout_listele_premium_ol layout to a view state's completeFlag LiveData and a showEmpty
 * boolean, which together decide what is visible. Setters and LiveData callbacks OR bits into
 * dirtyFlags and call requestRebind(). executeBindings() later takes and clears those bits under
 * the lock, recomputes only the parts they touch, and ends by running the included binding's own
 * pending work. invalidateAll(), hasPendingBindings() and setLifecycleOwner() also pass through to
 * emptyStateBinding, which keeps the parent and included bindings in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import viewbinding.LayoutEmptyViewBinding;
import app.viewmodel.BaseViewModel;
import app.viewmodel.MutualFollowersViewModel;
import com.pribevan.base.widgets.RecyclerViewEmptySupport;
import com.dradadex.unfollow.R;

public class ActivityGeriTakipEtmeyenlerBindingImpl extends ActivityGeriTakipEtmeyenlerBinding {

    /**
     * Seven view slots are mapped. Only slot 0, the root, declares an included layout, and that
     * layout lands in slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIds;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    /**
     * Dirty bits: 1 is the completeFlag LiveData, 2 the included binding, 4 showEmpty, 8 viewState
     * and 16 a full rebind. The field starts with every bit set, and the constructor's
     * invalidateAll() call narrows it to 16.
     */
    public long dirtyFlags = -1L;

    static {
        includes.setIncludes(0,
                    new String[] {"layout_listele_premium_ol"},
                    new int[] {4},
                    new int[] {R.layout.layout_listele_premium_ol});
        // These views are found by id rather than by binding tag, and each is keyed to its slot
        // number: 3, 5 or 6.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.emptyView, 3);
        viewIds.put(R.id.toolbar, 5);
        viewIds.put(R.id.recylerView, 6);
    }

    public ActivityGeriTakipEtmeyenlerBindingImpl(@Nullable DataBindingComponent component,
                              @NonNull View view) {
        // mapBindings walks the view tree once and fills a 7-element array by slot, which the
        // private constructor then casts into typed fields.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includes, viewIds));
    }

    private ActivityGeriTakipEtmeyenlerBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Two local fields are declared, matching the two cases in onFieldChange: 0 for the
        // completeFlag LiveData and 1 for the included binding.
        super(component, view, 2, objects[3] != null ? LayoutEmptyViewBinding.bind((View) objects[3]) : null, (LayoutListelePremiumOlBinding) objects[4], (RecyclerViewEmptySupport) objects[6], (Toolbar) objects[5]);
        ((LinearLayout) objects[0]).setTag(null);
        // Slots 0 to 2 are found through their binding tags, and those tags are cleared once each
        // view is held.
        contentLayout = (LinearLayout) objects[1];
        contentLayout.setTag(null);
        emptyLayout = (LinearLayout) objects[2];
        emptyLayout.setTag(null);
        // link the included layout's binding to this one
        ViewDataBinding included = this.emptyStateBinding;
        if (included != null) {
            setContainedBinding(included);
        }
        // Storing the binding on the root view lets DataBindingUtil.getBinding(view) return this
        // instance.
        view.setTag(R.id.dataBinding, this);
        // This runs last, so the first executeBindings() does a full pass over every field set
        // above.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter that fires during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean showEmptyLocal = mShowEmpty;
        BaseViewModel viewStateLocal = mViewState;

        boolean rOOLD = false;
        boolean viewStateCompleteFlagGetValueViewStateCompleteFlag =
            false;
        boolean rNegOOLDNEW = false;
        int viewStateCompleteFlagGetValueViewStateCompleteFlagContentLayoutAndroidVIEWVISIBLEAndroidVIEWGONE =
            0;
        int rOOLDNEWContentLayoutAndroidVIEWVISIBLEAndroidVIEWGONE =
            0;
        LiveData<Boolean> viewStateCompleteFlag = null;
        Boolean viewStateCompleteFlagGetValue =
            null;
        // Mask 29 is bits 1, 4, 8 and 16. A showEmpty change alone re-enters here, while a change
        // in the included binding (bit 2) does not.
        if ((dirtyFlagsLocal & 29) != 0) {
            if (viewStateLocal != null) {
                viewStateCompleteFlag = viewStateLocal.completeFlag;
            }
            // Registers the current completeFlag as local field 0, so a later value change calls
            // onFieldChange(0, ...) and sets bit 1.
            updateLiveDataRegistration(0, viewStateCompleteFlag);

            if (viewStateCompleteFlag != null) {
                viewStateCompleteFlagGetValue = viewStateCompleteFlag.getValue();
            }
            // A null view state, a null LiveData or a null value all unbox to false.
            viewStateCompleteFlagGetValueViewStateCompleteFlag = ViewDataBinding.safeUnbox(viewStateCompleteFlagGetValue);
            // Mask 25 omits bit 4, so the two layouts' visibility is recomputed only for
            // completeFlag, view state or full rebinds, never for showEmpty alone.
            if ((dirtyFlagsLocal & 25) != 0) {
                if(viewStateCompleteFlagGetValueViewStateCompleteFlag) {
                        dirtyFlagsLocal |= 64;
                        dirtyFlagsLocal |= 1024;
                }
                else {
                        dirtyFlagsLocal |= 32;
                        dirtyFlagsLocal |= 512;
                }
            }
            rOOLD = !viewStateCompleteFlagGetValueViewStateCompleteFlag;
            if ((dirtyFlagsLocal & 29) != 0) {
                if(rOOLD) {
                        // Bit 256 is what lets the showEmpty read below run, and it is set only
                        // when completeFlag is false.
                        dirtyFlagsLocal |= 256;
                }
                else {
                        dirtyFlagsLocal |= 128;
                }
            }
            if ((dirtyFlagsLocal & 25) != 0) {
                // A true flag shows emptyLayout and hides contentLayout; a false flag does the
                // reverse.
                viewStateCompleteFlagGetValueViewStateCompleteFlagContentLayoutAndroidVIEWVISIBLEAndroidVIEWGONE = viewStateCompleteFlagGetValueViewStateCompleteFlag ? android.view.View.VISIBLE : android.view.View.GONE;
                rOOLDNEWContentLayoutAndroidVIEWVISIBLEAndroidVIEWGONE = rOOLD ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlagsLocal & 256) != 0) {
            rNegOOLDNEW = !showEmptyLocal;
        }
        if ((dirtyFlagsLocal & 29) != 0) {
            // Example: flag false with showEmpty false gives true, flag false with showEmpty true
            // gives false, and flag true always gives false.
            rOOLD = rOOLD ? rNegOOLDNEW : false;
        }
        if ((dirtyFlagsLocal & 25) != 0) {
            contentLayout.setVisibility(rOOLDNEWContentLayoutAndroidVIEWVISIBLEAndroidVIEWGONE);
            emptyLayout.setVisibility(viewStateCompleteFlagGetValueViewStateCompleteFlagContentLayoutAndroidVIEWVISIBLEAndroidVIEWGONE);
        }
        if ((dirtyFlagsLocal & 29) != 0) {
            emptyStateBinding.setVisible(rOOLD);
        }
        // Runs the included binding's pending work in this same pass, after the setVisible call
        // above.
        executeBindingsOn(emptyStateBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks in executeBindings(), 29 and 25, contain bit 16, so this single bit
                // forces a full pass; the included binding is invalidated as well.
                dirtyFlags = 16;
        }
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true if either this binding or the included one still has changes that have
            // not been applied.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if(emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included binding's LiveData observers use the same
        // lifecycle.
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewState((LiveData) object, fieldId);
        case 1 :
            return onChangeEmptyState((LayoutListelePremiumOlBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(LiveData viewState, int fieldId) {
        // Field id 0 stands for a change to the whole observed object; it returns true so the base
        // class schedules a rebind, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(LayoutListelePremiumOlBinding emptyState, int fieldId) {
        // A whole-object change in the included binding sets bit 2. No mask in executeBindings()
        // tests that bit, so the pass only reaches executeBindingsOn at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewState(@Nullable MutualFollowersViewModel viewState) {
        // Bit 8 reruns both the layout part and the empty-state part of executeBindings().
        this.mViewState = viewState;
        synchronized(this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public void setShowEmpty(boolean showEmpty) {
        // Bit 4 reaches only the setVisible value for the included binding, not the two layouts.
        this.mShowEmpty = showEmpty;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
