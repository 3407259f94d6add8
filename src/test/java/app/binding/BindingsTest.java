package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.unfollow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    private <T extends ViewDataBinding> T inflate(int layoutId) {
        return DataBindingUtil.inflate(inflater, layoutId, null, false);
    }

    @Test
    public void everyLayoutInflatesIntoItsBinding() {
        LoginBinding splash = inflate(R.layout.activity_splash);
        assertNotNull(splash.loginButton);
        assertNotNull(splash.logoImage);
        SliderWebBindingBase login = inflate(R.layout.activity_login);
        assertNotNull(login.viewPager);
        assertNotNull(login.sliderDots);
        assertNotNull(login.webView);
        ProfileBinding2 settings = inflate(R.layout.activity_settings);
        assertNotNull(settings.actionAcceptKullanimSartlari);
        assertNotNull(settings.versionTv);
        ActivitySubscriptionBinding subscription = inflate(R.layout.activity_subscription);
        assertNotNull(subscription.subscriptionTypeTabLayout);
        assertNotNull(subscription.restorePurchase);
        EmptyStateBindingBase premium = inflate(R.layout.layout_listele_premium_ol);
        assertNotNull(premium.premiumButton);
    }

    @Test
    public void premiumPromptShowsOnlyWhenSetVisible() {
        EmptyStateBindingBase premium = inflate(R.layout.layout_listele_premium_ol);
        premium.executePendingBindings();
        assertEquals(View.GONE, premium.emptyView.getVisibility());
        premium.setVisible(true);
        assertTrue(premium.hasPendingBindings());
        premium.executePendingBindings();
        assertEquals(View.VISIBLE, premium.emptyView.getVisibility());
    }

    @Test
    public void subscriptionPricesReplaceTheProgressOnceLoaded() {
        ActivitySubscriptionBinding binding = inflate(R.layout.activity_subscription);
        View content = (View) binding.subscriptionTypeTabLayout.getParent();
        View prices = (View) binding.priceWeekly.getParent();
        binding.executePendingBindings();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.GONE, prices.getVisibility());
        binding.setShowContent(true);
        binding.setLoading(Boolean.FALSE);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.VISIBLE, prices.getVisibility());
    }
}
