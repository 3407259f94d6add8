/*
 * Binds the settings screen. mapBindings splits the root into 13 slots and the views that have ids
 * are handed to ActivitySettingsBinding. Nothing is bound afterwards, because the layout declares
 * no observed fields and no view takes a bound value. invalidateAll and executeBindings only set
 * and clear the single full-rebind bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.unfollow.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, and these twelve ids fill slots 1 to 12, which are all
        // the remaining slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.bottomCont, 2);
        sViewsWithIds.put(R.id.bottom_navigation, 3);
        sViewsWithIds.put(R.id.profileImageView, 4);
        sViewsWithIds.put(R.id.fullNameTv, 5);
        sViewsWithIds.put(R.id.userNameTv, 6);
        sViewsWithIds.put(R.id.logoutBtn, 7);
        sViewsWithIds.put(R.id.actionPremiumOl, 8);
        sViewsWithIds.put(R.id.actionContactUs, 9);
        sViewsWithIds.put(R.id.actionAcceptGizlilikSozlesmesi, 10);
        sViewsWithIds.put(R.id.actionAcceptKullanimSartlari, 11);
        sViewsWithIds.put(R.id.versionTv, 12);
    }

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Arguments follow the parent constructor's parameter order, not
        // slot order: slot 10 (actionAcceptGizlilikSozlesmesi) comes first and slot 1 (toolbar)
        // tenth, and slot 7 (logoutBtn) is cast to ImageView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it makes hasPendingBindings true until the
                // next executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observables are registered, so no local field id exists and every call
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, since no view depends on a variable.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
