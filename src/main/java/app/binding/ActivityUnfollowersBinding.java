/*
 * Base binding for the activity_unfollowers layout. It holds that layout's views and two
 * variables, mShowEmpty and mViewState, which the getters read. The setters are abstract, so an
 * implementation can mark the matching dirty bit and request a rebind. inflate goes through
 * DataBindingUtil, which builds the layout's implementation and returns it as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import viewbinding.LayoutEmptyViewBinding;
import app.viewmodel.ExploreUsersViewModel;
import com.dradadex.unfollow.R;
import com.pribevan.base.widgets.RecyclerViewEmptySupport;

/**
 * Binding base for a list screen with a toolbar, a RecyclerView and an included empty-state
 * layout. Subclasses set visibility from mShowEmpty and the view model's completeFlag.
 */
public abstract class ActivityUnfollowersBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public final LayoutListelePremiumOlBinding emptyStateBinding;

  /**
   * Null when the inflated layout has no emptyView.
   */
  public final LayoutEmptyViewBinding emptyView;

  public final RecyclerViewEmptySupport recylerView;

  public final Toolbar toolbar;

  /**
   * Writing this field directly skips the dirty bit, so the views do not update until some other
   * change triggers a pass.
   */
  public boolean mShowEmpty;

  public ExploreUsersViewModel mViewState;

  public ActivityUnfollowersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyViewBinding includedBinding, LayoutListelePremiumOlBinding emptyStateBinding,
      RecyclerViewEmptySupport recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = includedBinding;
    this.emptyStateBinding = emptyStateBinding;
    this.recylerView = recyclerView;
    this.toolbar = toolbar;
  }

  public static ActivityUnfollowersBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false returns an unattached root, which the caller must
    // place itself, for example with setContentView.
    return DataBindingUtil.inflate(inflater, R.layout.activity_unfollowers, null, false);
  }

  public boolean getShowEmpty() {
    return mShowEmpty;
  }

  public ExploreUsersViewModel getViewState() {
    return mViewState;
  }

  /**
   * Implementations must store the value before marking it dirty, so the next pass reads the new
   * value.
   */
  public abstract void setShowEmpty(boolean showEmpty);

  public abstract void setViewState(ExploreUsersViewModel viewState);
}
