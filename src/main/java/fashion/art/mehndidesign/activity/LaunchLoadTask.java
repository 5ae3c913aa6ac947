package fashion.art.mehndidesign.activity;

import android.os.AsyncTask;

/**
 * Runs loadData in the background, then hands off to SplashDelayTask.
 */
final class LaunchLoadTask extends AsyncTask
{

    final LaunchActivity activity;

    private LaunchLoadTask(LaunchActivity activity1)
    {
        super();
        activity = activity1;
    }

    /**
     * The byte argument is ignored. It only selects this constructor.
     */
    LaunchLoadTask(LaunchActivity activity1, byte byte0)
    {
        this(activity1);
    }

    @Override
    protected final Object doInBackground(Object... params)
    {
        // Runs on a worker thread, so loadData must not touch views.
        activity.loadData();
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
        (new SplashDelayTask(activity, (byte)0)).execute(new Void[0]);
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
    }
}
