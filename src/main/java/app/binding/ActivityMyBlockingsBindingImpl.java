/*
 * Binds the blocked-users screen's content area, empty area and included layout_listele_premium_ol
 * binding to a BlockedUsersViewModel's completeFlag LiveData and a loading flag. Setters and
 * change callbacks OR bits into dirtyFlags and request a rebind. executeBindings() swaps the bits
 * out under the lock and recomputes only the visibility those bits affect. It then passes the
 * result to listItemBinding.setVisible and runs that binding's own pending work. invalidateAll(),
 * hasPendingBindings() and setLifecycleOwner() also pass through to listItemBinding, so both
 * bindings stay in step.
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
import app.viewmodel.BlockedUsersViewModel;
import com.pribevan.base.widgets.RecyclerViewEmptySupport;
import com.dradadex.unfollow.R;

public class ActivityMyBlockingsBindingImpl extends ActivityMyBlockingsBinding  {

    /**
     * Of the seven slots, only the root (slot 0) declares an include, and it places
     * layout_listele_premium_ol in slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIds;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    /**
     * Dirty bits: 1 is the completeFlag LiveData, 2 the included binding, 4 loading, 8 viewModel
     * and 16 a full rebind. The field starts all set, and the constructor's invalidateAll() call
     * narrows it to 16.
     */
    public long dirtyFlags = -1L;

    static {
        includes.setIncludes(0,
                    new String[] {"layout_listele_premium_ol"},
                    new int[] {4},
                    new int[] {R.layout.layout_listele_premium_ol});
        // Slots 3, 5 and 6 are looked up by view id rather than by binding tag.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.emptyView, 3);
        viewIds.put(R.id.toolbar, 5);
        viewIds.put(R.id.recylerView, 6);
    }

    public ActivityMyBlockingsBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills the 7-element array once, and the private constructor below casts each
        // slot to its field.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includes, viewIds));
    }

    private ActivityMyBlockingsBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Slot 3 is wrapped only when present, so emptyView may be null.
        super(component, view, 2, objects[3] != null ? LayoutEmptyViewBinding.bind((View) objects[3]) : null, (LayoutListelePremiumOlBinding) objects[4], (RecyclerViewEmptySupport) objects[6], (Toolbar) objects[5]);
        ((LinearLayout) objects[0]).setTag(null);
        // Slots 1 and 2 are the two layouts whose visibility executeBindings() sets. Their binding
        // tags are cleared once they are held, as the root's is above.
        contentLayout = (LinearLayout) objects[1];
        contentLayout.setTag(null);
        emptyLayout = (LinearLayout) objects[2];
        emptyLayout.setTag(null);
        // link the included layout's binding to this one
        ViewDataBinding included = this.listItemBinding;
        if (included != null) {
            setContainedBinding(included);
        }
        view.setTag(R.id.dataBinding, this);
        // This runs last, so the first pass recomputes everything set up above.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Copying and zeroing under the lock means setters firing during the pass set fresh bits
        // for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean loadingLocal = loading;
        BaseViewModel viewModelLocal = viewModel;
        boolean viewModelCompleteFlagGetValueViewModelCompleteFlag =
            false;
        boolean rOOLD =
            false;
        boolean rNegOOLDNEW =
            false;
        int viewModelCompleteFlagGetValueViewModelCompleteFlagContentLayoutAndroidVIEWVISIBLEAndroidVIEWGONE =
            0;
        int rOOLDNEWContentLayoutAndroidVIEWVISIBLEAndroidVIEWGONE =
            0;
        LiveData<Boolean> viewModelCompleteFlag = null;
        Boolean viewModelCompleteFlagGetValue =
            null;

        // Mask 29 (bits 1, 4, 8 and 16) lets a loading change reach the included binding's
        // visibility but leaves out bit 2.
        if ((dirtyFlagsLocal & 29) != 0) {
            if (viewModelLocal != null) {
                    viewModelCompleteFlag = viewModelLocal.completeFlag;
            }
            // Keeps local field 0 observing the completeFlag of whichever model is current, so its
            // changes come back as bit 1.
            updateLiveDataRegistration(0, viewModelCompleteFlag);

            if (viewModelCompleteFlag != null) {
                    viewModelCompleteFlagGetValue = viewModelCompleteFlag.getValue();
            }
            // Any null along the way, whether model, LiveData or value, unboxes to false.
            viewModelCompleteFlagGetValueViewModelCompleteFlag = ViewDataBinding.safeUnbox(viewModelCompleteFlagGetValue);
            // Mask 25 has no bit 4, so loading alone never changes the two layouts.
            if ((dirtyFlagsLocal & 25) != 0) {
                if(viewModelCompleteFlagGetValueViewModelCompleteFlag) {
                        dirtyFlagsLocal |= 64;
                        dirtyFlagsLocal |= 1024;
                }
                else {
                        dirtyFlagsLocal |= 32;
                        dirtyFlagsLocal |= 512;
                }
            }
            rOOLD = !viewModelCompleteFlagGetValueViewModelCompleteFlag;
            if ((dirtyFlagsLocal & 29) != 0) {
                if(rOOLD) {
                        // Only bit 256 is read later: it allows the loading read, and it is set
                        // when completeFlag is false.
                        dirtyFlagsLocal |= 256;
                }
                else {
                        dirtyFlagsLocal |= 128;
                }
            }
            if ((dirtyFlagsLocal & 25) != 0) {
                // completeFlag true shows emptyLayout and hides contentLayout; false does the
                // opposite.
                viewModelCompleteFlagGetValueViewModelCompleteFlagContentLayoutAndroidVIEWVISIBLEAndroidVIEWGONE = viewModelCompleteFlagGetValueViewModelCompleteFlag ? View.VISIBLE : View.GONE;
                rOOLDNEWContentLayoutAndroidVIEWVISIBLEAndroidVIEWGONE = rOOLD ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlagsLocal & 256) != 0) {
            rNegOOLDNEW = !loadingLocal;
        }
        if ((dirtyFlagsLocal & 29) != 0) {
            // Example: completeFlag false with loading false yields true, completeFlag false with
            // loading true yields false, and completeFlag true yields false regardless of loading.
            rOOLD = rOOLD ? rNegOOLDNEW : false;
        }
        if ((dirtyFlagsLocal & 25) != 0) {
            contentLayout.setVisibility(rOOLDNEWContentLayoutAndroidVIEWVISIBLEAndroidVIEWGONE);
            emptyLayout.setVisibility(viewModelCompleteFlagGetValueViewModelCompleteFlagContentLayoutAndroidVIEWVISIBLEAndroidVIEWGONE);
        }
        if ((dirtyFlagsLocal & 29) != 0) {
            listItemBinding.setVisible(rOOLD);
        }
        // Runs the included binding's pending work in this same pass, after the setVisible call
        // above.
        executeBindingsOn(listItemBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Both masks in executeBindings(), 29 and 25, contain bit 16, so this one bit
                    // forces a full pass; the included binding is invalidated too.
                    dirtyFlags = 16;
        }
        listItemBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's own pending changes also count as pending here.
        if(listItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe its LiveData with the same
        // lifecycle.
        listItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelCompleteFlag((LiveData) object, fieldId);
        case 1 :
            return onChangeItemEmptyStateBinding((LayoutListelePremiumOlBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCompleteFlag(LiveData viewModelCompleteFlag, int fieldId) {
        // Field id 0 is a whole-object change: it sets bit 1 and returns true so the base class
        // schedules a rebind, while other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEmptyStateBinding(LayoutListelePremiumOlBinding itemEmptyState, int fieldId) {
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
    public void setViewModel(@Nullable BlockedUsersViewModel viewModel) {
        // Bit 8 reruns both the layout part and the included-binding part of executeBindings().
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean loading) {
        // Bit 4 reruns only the setVisible value for listItemBinding, not the two layout
        // visibilities.
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}
