/*
 * Shows a list of sports events as rows, each with both team names, a live flag or start time, the
 * two team logos, the tournament and how many channel sources the event has. Tapping a row with at
 * least one source shows an interstitial ad and, once it closes, opens EventChannelsActivity with
 * the event model attached. Each bind first makes sure the process-wide default HTTPS socket
 * factory has been replaced with one built from a TLS context with platform defaults. A static
 * flag shared by every instance of this class limits that replacement to once.
 */
package com.sydevo.newxupertvamehr.adapter.event;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sydevo.newxupertvamehr.R;
import com.sydevo.newxupertvamehr.config.AppConfig;
import com.sydevo.newxupertvamehr.databinding.ItemEventBinding;
import com.sydevo.newxupertvamehr.glide.SvgSoftwareLayerSetter;
import com.sydevo.newxupertvamehr.model.event.AutoEventModel;
import com.sydevo.newxupertvamehr.ui.event.EventChannelsActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class AutoEventAdapter extends
        RecyclerView.Adapter<AutoEventAdapter.ViewHolder> {

    /**
     * The clicked event model is attached to the Intent under this key.
     */
    private static final String EXTRA_EVENT = "extra_event";
    /**
     * Static, so every instance of this adapter shares it; EventChannelAdapter keeps its own flag,
     * so each class installs its factory once.
     */
    private static final AtomicBoolean sslApplied = new AtomicBoolean(false);

    Activity activity;
    /**
     * The caller's list is kept as is, so later changes to it show only after the caller notifies
     * the adapter.
     */
    List<AutoEventModel> autoEventModels;

    public AutoEventAdapter(Activity activity, List<AutoEventModel> autoEventModels) {
        this.activity = activity;
        this.autoEventModels = autoEventModels;
    }

    @NonNull
    @Override
    public AutoEventAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ItemEventBinding binding = ItemEventBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new AutoEventAdapter.ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull AutoEventAdapter.ViewHolder holder, int position) {
        holder.bindAllData(autoEventModels.get(position));
    }

    @Override
    public int getItemCount() {
        return autoEventModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemEventBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemEventBinding.bind(itemView);
        }

        @SuppressLint("SetTextI18n")
        void bindAllData(@NonNull AutoEventModel autoEventModel) {
            // Called before any image request in this bind, and returns at once after the first
            // call.
            ensureDefaultSsl();
            binding.EventName.setText(autoEventModel.getHomeTeam() + " VS " + autoEventModel.getAwayTeam());
            // Only the exact lowercase "live" shows the status in red at 18sp; any other status
            // shows the time in gray at 14sp.
            if (autoEventModel.getStatus().equals("live")) {
                binding.EventTime.setText(autoEventModel.getStatus());
                binding.EventTime.setTextColor(activity.getResources().getColor(R.color.red));
                binding.EventTime.setTextSize(18);
            } else {
                binding.EventTime.setText(autoEventModel.getTime());
                binding.EventTime.setTextColor(activity.getResources().getColor(R.color.gray));
                binding.EventTime.setTextSize(14);
            }
            loadTeamImage(autoEventModel.getHomeTeamIMG(), binding.homeTeam);
            loadTeamImage(autoEventModel.getAwayTeamIMG(), binding.awayTeam);

            binding.EventLeague.setText(autoEventModel.getTournament());
            // The count is the channel list's size, so an event with 3 channels reads "3 Sources"
            // and one with none reads "0 Sources".
            binding.EventSources.setText(autoEventModel.getAutoEventChannels().size() + " Sources");

            // The listener is set again on every bind, so a recycled row always acts on the model
            // it currently shows.
            binding.getRoot().setOnClickListener(v -> {
                if (autoEventModel.getAutoEventChannels().isEmpty()) {
                    Toast.makeText(activity, "no source available", Toast.LENGTH_SHORT).show();
                } else {
                    // Navigation happens only in the ad's close callback, so the channel screen
                    // opens after the interstitial is dismissed.
                    AppConfig.ShowInterstitial(activity, new AppConfig.AppInterListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(activity, EventChannelsActivity.class);
                            intent.putExtra(EXTRA_EVENT, autoEventModel);
                            activity.startActivity(intent);
                        }
                    });

                }
            });


        }
    }

    /**
     * A null or empty URL cancels any pending Glide load and blanks the view, so a recycled row
     * never keeps the previous team's logo.
     */
    private void loadTeamImage(String url, ImageView target) {
        if (url == null || url.isEmpty()) {
            Glide.with(activity).clear(target);
            target.setImageDrawable(null);
            return;
        }
        // The check ignores case, so "logo.SVG" takes the SVG path, while a URL with text after
        // ".svg", such as a query string, takes the bitmap path.
        boolean isSvg = url.toLowerCase().endsWith(".svg");
        if (isSvg) {
            // SVGs are decoded as PictureDrawable; DATA caches only the downloaded source bytes on
            // disk.
            RequestBuilder<PictureDrawable> svgRequest =
                    Glide.with(activity)
                            .as(PictureDrawable.class)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .listener(new SvgSoftwareLayerSetter(target))
                            .diskCacheStrategy(DiskCacheStrategy.DATA);

            svgRequest.load(url).into(target);
        } else {
            // AUTOMATIC lets Glide choose what to cache on disk for ordinary images.
            RequestBuilder<android.graphics.drawable.Drawable> bitmapRequest =
                    Glide.with(activity)
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

            bitmapRequest.into(target);
        }
    }

    private void ensureDefaultSsl() {
        if (sslApplied.get()) return;
        HttpsURLConnection.setDefaultSSLSocketFactory(getDefaultSslSocketFactory());
        sslApplied.set(true);
    }

    /**
     * If the TLS context cannot be built, the current default factory is returned, so
     * ensureDefaultSsl reinstalls that same factory.
     */
    private SSLSocketFactory getDefaultSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key and trust managers make init use the platform defaults.
            sslContext.init(null, null, new java.security.SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            return HttpsURLConnection.getDefaultSSLSocketFactory();
        }
    }
}
