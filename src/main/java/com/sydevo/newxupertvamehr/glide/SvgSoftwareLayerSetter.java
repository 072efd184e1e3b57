/*
 * Request listener that sets the layer type of one ImageView when an SVG PictureDrawable loads. A
 * successful load switches the view to a software layer, because older Android versions cannot
 * draw a Picture on a hardware-accelerated canvas, and a failed load clears the layer type again.
 * Both callbacks return false, so Glide still shows the result or the error drawable itself.
 */
package com.sydevo.newxupertvamehr.glide;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {

    private final ImageView imageView;

    public SvgSoftwareLayerSetter(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target,
            boolean isFirstResource) {
        imageView.setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model,
            Target<PictureDrawable> target,
            DataSource dataSource, boolean isFirstResource) {
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return false;
    }
}
