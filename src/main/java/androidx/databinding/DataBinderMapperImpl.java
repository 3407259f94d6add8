/*
 * Creates the data-binding object for an inflated view from its layout resource id. getDataBinder
 * switches on the id, uses checkTag to confirm that the view's tag names that same layout, and
 * only then builds the matching binding class from the component and the view. An id not listed
 * returns null. A listed id whose view has a different or missing tag throws
 * IllegalArgumentException before any binding is built. The class keeps no state, so calls can
 * come in any order.
 */
package androidx.databinding;

import android.view.View;

import app.binding.ActivitySubscriptionBinding;
import app.binding.LayoutListelePremiumOlBindingImpl;
import app.binding.ActivityStalkersBindingImpl;
import app.binding.ActivityStatisticsListBindingImpl;
import app.binding.ActivitySplashBindingImpl;
import app.binding.ActivityStatisticsBindingImpl;
import app.binding.ActivityNewFollowersBindingImpl;
import app.binding.ActivityMyBlockingsBindingImpl;
import app.binding.ActivityBlockersBindingImpl;
import app.binding.ActivityGeriTakipEtmediklerimBindingImpl;
import app.binding.ActivityUnfollowersBindingImpl;
import app.binding.ActivityGeriTakipEtmeyenlerBindingImpl;
import app.binding.ActivityMainBindingImpl;
import app.binding.ActivitySettingsBindingImpl;
import app.binding.ActivityLoginBindingImpl;

import com.dradadex.unfollow.R;

/**
 * The table the data-binding build generates: which binding class binds each layout. A layout's
 * root must carry the tag layout/NAME_0 of its own name.
 */
public class DataBinderMapperImpl {

    /**
     * The tag check comes before construction. The binding constructors shown for
     * activity_blockers and activity_geri_takip_etmediklerim set the root view's tag to null. A
     * second call with the same view for either layout therefore finds a null tag and throws.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_splash:
                checkTag(view, "activity_splash");
                return new ActivitySplashBindingImpl(component, view);
            case R.layout.activity_login:
                checkTag(view, "activity_login");
                return new ActivityLoginBindingImpl(component, view);
            case R.layout.activity_main:
                checkTag(view, "activity_main");
                return new ActivityMainBindingImpl(component, view);
            case R.layout.activity_settings:
                checkTag(view, "activity_settings");
                return new ActivitySettingsBindingImpl(component, view);
            case R.layout.activity_statistics:
                checkTag(view, "activity_statistics");
                return new ActivityStatisticsBindingImpl(component, view);
            case R.layout.activity_statistics_list:
                checkTag(view, "activity_statistics_list");
                return new ActivityStatisticsListBindingImpl(component, view);
            case R.layout.activity_stalkers:
                checkTag(view, "activity_stalkers");
                return new ActivityStalkersBindingImpl(component, view);
            case R.layout.activity_new_followers:
                checkTag(view, "activity_new_followers");
                return new ActivityNewFollowersBindingImpl(component, view);
            case R.layout.activity_my_blockings:
                checkTag(view, "activity_my_blockings");
                return new ActivityMyBlockingsBindingImpl(component, view);
            case R.layout.activity_geri_takip_etmeyenler:
                checkTag(view, "activity_geri_takip_etmeyenler");
                return new ActivityGeriTakipEtmeyenlerBindingImpl(component, view);
            case R.layout.activity_unfollowers:
                checkTag(view, "activity_unfollowers");
                return new ActivityUnfollowersBindingImpl(component, view);
            case R.layout.activity_blockers:
                checkTag(view, "activity_blockers");
                return new ActivityBlockersBindingImpl(component, view);
            case R.layout.activity_geri_takip_etmediklerim:
                checkTag(view, "activity_geri_takip_etmediklerim");
                return new ActivityGeriTakipEtmediklerimBindingImpl(component, view);
            case R.layout.activity_subscription:
                checkTag(view, "activity_subscription");
                return new ActivitySubscriptionBinding(component, view);
            case R.layout.layout_listele_premium_ol:
                checkTag(view, "layout_listele_premium_ol");
                return new LayoutListelePremiumOlBindingImpl(component, view);
            // Unknown ids fall through to null rather than an exception, so every caller must
            // handle a null binding.
            default:
                return null;
        }
    }

    /**
     * Example: for "activity_main" the expected tag is "layout/activity_main_0". equals is called
     * on the built string, so a null tag compares false and raises the IllegalArgumentException
     * with "Received: null" instead of a NullPointerException.
     */
    private static void checkTag(View view, String layoutName) {
        Object tag = view.getTag();
        if (!("layout/" + layoutName + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
        }
    }
}
