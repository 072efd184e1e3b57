/*
 * Decoder that reads an input stream into a parsed SVG document for Glide. decode parses the
 * stream with AndroidSVG and wraps the result in a resource that Glide can hold.
 */
package com.sydevo.newxupertvamehr.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public boolean handles(InputStream source, @NonNull Options options) {
        // Every stream is accepted; invalid SVG fails later in decode().
        return true;
    }

    /**
     * SVGParseException is checked, so it is rethrown unchecked and the load then fails with it as
     * the cause.
     */
    @Override
    public Resource<SVG> decode(@NonNull InputStream source, int width, int height,
            @NonNull Options options) {
        try {
            SVG svg = SVG.getFromInputStream(source);
            return new SimpleResource<>(svg);
        } catch (SVGParseException ex) {
            throw new RuntimeException(ex);
        }
    }
}
