/*
 * Base binding for an included block that exposes its root LinearLayout and a button, with one
 * boolean input set through setVisible; the shown implementation stores that input in mShowEmpty.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutListelePremiumOlBinding extends ViewDataBinding {

  public boolean mShowEmpty;

  public final LinearLayout emptyView;

  /** The button that opens the subscription screen. */
  public final Button premiumButton;

  public LayoutListelePremiumOlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, Button premiumButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.premiumButton = premiumButton;
  }

  public abstract void setVisible(boolean visible);
}
