/*
 * Declares the stalkers screen's binding. It holds final references to the empty-state wrapper,
 * the included premium layout, the RecyclerViewEmptySupport list and the toolbar, set once by the
 * constructor. It also holds two bindable variables that ActivityStalkersBindingImpl's setters
 * write before requesting a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import viewbinding.LayoutEmptyViewBinding;
import app.viewmodel.RecentUsersViewModel;
import com.pribevan.base.widgets.RecyclerViewEmptySupport;

public abstract class ActivityStalkersBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final LayoutEmptyViewBinding emptyState;
    @NonNull
    public final LayoutListelePremiumOlBinding premiumList;
    @NonNull
    public final RecyclerViewEmptySupport recyclerView;
    /**
     * Written by setLoading. executeBindings reads it to show the included layout only while
     * loading is false.
     */
    @Bindable
    public boolean mIsLoading;
    /**
     * Null until setViewModel runs, and executeBindings treats null as a missing completeFlag.
     */
    @Bindable
    public RecentUsersViewModel mViewModel;
    @NonNull
    public final Toolbar toolbar;

    public ActivityStalkersBinding(
              Object _bindingComponent,
              View _root,
              int _localFieldCount,
              LayoutEmptyViewBinding emptyState,
              LayoutListelePremiumOlBinding premiumList,
              RecyclerViewEmptySupport recyclerView,
              Toolbar toolbar) {
        super( _bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.premiumList = premiumList;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setLoading(boolean loading);
    public abstract void setViewModel(@Nullable RecentUsersViewModel viewModel);
}
