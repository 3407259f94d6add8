/*
 * Holds the statistics list screen's empty-state wrapper, RecyclerViewEmptySupport list and
 * toolbar as final fields set by the constructor. It exposes the StatisticsViewModel variable
 * through getViewModel and an abstract setter. inflate is a static entry point that builds the
 * layout through DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import viewbinding.LayoutEmptyViewBinding;
import app.viewmodel.StatisticsViewModel;
import com.dradadex.unfollow.R;
import com.pribevan.base.widgets.RecyclerViewEmptySupport;

/**
 * List screen binding whose only variable is a StatisticsViewModel. Unlike ActivityStalkersBinding, it
 * has no loading variable and no included layout.
 */
public abstract class ActivityStatisticsListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final LayoutEmptyViewBinding emptyView;
    @NonNull
    public final RecyclerViewEmptySupport recylerView;
    @Bindable
    public StatisticsViewModel mViewModel;
    @NonNull
    public final Toolbar toolbar;

    /**
     * emptyView wraps the view found by that id. The other two are plain views.
     */
    public ActivityStatisticsListBinding(
              Object _bindingComponent,
              View _root,
              int _localFieldCount,
              LayoutEmptyViewBinding emptyState,
              RecyclerViewEmptySupport recyclerView,
              Toolbar toolbar) {
        super( _bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyState;
        this.recylerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ActivityStatisticsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates activity_statistics_list with no parent and without attaching, so the caller
        // must add the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_statistics_list, null, false);
    }

    @Nullable
    public StatisticsViewModel getViewModel() {
        // Returns whatever mViewModel holds, which is null until something assigns it.
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable StatisticsViewModel viewModel);
}
