/*
 * Observer that shows a generic unexpected-error dialog when the emitted flag is true, with " #1"
 * added to the message. It then calls clearError on the activity's view model, so the flag is
 * reset even if the dialog could not be shown.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;

import com.dradadex.unfollow.R;
import com.dradadex.unfollow.ui.MainActivity;

import dialog.DefaultClickListener;

public final class ErrorDialogObserver<T> implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    public ErrorDialogObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        Boolean showErrorDialog = (Boolean) it;
        if (showErrorDialog) {
            String title = activity.getString(R.string.app_name);
            String message = activity.getString(R.string.warn_msg_ws_unexpected_error) + " #1";
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.yes, DefaultClickListener.instance);
                builder.show();
            } catch (Exception e) {
            }
            activity.getViewModel().clearError();
        }
    }
}
