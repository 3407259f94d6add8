/*
 * Observer that, when the emitted flag is true, shows a please-login dialog whose OK button logs
 * out through LoginPromptClickListener. Errors while showing the dialog are ignored. Unlike the
 * error-dialog observer, it does not reset the flag.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;

import com.dradadex.unfollow.R;
import com.dradadex.unfollow.ui.MainActivity;

public final class LoginPromptObserver<T> implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    public LoginPromptObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        Boolean loginPromptVisible = (Boolean) it;
        if (loginPromptVisible) {
            String title = activity.getString(R.string.app_name);
            String message = activity.getString(R.string.warn_msg_please_login);
            // The listener keeps this observer so it can reach the activity when clicked.
            LoginPromptClickListener onClickListener = new LoginPromptClickListener(this);
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, onClickListener);
                builder.show();
            } catch (Exception e) {
            }
        }
    }
}
