/*
 * Lists the channels of one event as rows with a logo, name, viewer count and country code, and
 * turns a tap into a stream launch. On a tap, the boolean preference "isplayinPlayer" in the
 * "lmlawi" preferences chooses the path, with its default taken from the remote player config in
 * DataFetcher. When it is true, the tap checks that the configured player package is installed,
 * shows an interstitial, then resolves the stream on a background executor through CdnLive.extract
 * and hands it to that package with a Referer header. Otherwise the same resolution runs without
 * the ad and goes to Config.sendToPlayerManual. On either path a non-cancelable loading dialog
 * stays up until the extraction callback, run on the UI thread, dismisses it, and failures show a
 * toast instead.
 */
package com.sydevo.newxupertvamehr.adapter.event;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sydevo.newxupertvamehr.config.AppConfig;
import com.sydevo.newxupertvamehr.config.Config;
import com.sydevo.newxupertvamehr.config.DataFetcher;
import com.sydevo.newxupertvamehr.config.cdn.CdnLive;
import com.sydevo.newxupertvamehr.config.cdn.StreamCallback;
import com.sydevo.newxupertvamehr.databinding.DialogLoadingBinding;
import com.sydevo.newxupertvamehr.databinding.InstallPopUpBinding;
import com.sydevo.newxupertvamehr.databinding.ItemEventChannelBinding;
import com.sydevo.newxupertvamehr.glide.SvgSoftwareLayerSetter;
import com.sydevo.newxupertvamehr.model.event.AutoEventChannels;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class EventChannelAdapter extends
        RecyclerView.Adapter<EventChannelAdapter.ViewHolder> {

    private final String TAG = "lmlw";
    Activity activity;
    List<AutoEventChannels> channels;
    /**
     * This flag is separate from the one in AutoEventAdapter, so this class replaces the default
     * HTTPS factory once on its own.
     */
    private static final AtomicBoolean sslApplied = new AtomicBoolean(false);
    /**
     * Each adapter has a single worker thread, so extractions started by quick repeated taps run
     * one after another in tap order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public EventChannelAdapter(Activity activity, List<AutoEventChannels> channels) {
        this.activity = activity;
        this.channels = channels;
    }

    @NonNull
    @Override
    public EventChannelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEventChannelBinding binding = ItemEventChannelBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new EventChannelAdapter.ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull EventChannelAdapter.ViewHolder holder, int position) {
        holder.bindAllData(channels.get(position));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemEventChannelBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemEventChannelBinding.bind(itemView);
        }

        void bindAllData(@NonNull AutoEventChannels channel) {
            // Runs before the logo request, and after the first call it returns at once.
            ensureDefaultSsl();

            String url = channel.getImage();
            // A missing URL clears any pending load and the image, so a recycled row does not show
            // the previous channel's logo.
            if (url == null || url.isEmpty()) {
                Glide.with(activity).clear(binding.ChannelImage);
                binding.ChannelImage.setImageDrawable(null);
            } else {
                // The check ignores case, so an extension such as ".SVG" also takes the
                // PictureDrawable path.
                boolean isSvg = url.toLowerCase().endsWith(".svg");
                if (isSvg) {
                    RequestBuilder<PictureDrawable> svgRequest =
                            Glide.with(activity)
                                    .as(PictureDrawable.class)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .listener(new SvgSoftwareLayerSetter(binding.ChannelImage))
                                    .diskCacheStrategy(DiskCacheStrategy.DATA);

                    svgRequest.load(url).into(binding.ChannelImage);
                } else {
                    RequestBuilder<android.graphics.drawable.Drawable> bitmapRequest =
                            Glide.with(activity)
                                    .load(url)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                    bitmapRequest.into(binding.ChannelImage);
                }
            }
            binding.ChannelName.setText(channel.getChannel_name());
            // The viewer number is shown as plain digits, so 1200 reads "1200" with no grouping.
            binding.ChannelViews.setText(String.valueOf(channel.getViewers()));
            binding.Country.setText(channel.getChannel_code());

            binding.getRoot().setOnClickListener(v -> {
                // The preference is read on each tap, so changing it takes effect on the next tap
                // without rebinding; the remote config value applies only while the preference is
                // unset.
                boolean isPlayerChannel =
                        activity.getSharedPreferences("lmlawi", MODE_PRIVATE)
                                .getBoolean("isplayinPlayer",
                                        DataFetcher.mainCategoriesResponse.getPlayerConfig().isPlayerChannelsAndEventsInPlayer());

                if (isPlayerChannel) {
                    // The install check comes before the ad, so a user without the player gets the
                    // install dialog and no interstitial.
                    if (isPackageInstalled()) {
                        AppConfig.ShowInterstitial(activity, new AppConfig.AppInterListener() {
                            @Override
                            public void onAdClosed() {
                                // This local binding is the loading dialog's and hides the row's
                                // binding field inside this callback.
                                DialogLoadingBinding binding = DialogLoadingBinding.inflate(activity.getLayoutInflater(), null, false);
                                Dialog loadingDialog = new Dialog(activity);
                                loadingDialog.setContentView(binding.getRoot());
                                Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                                // Non-cancelable, so the dialog stays until the success or error
                                // callback dismisses it; both callbacks do.
                                loadingDialog.setCancelable(false);
                                loadingDialog.show();

                                HashMap<String, String> headers = new HashMap<>();
                                // The Referer from the CDN config is not passed to CdnLive.extract
                                // here; it goes only into the header map handed to the player.
                                headers.put("Referer", DataFetcher.cdnResponse.getCdnConfig().getCdnLiveReferer());
                                // The callbacks can arrive on the executor thread, so each one
                                // moves its work to the UI thread before touching the dialog or
                                // starting an activity.
                                CdnLive.extract(executor, channel.getUrl(), new StreamCallback() {
                                    @Override
                                    public void onSuccess(String streamUrl, String streamToken) {
                                        activity.runOnUiThread(() ->
                                        {
                                            loadingDialog.dismiss();
                                            // The player package is read again from preferences at
                                            // success time, with the same fallback
                                            // isPackageInstalled used. The process id argument is
                                            // 0.
                                            sendToPlayer(activity, activity.getSharedPreferences("lmlawi", MODE_PRIVATE)
                                                            .getString("player_package",
                                                                    DataFetcher.mainCategoriesResponse.getPlayerConfig().getPlayerPackage()),
                                                    channel.getChannel_name(), streamUrl, headers,
                                                    activity.getPackageName(), 0);
                                        });
                                    }

                                    @Override
                                    public void onError(String errorMessage) {
                                        activity.runOnUiThread(() ->
                                        {
                                            loadingDialog.dismiss();
                                            Toast.makeText(activity, "Error: " + errorMessage, Toast.LENGTH_SHORT).show();
                                            Log.e("STREAM", "Error: " + errorMessage);
                                        });
                                    }
                                });

                            }
                        });
                    } else {
                        ShowInstallRequiredDialog();
                    }
                } else {
                    DialogLoadingBinding binding = DialogLoadingBinding.inflate(activity.getLayoutInflater(), null, false);
                    Dialog loadingDialog = new Dialog(activity);
                    loadingDialog.setContentView(binding.getRoot());
                    Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();

                    HashMap<String, String> headers = new HashMap<>();
                    // Same Referer header as the external-player path, here passed to
                    // Config.sendToPlayerManual.
                    headers.put("Referer", DataFetcher.cdnResponse.getCdnConfig().getCdnLiveReferer());
                    CdnLive.extract(executor, channel.getUrl(), new StreamCallback() {
                        @Override
                        public void onSuccess(String streamUrl, String streamToken) {
                            activity.runOnUiThread(() -> {
                                loadingDialog.dismiss();
                                // On this path the resolved URL goes to the manual player helper
                                // instead of an external package, and no ad is shown.
                                Config.sendToPlayerManual(activity, channel.getChannel_name(), streamUrl, headers);
                            });
                        }

                        @Override
                        public void onError(String errorMessage) {
                            activity.runOnUiThread(() -> {
                                loadingDialog.dismiss();
                                Toast.makeText(activity, "Error: " + errorMessage, Toast.LENGTH_SHORT).show();
                                Log.e("STREAM", "Error: " + errorMessage);
                            });
                        }
                    });
                }

            });
        }
    }

    private void ensureDefaultSsl() {
        if (sslApplied.get()) return;
        HttpsURLConnection.setDefaultSSLSocketFactory(getDefaultSslSocketFactory());
        sslApplied.set(true);
    }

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

    /**
     * Launches the given package with the stream title, URL, headers, referrer package and pid as
     * extras. If the package has no launch intent, it shows a toast and opens the package's store
     * listing instead.
     */
    public static void sendToPlayer(Activity activity, String playerPackage, String title, String url, HashMap<String, String> headersMap, String referrerPackage,int pid) {
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity, which selects the store branch below.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(playerPackage);

        if (intent != null) {
            intent.putExtra("extra_stream_title", title);
            intent.putExtra("extra_stream_url", url);

            Bundle headers = new Bundle();
            // A null map still sends an empty Bundle under "extra_http_headers", so the key is
            // always present.
            if (headersMap != null) {
                for (Map.Entry<String, String> entry : headersMap.entrySet()) {
                    headers.putString(entry.getKey(), entry.getValue());
                }
            }

            intent.putExtra("extra_http_headers", headers);
            intent.putExtra("referrer_app_package", referrerPackage);
            intent.putExtra("PackageID", pid);
            // NEW_TASK starts the player in its own task, separate from this app's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            Log.e("amehryxbv", headers + " -- " + url);

        } else {
            Toast.makeText(activity, "External Player app not installed or cannot be launched", Toast.LENGTH_SHORT).show();
            // The app-store scheme is tried first; if no app handles it, the web listing for the
            // same package is opened.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + playerPackage)));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + playerPackage)));
            }
        }
    }

    /**
     * Builds a transparent, wrap-sized dialog offering to install the configured player. Install
     * opens the store listing for the package from preferences, falling back from the app scheme
     * to the web page, then closes the dialog; Dismiss only closes it.
     */
    private void ShowInstallRequiredDialog() {

        Dialog dialog = new Dialog(activity);
        InstallPopUpBinding dialogBinding = InstallPopUpBinding.inflate(activity.getLayoutInflater(), null, false);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Focus starts on Install, so directional-key navigation lands there first.
        dialogBinding.Install.requestFocus();
        dialogBinding.Install.setOnClickListener(v -> {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" +
                        activity.getSharedPreferences("lmlawi", MODE_PRIVATE).getString("player_package",
                                DataFetcher.mainCategoriesResponse.getPlayerConfig().getPlayerPackage()))));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" +
                        activity.getSharedPreferences("lmlawi", MODE_PRIVATE).getString("player_package",
                                DataFetcher.mainCategoriesResponse.getPlayerConfig().getPlayerPackage()))));
            }
            dialog.dismiss();
        });
        dialogBinding.Dismiss.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Resolves the player package the same way as the launch path, from preferences or the remote
     * default. Any exception from getPackageInfo counts as not installed.
     */
    private boolean isPackageInstalled() {
        String packageName = activity.getSharedPreferences("lmlawi", MODE_PRIVATE).getString("player_package",
                DataFetcher.mainCategoriesResponse.getPlayerConfig().getPlayerPackage());
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
