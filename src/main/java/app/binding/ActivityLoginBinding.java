/*
 * Abstract base binding for the login layout: it holds the slider dots, view pager and web view,
 * and hands the root view and local field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;
    @NonNull
    public final LinearLayout sliderDots;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final WebView webView;

    /**
     * ActivityLoginBindingImpl calls this with a localFieldCount of 0 and with views taken from
     * its mapped slots 1 to 4.
     */
    public ActivityLoginBinding(@Nullable Object component,
                                @NonNull View view ,
                                int localFieldCount,
                                @NonNull RelativeLayout bottomContainer,
                                @NonNull LinearLayout sliderDots,
                                @NonNull ViewPager viewPager,
                                @NonNull WebView webView) {
        super(component, view, localFieldCount);
        this.sliderDots = sliderDots;
        this.viewPager = viewPager;
        this.webView = webView;
    }

}
