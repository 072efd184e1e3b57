/*
 * Adds SVG support to Glide's registry: SvgDecoder turns an InputStream into an SVG, and
 * SvgDrawableTranscoder turns that SVG into a PictureDrawable that an ImageView can show.
 */
package com.sydevo.newxupertvamehr.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.LibraryGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/**
 * Lets Glide decode SVG streams and show them as PictureDrawables.
 */
@GlideModule
public class SvgModule extends LibraryGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Both steps are needed. The decoder yields an SVG from the stream, and without the
        // transcoder Glide has no way to turn that SVG into the PictureDrawable a view asks for.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }
}
