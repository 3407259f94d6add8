/*
 * Abstract base binding for the new-followers screen, with the same view fields as the
 * blocked-users base: a toolbar, a list view, an included list-item binding and a nullable
 * empty-view binding. Its variables are a SuggestedUsersViewModel and a loading flag, both public
 * fields that a concrete subclass fills through the two abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import viewbinding.LayoutEmptyViewBinding;
import app.viewmodel.SuggestedUsersViewModel;
import com.pribevan.base.widgets.RecyclerViewEmptySupport;

public abstract class ActivityNewFollowersBinding extends ViewDataBinding {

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
    public SuggestedUsersViewModel viewModel;
    public boolean loading;

    /**
     * Each parameter is kept under another name: emptyState goes to emptyView, listItem to
     * listItemBinding, and recyclerView to recylerView.
     */
    public ActivityNewFollowersBinding(@Nullable Object component,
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
    public abstract void setViewModel(@Nullable SuggestedUsersViewModel viewModel);
    /**
     * Subclasses store the flag in the loading field and mark it dirty; setViewModel above does
     * the same for viewModel.
     */
    public abstract void setLoading(boolean loading);
}
