/* Stand-in for a class of the play-services library that ImageManager names; empty. */
package com.google.android.gms.internal;

public final class acs
{}
