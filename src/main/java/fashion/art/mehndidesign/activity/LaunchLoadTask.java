/*
 * First step of the launch sequence: it runs LaunchActivity.loadData on a background thread, then
 * on the main thread starts SplashDelayTask.
 */
package fashion.art.mehndidesign.activity;

import android.os.AsyncTask;

final class LaunchLoadTask extends AsyncTask
{

    final LaunchActivity activity;

    LaunchLoadTask(LaunchActivity activity1)
    {
        super();
        activity = activity1;
    }

    @Override
    protected final Object doInBackground(Object... params)
    {
        // Runs on AsyncTask's worker thread, so loadData must not touch views directly.
        activity.loadData();
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
        (new SplashDelayTask(activity)).execute(new Void[0]);
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
