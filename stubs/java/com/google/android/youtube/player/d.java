/*
 * Stand-in for the video player SDK's player (no player or video service can be had here). A view
 * that shows which video it was given: it tells its f listener once the video is loaded, a() plays
 * it, and after PLAY_MILLIS it tells its i listener that the video ended.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class d extends TextView
{
    static final long PLAY_MILLIS = 5000;

    private String videoId;

    private i stateListener;

    public d(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        setTextColor(Color.WHITE);
    }

    public void setPlayerStateChangeListener(i listener)
    {
        stateListener = listener;
    }

    public void setPlaybackEventListener(h listener)
    {}

    /** Loads the video, then tells the listener that it is ready. */
    public void cueVideo(String id, f readyListener)
    {
        videoId = id;
        setText("Video " + id);
        post(readyListener::a);
    }

    /** Plays the loaded video. */
    public void a()
    {
        setText("Playing video " + videoId);
        postDelayed(() -> {
            setText("Ended video " + videoId);
            if (stateListener != null) stateListener.a();
        }, PLAY_MILLIS);
    }
}
