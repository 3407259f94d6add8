/*
 * Dialog button listener that logs the user out through MainActivity.logout, using the activity
 * held by the LoginPromptObserver that created it.
 */
package app.listeners;

import android.content.DialogInterface;

import com.dradadex.unfollow.ui.MainActivity;

public final class LoginPromptClickListener implements DialogInterface.OnClickListener {
    public final LoginPromptObserver owner;

    public LoginPromptClickListener(LoginPromptObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity.logout(owner.activity);
    }
}
