/*
 * Declares a class with no methods that only holds fields: static state shared by all instances,
 * plus per-instance maps, a context, a handler and an executor service.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.acs;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ImageManager {
    /**
     * Static, so one set is shared by every instance; the raw type leaves its element type
     * unchecked.
     */
    static HashSet loadingUris = new HashSet<>();
    /**
     * Static and final, so every instance sees this same object.
     */
    static final Object lock = new Object();

    Map bitmapCache;
    Context context;
    b imageTask;
    acs imageFetcher;
    Map listenerMap;
    Handler handler;
    Map pendingCallbacks;
    ExecutorService executor;
}
