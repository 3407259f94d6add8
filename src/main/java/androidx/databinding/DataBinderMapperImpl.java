package androidx.databinding;

import android.view.View;

import app.binding.ActivitySubscriptionBinding;
import app.binding.EmptyStateBindingImpl;
import app.binding.LoginBindingImpl;
import app.binding.ProfileBindingImpl;
import app.binding.SliderWebBinding;

import com.dradadex.unfollow.R;

/**
 * The table the data-binding build generates: which binding class binds each layout. A layout's
 * root must carry the tag layout/NAME_0 of its own name.
 */
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_splash:
                checkTag(view, "activity_splash");
                return new LoginBindingImpl(component, view);
            case R.layout.activity_login:
                checkTag(view, "activity_login");
                return new SliderWebBinding(component, view);
            case R.layout.activity_settings:
                checkTag(view, "activity_settings");
                return new ProfileBindingImpl(component, view);
            case R.layout.activity_subscription:
                checkTag(view, "activity_subscription");
                return new ActivitySubscriptionBinding(component, view);
            case R.layout.layout_listele_premium_ol:
                checkTag(view, "layout_listele_premium_ol");
                return new EmptyStateBindingImpl(component, view);
            default:
                return null;
        }
    }

    private static void checkTag(View view, String layoutName) {
        Object tag = view.getTag();
        if (!("layout/" + layoutName + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
        }
    }
}
