/*
 * Handles a tap on an item in NavDrawerActivity by opening SecondActivity with the tapped position
 * in the "ItemPosition" extra. It shares AppState.clickCount with DrawerItemClickListener, so taps
 * in either place count toward the same every-third-tap interstitial.
 */
package fashion.art.mehndidesign.activity;

import android.content.Intent;

final class NavItemClickHandler implements PositionClickListener
{

    final NavDrawerActivity activity;
    NavItemClickHandler(NavDrawerActivity activity1)
    {
        super();
        activity = activity1;
    }

    @Override
    public final void onPositionClick(int position) {

        AppState.clickCount = AppState.clickCount + 1;
        if(AppState.clickCount >= 3)
        {
            activity.loadInterstitialAd();
            AppState.clickCount = 0;
        }
        Intent intent = (new Intent(activity, SecondActivity.class)).putExtra("ItemPosition", position);
        activity.startActivity(intent);
    }
}
