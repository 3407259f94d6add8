package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.layout.EmptyStateBinding;
import app.viewmodel.StatisticsViewModel;
import com.pribevan.base.widgets.RecyclerViewEmptySupport;

/**
 * List screen binding whose only variable is a StatisticsViewModel. Unlike FollowListBinding, it
 * has no loading variable and no included layout.
 */
public abstract class ListToolbarBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final EmptyStateBinding emptyState;
    @NonNull
    public final RecyclerViewEmptySupport recyclerView;
    /**
     * Assign this through setViewModel, so the binding is told to rebind.
     */
    @Bindable
    public StatisticsViewModel mViewModel;
    @NonNull
    public final Toolbar toolbar;

    /**
     * emptyState wraps the emptyView found by id. The other two are plain views.
     */
    public ListToolbarBinding(
              Object _bindingComponent,
              View _root,
              int _localFieldCount,
              EmptyStateBinding emptyState,
              RecyclerViewEmptySupport recyclerView,
              Toolbar toolbar) {
        super( _bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable StatisticsViewModel viewModel);
}
