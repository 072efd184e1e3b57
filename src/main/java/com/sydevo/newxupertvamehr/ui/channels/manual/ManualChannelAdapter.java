/*
 * Shows each ChannelModel as a grid cell with its logo and name, and opens ManualServerSelection
 * when a cell is clicked. onBindViewHolder hands each item to ViewHolder.bindAllData, which
 * cancels the view's previous image load and builds a GlideUrl with browser-like request headers.
 * It then sends the URL either through requestBuilder's SVG pipeline or through plain Glide,
 * depending on how the URL ends. Before starting the next screen, a click writes the cell's index
 * to shared preferences.
 */
package com.sydevo.newxupertvamehr.ui.channels.manual;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.sydevo.newxupertvamehr.R;
import com.sydevo.newxupertvamehr.databinding.ItemChannelFstvBinding;
import com.sydevo.newxupertvamehr.glide.GlideApp;
import com.sydevo.newxupertvamehr.glide.SvgSoftwareLayerSetter;
import com.sydevo.newxupertvamehr.ui.event.manual.ManualServerSelection;

import java.net.URI;
import java.util.List;
import java.util.Locale;

public class ManualChannelAdapter extends RecyclerView.Adapter<ManualChannelAdapter.ViewHolder> {

    Activity activity;
    /**
     * Held by reference, not copied: the selection screen passes its static channel list, so the
     * item count and each binding read that list's current contents.
     */
    List<ChannelModel> channelModels;

    public ManualChannelAdapter(Activity activity, List<ChannelModel> channelModels) {
        this.activity = activity;
        this.channelModels = channelModels;
    }

    @NonNull
    @Override
    public ManualChannelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemChannelFstvBinding binding = ItemChannelFstvBinding.inflate(activity.getLayoutInflater(), viewGroup, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ManualChannelAdapter.ViewHolder viewHolder, int i) {
        viewHolder.bindAllData(channelModels.get(i), i);
    }

    @Override
    public int getItemCount() {
         return channelModels.size();
    }

    /**
     * Each call builds a fresh request that decodes to PictureDrawable and attaches
     * SvgSoftwareLayerSetter to the given view, so the listener always targets the view being
     * bound.
     */
    private RequestBuilder<PictureDrawable> requestBuilder(Activity activity, ImageView imageView){
        return GlideApp.with(activity)
                .as(PictureDrawable.class)
                .listener(new SvgSoftwareLayerSetter(imageView));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemChannelFstvBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemChannelFstvBinding.bind(itemView);
        }

        /**
         * position is the adapter index at bind time; the click lambda below captures this value
         * rather than asking the holder for its current position.
         */
        void bindAllData(ChannelModel model, int position) {

            // Clear any previous request/listener/drawable for THIS imageView first.
            Glide.with(activity).clear(binding.ChannelImage);

            String imageUrl = model.getImage();

            // A null or blank URL shows the ic_tv icon directly, with no network request.
            if (imageUrl == null || imageUrl.trim().isEmpty()) {
                binding.ChannelImage.setImageResource(R.drawable.ic_tv);
            } else {
                // The lowercased copy is used only for the extension test; the URL itself is
                // loaded unchanged.
                String lowerUrl = imageUrl.toLowerCase(Locale.US);

                // Browser-like headers, with the image host as referer when the URL parses
                GlideUrl glideUrl;
                try {
                    URI uri = new URI(imageUrl);
                    String scheme = uri.getScheme();
                    String host = uri.getHost();
                    String referer = scheme + "://" + host + "/";

                    LazyHeaders headers = new LazyHeaders.Builder()
                            .addHeader("User-Agent","Mozilla/5.0 (Linux; Android 13; TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.0.0 Safari/537.36")
                            .addHeader("Accept", "image/avif,image/webp,image/png,*/*")
                            .addHeader("Referer", referer)
                            .build();

                    // Reached only when the URI parses; an unparsable string throws and takes the
                    // branch below, which sends the same URL without a Referer header.
                    glideUrl = new GlideUrl(imageUrl, headers);
                } catch (Exception e) {
                    // If URL is invalid/relative, still try a simpler GlideUrl.
                    LazyHeaders headers = new LazyHeaders.Builder()
                            .addHeader("User-Agent","Mozilla/5.0 (Linux; Android 13; TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.0.0 Safari/537.36")
                            .addHeader("Accept", "image/avif,image/webp,image/png,*/*")
                            .build();
                    glideUrl = new GlideUrl(imageUrl, headers);
                }

                // The regex also accepts a query suffix: "Logo.SVG?v=2" lowercases to
                // "logo.svg?v=2", which fails endsWith but matches. A URL ending in a fragment
                // such as "#x" matches neither and is loaded as raster.
                if (lowerUrl.endsWith(".svg") || lowerUrl.matches(".*\\.svg(\\?.*)?$")) {
                    // SVG: decode to PictureDrawable with a software layer
                    requestBuilder(activity, binding.ChannelImage)
                            .load(glideUrl)
                            .placeholder(R.drawable.ic_tv)
                            .error(R.drawable.ic_tv)
                            .into(binding.ChannelImage);

                    Log.d("FstvChannelAdapter", "SVG load via AndroidSVG: " + imageUrl);
                } else {
                    // PNG/JPG/WebP/...: normal Glide loading
                    Glide.with(activity)
                            .load(glideUrl)
                            .placeholder(R.drawable.ic_tv)
                            .error(R.drawable.ic_tv)
                            .into(binding.ChannelImage);

                    Log.d("FstvChannelAdapter", "Raster load via Glide: " + imageUrl);
                }
            }

            binding.ChannelName.setText(model.getName());

            binding.getRoot().setOnClickListener(view -> {
                // The index goes into preferences file "lmlawi" under key "post". apply() updates
                // the in-memory preferences at once, before the next activity starts, and writes
                // to disk later.
                activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).edit().putInt("post", position).apply();
                activity.startActivity(new Intent(activity, ManualServerSelection.class).putExtra("type", "channel"));
            });
        }
    }
}
