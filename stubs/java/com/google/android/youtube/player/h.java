/* Stand-in for the video player SDK's playback event listener; the app overrides none of its events. */
package com.google.android.youtube.player;

public interface h
{}
