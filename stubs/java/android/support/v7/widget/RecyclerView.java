/*
 * Stand-in for the support library's RecyclerView, which no registry reachable here serves. It is
 * built on the framework GridView (scrolling and view recycling come from it) and holds only the
 * members the app calls.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;

public class RecyclerView extends GridView
{
    private final ArrayList<OnItemTouchListener> itemTouchListeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener)
    {
        itemTouchListeners.add(listener);
    }

    /** The child view under the point, or null. */
    public View findChildViewUnder(float x, float y)
    {
        for (int i = getChildCount() - 1; i >= 0; i--)
        {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) return child;
        }
        return null;
    }

    /** The adapter position of a child of this RecyclerView. */
    public int getChildAdapterPosition(View child)
    {
        return getPositionForView(child);
    }

    /** Every touch event goes to the item touch listeners first; one that intercepts it takes it. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        for (OnItemTouchListener listener : itemTouchListeners)
        {
            if (listener.onInterceptTouchEvent(this, event))
            {
                listener.onTouchEvent(this, event);
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public interface OnItemTouchListener
    {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        default void onTouchEvent(RecyclerView rv, MotionEvent e)
        {}

        default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
        {}
    }

    public abstract static class Adapter extends BaseAdapter
    {
        @Override
        public long getItemId(int position)
        {
            // Position as id; the support library's Adapter returns NO_ID.
            return position;
        }
    }
}
