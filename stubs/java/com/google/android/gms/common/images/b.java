/* Stand-in for a class of the play-services image library that ImageManager names; empty. */
package com.google.android.gms.common.images;

final class b
{}
