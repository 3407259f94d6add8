/*
 * Concrete binding for the login layout, which has no variables and no observed fields. Its work
 * is limited to finding views once and keeping the dirty flag that ViewDataBinding's rebind cycle
 * checks. The constructor maps five slots, hands four of them to the base class and clears the
 * root's binding tag, while executeBindings() only zeroes dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dradadex.unfollow.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Maps the four child view ids to slots 1 to 4; slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.bottomContainer, 1);
        viewIds.put(R.id.viewPager, 2);
        viewIds.put(R.id.sliderDots, 3);
        viewIds.put(R.id.webView, 4);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view,
                0
                    , (RelativeLayout) objects[1]
                    , (LinearLayout) objects[3]
                    , (ViewPager) objects[2]
                    , (WebView) objects[4]
                );
        ((RelativeLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 1, so hasPendingBindings() reports true until the first executeBindings()
        // clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }


}
