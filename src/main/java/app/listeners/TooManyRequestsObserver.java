/*
 * Observer that, when the emitted flag is true, shows a too-many-requests dialog with one positive
 * button handled by DefaultClickListener. Any error while showing it is ignored. The flag is not
 * cleared, so each true emission shows the dialog again.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;

import com.dradadex.unfollow.R;
import com.dradadex.unfollow.ui.MainActivity;

import dialog.DefaultClickListener;

public final class TooManyRequestsObserver<T> implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    public TooManyRequestsObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        Boolean tooManyRequestsError = (Boolean) it;
        if (tooManyRequestsError) {
            String title = activity.getString(R.string.app_name);
            String message = activity.getString(R.string.warn_msg_ws_too_many_request_error);
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.yes, DefaultClickListener.instance);
                builder.show();
            } catch (Exception e) {
            }
        }
    }
}
