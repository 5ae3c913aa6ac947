/* Stand-in for the video player SDK's listener told when the player is ready to play. */
package com.google.android.youtube.player;

public interface f
{
    void a();
}
