/*
 * Binds the subscription screen's layout. The constructor sorts the views found by mapBindings
 * into fields and then queues a first full pass. Each setter stores a Boolean, sets a dirty bit
 * under the lock and requests a rebind. executeBindings later takes and clears the bits and
 * changes only the visibilities whose inputs changed. The binding observes no fields, so changes
 * reach it only through the two setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dradadex.unfollow.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Subscription screen binding. showContent shows the content; the prices show once loading is
 * false, and until then (loading null or true) the progress bar shows in their place.
 */
public class ActivitySubscriptionBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; the slots must match
     * the casts in the constructor.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * These three views are held only so executeBindings can switch their visibility, which is why
     * they stay private.
     */
    private final LinearLayout contentLayout;
    private final LinearLayout pricesLayout;
    private final ProgressBar pricesProgress;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout sliderDots;
    @NonNull
    public final TabLayout subscriptionTypeTabLayout;
    @NonNull
    public final TextView priceWeekly;
    @NonNull
    public final TextView priceMonthly;
    @NonNull
    public final TextView priceYearly;
    @NonNull
    public final Button subscribeButton;
    @NonNull
    public final TextView restorePurchase;
    /**
     * Assigning this field directly sets no dirty bit, so the new value shows only on a later pass
     * that has bit 1 or 4 set; setShowContent avoids that.
     */
    @Nullable
    public Boolean showContent;
    @Nullable
    public Boolean loading;
    /**
     * Dirty bits: 1 showContent, 2 loading, 4 a full rebind.
     */
    private long dirtyFlags = -1L;

    static {
        // Slots 0 to 3 are the root, the content, the prices and the progress bar (tags); these
        // ids fill slots 4 to 13.
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.closeButton, 5);
        viewIds.put(R.id.viewPager, 6);
        viewIds.put(R.id.sliderDots, 7);
        viewIds.put(R.id.subscriptionTypeTabLayout, 8);
        viewIds.put(R.id.priceWeekly, 9);
        viewIds.put(R.id.priceMonthly, 10);
        viewIds.put(R.id.priceYearly, 11);
        viewIds.put(R.id.subscribeButton, 12);
        viewIds.put(R.id.restorePurchase, 13);
    }

    public ActivitySubscriptionBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 14 is the slot count: slots 0 to 3 for the tagged views plus 10 for the ids in viewIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, viewIds));
    }

    private ActivitySubscriptionBinding(DataBindingComponent component, View view, Object[] objects) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle.
        super(component, view, 0);
        ((LinearLayout) objects[0]).setTag(null);
        contentLayout = (LinearLayout) objects[1];
        contentLayout.setTag(null);
        pricesLayout = (LinearLayout) objects[2];
        pricesLayout.setTag(null);
        pricesProgress = (ProgressBar) objects[3];
        pricesProgress.setTag(null);
        toolbar = (Toolbar) objects[4];
        closeButton = (Button) objects[5];
        viewPager = (ViewPager) objects[6];
        sliderDots = (LinearLayout) objects[7];
        subscriptionTypeTabLayout = (TabLayout) objects[8];
        priceWeekly = (TextView) objects[9];
        priceMonthly = (TextView) objects[10];
        priceYearly = (TextView) objects[11];
        subscribeButton = (Button) objects[12];
        restorePurchase = (TextView) objects[13];
        setRootTag(view);
        // Replaces the initial all-ones flags with the single full-rebind bit, so the first pass
        // sets every visibility.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // The bits are taken and cleared together under the lock, so a setter that runs during
            // the pass sets new bits and gets another pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // Mask 5 is bit 1 or the full rebind. safeUnbox turns null into false, so a null
        // showContent hides the content.
        if ((dirtyFlagsLocal & 5) != 0) {
            contentLayout.setVisibility(ViewDataBinding.safeUnbox(showContent) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlagsLocal & 6) != 0) {
            // Only an explicit FALSE counts as loaded. For example, null gives prices GONE and
            // progress VISIBLE, while false gives prices VISIBLE and progress GONE.
            boolean loaded = Boolean.FALSE.equals(loading);
            pricesLayout.setVisibility(loaded ? View.VISIBLE : View.GONE);
            pricesProgress.setVisibility(loaded ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 4 alone passes both masks in executeBindings.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setShowContent(@Nullable Boolean showContent) {
        this.showContent = showContent;
        synchronized (this) {
            // OR keeps any bits already pending, such as a queued full rebind.
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        requestRebind();
    }
}
