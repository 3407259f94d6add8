/*
 * Inflates the app's data-binding layouts under Robolectric and checks two things: the bound views
 * exist, and the visibility expressions follow the variables set on the bindings. One real
 * AppCompatActivity per test instance supplies the inflater and acts as lifecycle owner. This lets
 * LiveData from a view model reach the views once the main looper is idled.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ExploreUsersViewModel;

import com.dradadex.unfollow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * setup drives the activity through create, start and resume, so it is an active lifecycle
     * owner whose LiveData observers receive values.
     */
    private final AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final LayoutInflater inflater = owner.getLayoutInflater();

    /**
     * Inflates without a parent and without attaching. The binding type comes from the caller's
     * type argument, so a wrong one fails as a ClassCastException at the call.
     */
    private <T extends ViewDataBinding> T inflate(int layoutId) {
        return DataBindingUtil.inflate(inflater, layoutId, null, false);
    }

    @Test
    public void everyLayoutInflatesIntoItsBinding() {
        // Each assertion names one view per layout, and a null means the binding holds no view for
        // that id or include.
        assertNotNull(this.<ActivitySplashBinding>inflate(R.layout.activity_splash).loginButton);
        assertNotNull(this.<ActivityLoginBinding>inflate(R.layout.activity_login).webView);
        // Some bindings are made through their class's own static inflate instead of
        // DataBindingUtil.
        assertNotNull(ActivityMainBindingImpl.inflate(inflater).geriTakipEtmediklerimButton);
        assertNotNull(this.<ActivitySettingsBinding>inflate(R.layout.activity_settings).versionTv);
        assertNotNull(this.<ActivityStatisticsBinding>inflate(R.layout.activity_statistics).emptyState.premiumButton);
        assertNotNull(ActivityStatisticsListBinding.inflate(inflater).emptyView);
        assertNotNull(this.<ActivityStalkersBinding>inflate(R.layout.activity_stalkers).premiumList.premiumButton);
        assertNotNull(this.<ActivityNewFollowersBinding>inflate(R.layout.activity_new_followers).listItemBinding);
        assertNotNull(this.<ActivityMyBlockingsBinding>inflate(R.layout.activity_my_blockings).emptyView);
        assertNotNull(this.<ActivityGeriTakipEtmeyenlerBinding>inflate(R.layout.activity_geri_takip_etmeyenler).emptyStateBinding);
        assertNotNull(ActivityUnfollowersBinding.inflate(inflater).recylerView);
        assertNotNull(this.<ActivityBlockersBinding>inflate(R.layout.activity_blockers).emptyView);
        assertNotNull(this.<ActivityGeriTakipEtmediklerimBinding>inflate(R.layout.activity_geri_takip_etmediklerim).toolbar);
        assertNotNull(this.<ActivitySubscriptionBinding>inflate(R.layout.activity_subscription).restorePurchase);
        assertNotNull(this.<LayoutListelePremiumOlBinding>inflate(R.layout.layout_listele_premium_ol).premiumButton);
    }

    @Test
    public void listScreenShowsLoadingPremiumAndListAsTheViewModelsFlagChanges() {
        ActivityUnfollowersBindingImpl binding = (ActivityUnfollowersBindingImpl) ActivityUnfollowersBinding.inflate(inflater);
        ExploreUsersViewModel viewModel = new ExploreUsersViewModel(owner.getApplication());
        // Without a lifecycle owner the binding does not observe completeFlag, and the later flag
        // changes would never reach the views.
        binding.setLifecycleOwner(owner);
        binding.setViewState(viewModel);
        // a free user
        binding.setShowEmpty(false);
        // The root of the included premium layout whose visibility the binding controls.
        View premium = binding.emptyStateBinding.getRoot();
        // Idling the main looper runs the rebinding that variable and LiveData changes only
        // schedule.
        shadowOf(Looper.getMainLooper()).idle();
        assertVisibility(View.VISIBLE, View.GONE, View.VISIBLE, binding.firstLayout, binding.secondLayout, premium);

        viewModel.completeFlag.setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        // With completeFlag true, firstLayout and the premium view are GONE and secondLayout is
        // VISIBLE.
        assertVisibility(View.GONE, View.VISIBLE, View.GONE, binding.firstLayout, binding.secondLayout, premium);

        viewModel.completeFlag.setValue(false);
        binding.setShowEmpty(true);
        shadowOf(Looper.getMainLooper()).idle();
        // With the flag false and showEmpty true, the premium view is GONE. Across the three
        // states, it shows only when both the flag and showEmpty are false.
        assertVisibility(View.VISIBLE, View.GONE, View.GONE, binding.firstLayout, binding.secondLayout, premium);
    }

    /**
     * The first three arguments are the expected visibilities of the last three views, in the same
     * order.
     */
    private static void assertVisibility(int list, int loading, int premium, View listView, View loadingView,
            View premiumView) {
        assertEquals(list, listView.getVisibility());
        assertEquals(loading, loadingView.getVisibility());
        assertEquals(premium, premiumView.getVisibility());
    }

    @Test
    public void subscriptionPricesReplaceTheProgressOnceLoaded() {
        ActivitySubscriptionBinding binding = inflate(R.layout.activity_subscription);
        View content = (View) binding.subscriptionTypeTabLayout.getParent();
        View prices = (View) binding.priceWeekly.getParent();
        // With both variables at their defaults, the content and the price row both start GONE.
        binding.executePendingBindings();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.GONE, prices.getVisibility());
        binding.setShowContent(true);
        binding.setLoading(Boolean.FALSE);
        // Setting variables only schedules a rebind, so the views change only after
        // executePendingBindings.
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.VISIBLE, prices.getVisibility());
    }
}
