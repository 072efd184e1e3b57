package com.sydevo.newxupertvamehr.glide;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point for the app's typed Glide requests: the request managers are GlideRequests, as
 * com.bumptech.glide.GeneratedAppGlideModuleImpl makes them.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
