package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.sydevo.newxupertvamehr.glide.AppGlideModuleImpl;
import com.sydevo.newxupertvamehr.glide.GlideRequests;
import com.sydevo.newxupertvamehr.glide.SvgModule;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide looks it up by this name: it registers SvgModule and
 * AppGlideModuleImpl, and makes GlideRequests the request managers. Written by hand, as Glide's
 * annotation processor is not used.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final AppGlideModuleImpl appGlideModule = new AppGlideModuleImpl();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        new SvgModule().registerComponents(context, glide, registry);
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequests::new;
    }
}
