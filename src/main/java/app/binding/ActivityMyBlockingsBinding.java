/*
 * Abstract base binding for the blocked-users screen: it holds the toolbar, the list view, an
 * included list-item binding and an optional empty-view binding. It also carries the viewModel and
 * loading variables, which subclasses set through the two abstract setters.
 * ActivityMyBlockingsBindingImpl supplies those setters, each marking a dirty bit and requesting a
 * rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import viewbinding.LayoutEmptyViewBinding;
import app.viewmodel.BlockedUsersViewModel;
import com.pribevan.base.widgets.RecyclerViewEmptySupport;

public abstract class ActivityMyBlockingsBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;
    @Nullable
    public final LayoutEmptyViewBinding emptyView;
    @NonNull
    public final LayoutListelePremiumOlBinding listItemBinding;
    @NonNull
    public final RecyclerViewEmptySupport recylerView;
    @NonNull
    public final Toolbar toolbar;
    // variables
    public BlockedUsersViewModel viewModel;
    public boolean loading;

    /**
     * Parameters are stored under different names: emptyState becomes emptyView, listItem becomes
     * listItemBinding and recyclerView becomes recylerView.
     */
    public ActivityMyBlockingsBinding(@Nullable Object component,
                              @NonNull View view ,
                              int localFieldCount,
                              @Nullable LayoutEmptyViewBinding emptyState,
                              @NonNull LayoutListelePremiumOlBinding listItem,
                              @NonNull RecyclerViewEmptySupport recyclerView,
                              @NonNull Toolbar toolbar) {
        super(component, view, localFieldCount);
        this.emptyView = emptyState;
        this.listItemBinding = listItem;
        this.recylerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable BlockedUsersViewModel viewModel);

    /**
     * In ActivityMyBlockingsBindingImpl, loading only decides the value passed to the included
     * binding's setVisible, and only while completeFlag is false.
     */
    public abstract void setLoading(boolean loading);
}
