/*
 * Click handler for a dialog shown by LaunchActivity. It rechecks connectivity into
 * activity.connected. When online, it dismisses the dialog and starts LaunchLoadTask. When
 * offline, it dismisses and reshows the same dialog, so the user stays on it until a network is
 * found.
 */
package fashion.art.mehndidesign.activity;

import android.app.Dialog;
import android.view.View;

final class LaunchDialogClickListener implements View.OnClickListener
{

    final LaunchActivity activity;
    final Dialog dialog;
    LaunchDialogClickListener(LaunchActivity act, Dialog dialog) {
        super();
        activity = act;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.connected = activity.isNetworkAvailable();
        if(activity.connected)
        {
            dialog.dismiss();
            (new LaunchLoadTask(activity)).execute(new Void[0]);
            return;
        } else
        {
            dialog.dismiss();
            dialog.show();
            return;
        }
    }
}
