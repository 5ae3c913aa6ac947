/* Stand-in for the video player SDK's listener told when the video has ended. */
package com.google.android.youtube.player;

public interface i
{
    void a();
}
