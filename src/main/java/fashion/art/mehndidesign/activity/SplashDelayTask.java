/*
 * Final launch step started by LaunchLoadTask. It waits three seconds on a background thread, then
 * opens NavDrawerActivity and finishes LaunchActivity so Back does not return to it.
 */
package fashion.art.mehndidesign.activity;

import android.content.Intent;
import android.os.AsyncTask;

final class SplashDelayTask extends AsyncTask
{

    Intent intent;
    final LaunchActivity activity;

    SplashDelayTask(LaunchActivity activity1)
    {
        super();
        activity = activity1;
    }

    @Override
    protected final Object doInBackground(Object... params)
    {
        try
        {
            // If interrupted, the wait ends early and onPostExecute still opens the next screen.
            Thread.sleep(3000L);
        }
        catch(InterruptedException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        intent = new Intent(activity, NavDrawerActivity.class);
    }
}
