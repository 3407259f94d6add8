/*
 * Declares the statistics screen's binding. It holds final references, assigned once in the
 * constructor, to five action rows, the bottom navigation, an included premium layout named
 * emptyState, the toolbar and three total text views. mIsLoading and mViewModel are bindable
 * variables that ActivityStatisticsBindingImpl writes before rebinding, and the two abstract
 * setters are how callers change them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.StatisticsViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityStatisticsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final RelativeLayout actionEnCokBegenenler;
    @NonNull
    public final RelativeLayout actionEnCokYorumYazanlar;
    @NonNull
    public final RelativeLayout actionEnYakinArkadaslarim;
    @NonNull
    public final RelativeLayout actionHicBegenmeyenler;
    @NonNull
    public final RelativeLayout actionHicYorumYapmayanlar;

    @NonNull
    public final BottomNavigationView bottomNavigation;


    /**
     * Holds the included LayoutListelePremiumOlBinding from slot 3, whose visibility
     * executeBindings sets through setVisible.
     */
    @NonNull
    public final LayoutListelePremiumOlBinding emptyState;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView totalCommentTv;
    @NonNull
    public final TextView totalLikeTv;
    @NonNull
    public final TextView totalPostTv;
    /**
     * Only matters while completeFlag is false: then the included layout is shown exactly when
     * this is false.
     */
    @Bindable
    public boolean mIsLoading;
    /**
     * When null, executeBindings treats completeFlag as false.
     */
    @Bindable
    public StatisticsViewModel mViewModel;

    /**
     * ActivityStatisticsBindingImpl passes slots in this parameter order. bottomCont is accepted but has no
     * field.
     */
    public ActivityStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RelativeLayout actionEnCokBegenenler, RelativeLayout actionEnCokYorumYazanlar,
                              RelativeLayout actionEnYakinArkadaslarim, RelativeLayout actionHicBegenmeyenler,
                              RelativeLayout actionHicYorumYapmayanlar, LinearLayout bottomCont, BottomNavigationView bottomNavigation,
                              LayoutListelePremiumOlBinding emptyState, Toolbar toolbar, TextView totalCommentTv, TextView totalLikeTv, TextView totalPostTv) {
        // Only the arguments that have fields are stored. Five parameters share the RelativeLayout
        // type and three share TextView, so a swapped order in ActivityStatisticsBindingImpl's
        // call would still compile and assign the wrong views.
        super( _bindingComponent, _root, _localFieldCount);
        this.actionEnCokBegenenler = actionEnCokBegenenler;
        this.actionEnCokYorumYazanlar = actionEnCokYorumYazanlar;
        this.actionEnYakinArkadaslarim = actionEnYakinArkadaslarim;
        this.actionHicBegenmeyenler = actionHicBegenmeyenler;
        this.actionHicYorumYapmayanlar = actionHicYorumYapmayanlar;
        this.bottomNavigation = bottomNavigation;
        this.emptyState = emptyState;
        this.toolbar = toolbar;
        this.totalCommentTv = totalCommentTv;
        this.totalLikeTv = totalLikeTv;
        this.totalPostTv = totalPostTv;
    }
    public abstract void setLoading(boolean loading);
    public abstract void setViewModel(@Nullable StatisticsViewModel viewModel);
}
