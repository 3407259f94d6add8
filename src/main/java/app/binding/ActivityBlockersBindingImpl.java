package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import viewbinding.LayoutEmptyViewBinding;
import app.viewmodel.BaseViewModel;
import app.viewmodel.FollowersViewModel;
import com.pribevan.base.widgets.RecyclerViewEmptySupport;
import com.dradadex.unfollow.R;

/**
 * Seven binding slots: 0 root, 1 and 2 the tagged LinearLayouts, 3 emptyView, 4 the included
 * layout, 5 toolbar, 6 RecyclerView. Slot 4 comes from including layout_listele_premium_ol under
 * the root.
 */
public class ActivityBlockersBindingImpl extends ActivityBlockersBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray VIEW_IDS;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(
            0,
            new String[]{"layout_listele_premium_ol"},
            new int[]{4},
            new int[]{R.layout.layout_listele_premium_ol});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.emptyView, 3);
        VIEW_IDS.put(R.id.toolbar, 5);
        VIEW_IDS.put(R.id.recylerView, 6);
    }

    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    /**
     * Dirty bits: 0x1 completeFlag changed, 0x2 included binding changed, 0x4 showEmpty, 0x8 viewState,
     * 0x10 full invalidate. Bits 0x20 to 0x400 only record which branch ran. 0x1d is every input
     * but 0x2; 0x19 also leaves out showEmpty.
     */
    public long dirtyFlags = -1L;


    public ActivityBlockersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, VIEW_IDS));
    }
    private ActivityBlockersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the completeFlag LiveData and slot 1 the included binding.
        // includedBinding stays null when there is no emptyView.
        super(bindingComponent, root, 2
                , bindings[3] != null ? LayoutEmptyViewBinding.bind((View) bindings[3]) : null
                , (LayoutListelePremiumOlBinding) bindings[4]
                , (RecyclerViewEmptySupport) bindings[6]
                , (Toolbar) bindings[5]
        );
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings has already read.
        linearLayout.setTag(null);
        this.firstLayout = (LinearLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        ViewDataBinding included = this.emptyStateBinding;
        // Routes the included binding's rebind requests through this binding.
        if (included != null) {
            setContainedBinding(included);
        }
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial all-ones flags with 0x10, which every check below includes, so the
        // first pass binds everything.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock; a setter running during this pass sets fresh bits and
        // gets another pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean showEmpty = this.mShowEmpty;
        final BaseViewModel viewState = this.mViewState;
        boolean showPremium = false;
        boolean notReady;
        int secondLayoutVisibility;
        int firstLayoutVisibility;


        if ((dirtyFlags & 0x1dL) != 0L) {

            LiveData completeFlag;
            if (viewState != null) {
                // read viewState.completeFlag
                completeFlag = viewState.completeFlag;
            } else {
                completeFlag = null;
            }
            // Moves the observer to the current completeFlag; a null viewState unregisters slot 0. A
            // null viewState or null value unboxes to false, meaning not ready.
            updateLiveDataRegistration(0, completeFlag);


            // read ViewDataBinding.safeUnbox(viewState.completeFlag.getValue())
            boolean ready = ViewDataBinding.safeUnbox(completeFlag != null ? (Boolean) completeFlag.getValue() : null);
            if ((dirtyFlags & 0x19L) != 0L) {
                if(ready) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


            // read !ViewDataBinding.safeUnbox(viewState.completeFlag.getValue())
            notReady = !ready;
            if ((dirtyFlags & 0x1dL) != 0L) {
                if(notReady) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // When ready, secondLayout shows and firstLayout hides; when not ready, the reverse.
            if ((dirtyFlags & 0x19L) != 0L) {
                // read ViewDataBinding.safeUnbox(viewState.completeFlag.getValue()) ? View.GONE : View.VISIBLE
                firstLayoutVisibility = ready ? View.GONE : View.VISIBLE;
                // read ViewDataBinding.safeUnbox(viewState.completeFlag.getValue()) ? View.VISIBLE : View.GONE
                secondLayoutVisibility = ready ? View.VISIBLE : View.GONE;
            } else {
                secondLayoutVisibility = 0;
                firstLayoutVisibility = 0;
            }
        } else {
            secondLayoutVisibility = 0;
            notReady = false;
            firstLayoutVisibility = 0;
        }
        // read !showEmpty
        boolean notShowEmpty = (dirtyFlags & 0x100L) != 0L ? !showEmpty : false;
        // 0x100 is set only when not ready, so the included layout shows only when not ready and
        // showEmpty is false. Example: completeFlag null and showEmpty false give firstLayout visible,
        // secondLayout gone, included layout visible.
        long viewStateDirty = dirtyFlags & 0x1dL;
        // the included layout is shown only while not ready and not showing the empty state
        if (viewStateDirty != 0L && notReady) {
            showPremium = notShowEmpty;
        }
        // A showEmpty-only change (0x4) leaves both layouts alone and updates only the included
        // layout.
        if ((dirtyFlags & 0x19L) != 0L) {
            this.firstLayout.setVisibility(firstLayoutVisibility);
            this.secondLayout.setVisibility(secondLayoutVisibility);
        }
        if (viewStateDirty != 0L) {
            this.emptyStateBinding.setVisible(showPremium);
        }
        // Runs the included binding's own pending work on every pass, even when nothing here was
        // dirty.
        emptyStateBinding.executePendingBindings();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since the single 0x10 bit stands for every input. The
            // included binding is invalidated too.
            dirtyFlags = 0x10L;
        }
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        switch (index) {
            case 0 : {
                LiveData viewState = (LiveData) localFieldObj;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                LayoutListelePremiumOlBinding binding = (LayoutListelePremiumOlBinding) localFieldObj;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on so the included binding's LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setShowEmpty(boolean showEmpty) {
        // Stores the value before marking it dirty, so the next pass reads the new value.
        this.mShowEmpty = showEmpty;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewState(FollowersViewModel viewState) {
        // Setting 0x8 also makes the next pass re-read completeFlag and re-register its observer.
        this.mViewState = viewState;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
