package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the included empty-state binding; setVisible decides whether emptyView is shown.
 */
public abstract class EmptyStateBindingBase extends ViewDataBinding {

  public boolean mShowEmpty;

  public final LinearLayout emptyView;

  public EmptyStateBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
  }

  public abstract void setVisible(boolean visible);
}
