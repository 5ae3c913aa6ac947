/*
 * Stand-in for the support library's DrawerLayout, which the support-v4 release served here does not
 * hold. A FrameLayout whose drawer child (layout_gravity start) shows over the content while open
 * and is hidden while closed; only the members the app calls.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout
{
    public DrawerLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void openDrawer(View drawer)
    {
        // Shows at once; the real drawer slides open.
        drawer.setVisibility(VISIBLE);
    }

    public void closeDrawer(View drawer)
    {
        drawer.setVisibility(GONE);
    }

    public boolean isDrawerOpen(View drawer)
    {
        return drawer.getVisibility() == VISIBLE;
    }
}
