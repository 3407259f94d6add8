package dialog;

import android.content.DialogInterface;

/**
 * The button listener of the app's message dialogs: the button only closes the dialog, which the
 * dialog does by itself, so a click does nothing more.
 */
public final class DefaultClickListener implements DialogInterface.OnClickListener {
    public static final DefaultClickListener instance = new DefaultClickListener();

    private DefaultClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
