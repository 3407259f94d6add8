/*
 * Holds the views and inputs for a screen whose view model is a FollowStatsViewModel. The
 * constructor only stores the views it is given. The setters are abstract, so the implementing
 * class marks its own dirty bits and asks for a rebind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import viewbinding.LayoutEmptyViewBinding;
import app.viewmodel.FollowStatsViewModel;
import com.pribevan.base.widgets.RecyclerViewEmptySupport;

/**
 * Binding base for a list screen with a toolbar, a RecyclerView and an included empty-state
 * layout. Subclasses set visibility from mShowEmpty and the view model's completeFlag.
 */
public abstract class ActivityGeriTakipEtmediklerimBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final LayoutListelePremiumOlBinding emptyStateBinding;

  /**
   * Null when the layout has no emptyView, because the implementing constructor binds it only if
   * that view was found.
   */
  public final LayoutEmptyViewBinding emptyView;

  public final RecyclerViewEmptySupport recylerView;

  public final Toolbar toolbar;

  public boolean mShowEmpty;

  public FollowStatsViewModel mViewState;

  /**
   * _localFieldCount goes to the superclass unchanged; the implementation passes 2 observed slots.
   */
  public ActivityGeriTakipEtmediklerimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyViewBinding includedBinding, LayoutListelePremiumOlBinding emptyStateBinding,
      RecyclerViewEmptySupport recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = includedBinding;
    this.emptyStateBinding = emptyStateBinding;
    this.recylerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setShowEmpty(boolean showEmpty);

  public abstract void setViewState(FollowStatsViewModel viewState);
}
