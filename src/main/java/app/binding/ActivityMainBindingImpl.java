/*
 * Binds the main screen's layout to a view model whose completeFlag LiveData, together with an
 * isLoaded Boolean, decides whether the footer container is shown. setViewModel, setIsLoaded and
 * changes in completeFlag OR bits into dirtyFlags and call requestRebind(). executeBindings()
 * takes and clears the bits under the lock, and because its mask covers all four, any of them
 * recomputes the footer. The footer shows when either completeFlag or isLoaded is true, and
 * profileContent is set visible on every pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.BaseViewModel;
import app.viewmodel.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dradadex.unfollow.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Twenty-one views are found by id and keyed to slots 3 to 23; slots 0 to 2 are the tagged
     * root and the two layouts.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    @NonNull
    public final LinearLayout profileContent;
    @NonNull
    public final LinearLayout footerContainer;
    /**
     * Dirty bits: 1 is the completeFlag LiveData, 2 isLoaded, 4 viewModel and 8 a full rebind. The
     * field starts all set, and the constructor's invalidateAll() call narrows it to 8.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.footer, 3);
        viewIds.put(R.id.bottom_navigation, 4);
        viewIds.put(R.id.logout, 5);
        viewIds.put(R.id.topContainer, 6);
        viewIds.put(R.id.lastPostImageView, 7);
        viewIds.put(R.id.followerCountTv, 8);
        viewIds.put(R.id.totalLikeTv, 9);
        viewIds.put(R.id.profileImageView, 10);
        viewIds.put(R.id.fullNameTv, 11);
        viewIds.put(R.id.userNameTv, 12);
        viewIds.put(R.id.photoCountTv, 13);
        viewIds.put(R.id.followingCountTv, 14);
        viewIds.put(R.id.totalCommentTv, 15);
        viewIds.put(R.id.reelsTrayRv, 16);
        viewIds.put(R.id.profilimeBakanlarBtn, 17);
        viewIds.put(R.id.unFollowersBtn, 18);
        viewIds.put(R.id.newFollowersBtn, 19);
        viewIds.put(R.id.blockersBtn, 20);
        viewIds.put(R.id.myBlockingsBtn, 21);
        viewIds.put(R.id.geriTakipEtmeyenlerBtn, 22);
        viewIds.put(R.id.geriTakipEtmediklerimBtn, 23);
    }

    /**
     * Inflates activity_main with no parent and without attaching, and DataBindingUtil returns the
     * binding created for that layout.
     */
    public static ActivityMainBindingImpl inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent component,
                              @NonNull View view) {
        // Twenty-four slots are filled from the view tree, and the constructor below casts them
        // into the typed fields passed to the base class.
        this(component, view, ViewDataBinding.mapBindings(component, view, 24, null, viewIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // One local field is declared: the completeFlag LiveData, which executeBindings()
        // registers as field 0.
        super(component, view, 1, (Button) objects[20], (BottomNavigationView) objects[4], (TextView) objects[8], (TextView) objects[14], (LinearLayout) objects[3], (TextView) objects[11], (Button) objects[23], (Button) objects[22], (ImageView) objects[7], (AppCompatImageView) objects[5], (Button) objects[21], (Button) objects[19], (TextView) objects[13], (CircleImageView) objects[10], (Button) objects[17], (RecyclerView) objects[16], (SwipeRefreshLayout) objects[0], (FrameLayout) objects[6], (TextView) objects[15], (TextView) objects[9], (Button) objects[18], (TextView) objects[12]);
        profileContent = (LinearLayout) objects[1];
        // Slots 0 to 2 are located by their binding tags, which are cleared once the views are
        // held; swipeRefresh, the root in slot 0, is cleared below.
        profileContent.setTag(null);
        footerContainer = (LinearLayout) objects[2];
        footerContainer.setTag(null);
        swipeRefresh.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 8 so that the first pass recomputes the footer.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        // The flags are copied and zeroed under the lock, so changes arriving during the pass set
        // new bits and schedule another pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        Boolean isLoadedLocal = isLoaded;
        BaseViewModel viewModelLocal = viewModel;

        boolean complete =
            false;
        Boolean viewModelCompleteFlagGetValue =
            null;
        boolean showFooter =
            false;
        int footerVisibility =
            0;
        // Mask 15 is bits 1, 2, 4 and 8, so every dirty reason enters this branch.
        if ((dirtyFlagsLocal & 15) != 0) {
            LiveData<Boolean> viewModelCompleteFlag = null;
            if (viewModelLocal != null) {
                viewModelCompleteFlag = viewModelLocal.completeFlag;
            }
            // Registers the current completeFlag as field 0, so its value changes call back into
            // onFieldChange and set bit 1.
            updateLiveDataRegistration(0, viewModelCompleteFlag);

            if (viewModelCompleteFlag != null) {
                viewModelCompleteFlagGetValue = viewModelCompleteFlag.getValue();
            }
            // A null view model, a null LiveData or a null value all unbox to false.
            complete = ViewDataBinding.safeUnbox(viewModelCompleteFlagGetValue);
            if ((dirtyFlagsLocal & 15) != 0) {
                if(complete) {
                        dirtyFlagsLocal |= 128;
                }
                else {
                        dirtyFlagsLocal |= 64;
                }
            }
        }
        // Bit 64 is set only when completeFlag is false, so isLoaded is read only then; a null
        // isLoaded unboxes to false.
        if ((dirtyFlagsLocal & 64) != 0) {
            showFooter = ViewDataBinding.safeUnbox(isLoadedLocal);
        }
        if ((dirtyFlagsLocal & 15) != 0) {
            if (complete) {
                // completeFlag true overrides isLoaded. Example: complete false with isLoaded null
                // gives GONE, complete false with isLoaded TRUE gives VISIBLE, and complete true
                // gives VISIBLE whatever isLoaded is.
                showFooter = true;
            }
            if ((dirtyFlagsLocal & 15) != 0) {
                if(showFooter) {
                        dirtyFlagsLocal |= 32;
                        dirtyFlagsLocal |= 512;
                }
                else {
                        dirtyFlagsLocal |= 16;
                        dirtyFlagsLocal |= 256;
                }
            }
            footerVisibility = showFooter ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlagsLocal & 15) != 0) {
            // profileContent is made visible on every pass, regardless of the inputs.
            profileContent.setVisibility(View.VISIBLE);
            footerContainer.setVisibility(footerVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 8 alone, which the 15 mask in executeBindings() already includes.
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings here, so only this binding's own flags count.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelCompleteFlag((LiveData) object, fieldId);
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

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        // Bit 4 makes the next pass re-read completeFlag from the new model and move the LiveData
        // registration to it.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public void setIsLoaded(@Nullable Boolean isLoaded) {
        // Bit 2 reruns the footer computation, though isLoaded only matters while completeFlag is
        // false.
        this.isLoaded = isLoaded;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
