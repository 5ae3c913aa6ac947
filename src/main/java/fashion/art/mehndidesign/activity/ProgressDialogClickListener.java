/*
 * Retry handler for a dialog in MainActivityBro. When hasActiveNetwork reports a connection, it
 * dismisses the dialog, shows a new ProgressDialog and starts VideoFetchTask, which dismisses that
 * progress dialog when its page chain ends. When offline, it dismisses and reshows the same
 * dialog.
 */
package fashion.art.mehndidesign.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

final class ProgressDialogClickListener implements View.OnClickListener
{

    final MainActivityBro activity;
    final Dialog dialog;
    ProgressDialogClickListener(MainActivityBro activity1, Dialog dialog1)
    {
        super();
        activity = activity1;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view)
    {
        activity.connected = activity.hasActiveNetwork();
        if(activity.connected)
        {
            dialog.dismiss();
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage("Its loading....");
            activity.progressDialog.show();
            (new VideoFetchTask(activity)).execute(new String[0]);
            return;
        } else
        {
            dialog.dismiss();
            dialog.show();
            return;
        }
    }
}
