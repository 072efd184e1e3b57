/*
 * Binds channel rows into a RecyclerView and turns a tap into playback. Each bind loads the logo
 * through Glide, fills in the name and viewer count, and builds a header map from the first stream
 * entry. On a tap, one path requires the external player package, shows an interstitial, resolves
 * the stream through CdnLive on a single-thread executor and launches that player with the
 * headers. The other path resolves the stream and hands it to Config.sendToPlayerManual. Player
 * choice and package come from the SharedPreferences file "lmlawi", falling back to
 * DataFetcher.mainCategoriesResponse, so that static response must be loaded before any row is
 * clicked.
 */
package com.sydevo.newxupertvamehr.adapter.channels;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.sydevo.newxupertvamehr.model.channels.ChannelsResponseItem;

import java.security.SecureRandom;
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

public class ChannelsAdapter extends RecyclerView.Adapter<ChannelsAdapter.ViewHolder> {
    Activity activity;
    List<ChannelsResponseItem> channels;
    private final String TAG = "lmlw";
    /**
     * Static, so all adapter instances in the process share it: the default SSL socket factory is
     * replaced on the first bind and later binds return at once.
     */
    private static final AtomicBoolean sslApplied = new AtomicBoolean(false);
    /**
     * One worker per adapter, so stream extractions started by repeated taps queue and run one
     * after another rather than in parallel.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();




    public ChannelsAdapter(Activity activity, List<ChannelsResponseItem> channels) {
        this.activity = activity;
        this.channels = channels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives correct layout params while leaving
        // RecyclerView to attach the view itself.
        ItemEventChannelBinding binding = ItemEventChannelBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindAllData(channels.get(position));
    }

    @Override
    public int getItemCount() {
        // The list is read live, so callers that change it must notify the adapter for
        // RecyclerView to stay consistent.
        return channels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemEventChannelBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // bind() reuses the view already inflated in onCreateViewHolder instead of inflating
            // it a second time.
            binding = ItemEventChannelBinding.bind(itemView);
        }

        void bindAllData(@NonNull ChannelsResponseItem channel) {
            // Runs on every bind, but after the first pass the static flag turns it into a cheap
            // check.
            ensureDefaultSsl();

            String imageUrl = channel.getImage();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                // The extension check is case-insensitive but exact: "logo.SVG" takes the SVG
                // path, while "logo.svg?v=2" does not and goes to the default loader.
                boolean isSvg = imageUrl.toLowerCase().endsWith(".svg");

                if (isSvg) {
                    // SVGs decode to PictureDrawable with a cross-fade, the listener is given the
                    // target view, and DATA keeps only the downloaded source on disk, so each
                    // display decodes again from the raw file.
                    RequestBuilder<PictureDrawable> requestBuilder =
                            Glide.with(activity)
                                    .as(PictureDrawable.class)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .listener(new SvgSoftwareLayerSetter(binding.ChannelImage))
                                    .diskCacheStrategy(DiskCacheStrategy.DATA);

                    requestBuilder.load(imageUrl).into(binding.ChannelImage);
                } else {
                    // Raster images use AUTOMATIC, which lets Glide decide what to cache based on
                    // where the image comes from.
                    Glide.with(activity)
                            .load(imageUrl)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(binding.ChannelImage);
                }
            } else {
                // Holders are recycled, so clearing cancels any load still running for the
                // previous channel, and the null drawable stops its logo from showing on this row.
                Glide.with(activity).clear(binding.ChannelImage);
                binding.ChannelImage.setImageDrawable(null);
            }

            binding.ChannelName.setText(channel.getName());
            // valueOf turns the count into text, so setText never takes it as a resource id.
            binding.ChannelViews.setText(String.valueOf(channel.getViewers()));
            // The country label is hidden on every channel row.
            binding.Country.setVisibility(View.GONE);
            HashMap<String, String> headers = new HashMap<>();
            // Only the first stream entry is read, and an empty stream list makes get(0) throw.
            // Names and values pair by index, so the values list must be at least as long as the
            // names list. For example, names [A, B] with values [x, y] give {A=x, B=y}, and a
            // repeated name keeps its last value.
            if (channel.getStreamData().get(0).getNewappHeaders() != null &&
                    channel.getStreamData().get(0).getNewappHeadersValues() != null) {
                for (int i = 0; i < channel.getStreamData().get(0).getNewappHeaders().size(); i++) {
                    headers.put(channel.getStreamData().get(0).getNewappHeaders().get(i),
                            channel.getStreamData().get(0).getNewappHeadersValues().get(i));
                }
            }

            // The listener is replaced on each bind and captures this bind's channel and header
            // map, so a tap always uses the channel the row currently shows.
            binding.getRoot().setOnClickListener(view -> {
                // The default argument is evaluated even when the preference exists, so
                // mainCategoriesResponse and its player config must be non-null on every click.
                boolean isplayinPlayer = activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).getBoolean("isplayinPlayer", DataFetcher.mainCategoriesResponse.getPlayerConfig().isPlayerChannelsAndEventsInPlayer());

                if (isplayinPlayer) {
                    // Checks the saved or configured player package, then plays only after the
                    // interstitial closes.
                    if (isPackageInstalled()) {
                        AppConfig.ShowInterstitial(activity, new AppConfig.AppInterListener() {
                            @Override
                            public void onAdClosed() {

                            // The dialog is not cancelable, so back presses and outside touches
                            // leave it up; only the stream callbacks below close it, and its
                            // window background is made transparent.
                            DialogLoadingBinding loadingBinding = DialogLoadingBinding.inflate(activity.getLayoutInflater(), null, false);
                            final Dialog dialog = new Dialog(activity);
                            dialog.setContentView(loadingBinding.getRoot());
                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                            dialog.setCancelable(false);
                            dialog.show();
                            // Extraction runs on the adapter's executor, and both callbacks move
                            // to the UI thread before touching the dialog, toasts or activities.
                            // streamToken is not used.
                            CdnLive.extract(executor, channel.getStreamData().get(0).getUrl(), new StreamCallback() {
                                @Override
                                public void onSuccess(String finalUrl, String streamToken) {
                                    activity.runOnUiThread(() -> {
                                        dialog.dismiss();
                                        // Launches the preferred player with the resolved URL,
                                        // this app's package as referrer and a start value of 0.
                                        sendToPlayer(activity, activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).getString("player_package", DataFetcher.mainCategoriesResponse.getPlayerConfig().getPlayerPackage()), channel.getName(), finalUrl, headers, activity.getPackageName(), 0);
                                    });

                                }

                                @Override
                                public void onError(String error) {
                                    activity.runOnUiThread(() -> {
                                        dialog.dismiss();
                                        Toast.makeText(activity, "Error: " + error, Toast.LENGTH_SHORT).show();
                                        Log.e("STREAM", "Error: " + error);
                                    });
                                }
                            });

                            }
                        }) ;
                    } else {
                        ShowInstallRequiredDialog();
                    }
                } else {
                    // This path does no install check and shows no interstitial; the resolved URL
                    // and headers go to Config.sendToPlayerManual.
                    DialogLoadingBinding loadingBinding = DialogLoadingBinding.inflate(activity.getLayoutInflater(), null, false);
                    final Dialog dialog = new Dialog(activity);
                    dialog.setContentView(loadingBinding.getRoot());
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setCancelable(false);
                    dialog.show();

                    CdnLive.extract(executor, channel.getStreamData().get(0).getUrl(), new StreamCallback() {
                        @Override
                        public void onSuccess(String finalUrl, String streamToken) {
                            activity.runOnUiThread(() -> {
                                dialog.dismiss();
                                Config.sendToPlayerManual(activity, channel.getName(), finalUrl, headers);
                            });
                        }

                        @Override
                        public void onError(String error) {
                            activity.runOnUiThread(() -> {
                                dialog.dismiss();
                                Toast.makeText(activity, "Error: " + error, Toast.LENGTH_SHORT).show();
                                Log.e("STREAM", "Error: " + error);
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * Replaces the process-wide default factory that HttpsURLConnection uses, which affects every
     * later connection that does not set its own factory.
     */
    private void ensureDefaultSsl() {
        if (sslApplied.get()) return;

        HttpsURLConnection.setDefaultSSLSocketFactory(getDefaultSslSocketFactory());

        sslApplied.set(true);
    }

    private SSLSocketFactory getDefaultSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform defaults. If TLS setup
            // throws, the current default factory is returned, so the effective factory stays the
            // same.
            sslContext.init(null, null, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            return HttpsURLConnection.getDefaultSSLSocketFactory();
        }
    }
    /**
     * getLaunchIntentForPackage returns the player's launcher intent, or null when the package is
     * missing or has no launcher entry. On null, a toast is shown and the package's store page is
     * opened, first through the amzn scheme and then through the web URL if no app handles that
     * scheme.
     */
    public static void sendToPlayer(Activity activity, String playerPackage, String title, String url, HashMap<String, String> headers, String packageName, int startTime) {
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(playerPackage);
        if (intent != null) {
            intent.putExtra("extra_stream_title", title);
            intent.putExtra("extra_stream_url", url);
                // Headers travel as a nested Bundle of string pairs under extra_http_headers; a
                // null map gives an empty Bundle.
                Bundle b = new Bundle();
            if(headers!=null){
                for (Map.Entry<String, String> entry : headers.entrySet()){
                    b.putString(entry.getKey(), entry.getValue());
                }
            }


            intent.putExtra("extra_http_headers", b);
            intent.putExtra("referrer_app_package", packageName);
            // The startTime argument is sent under the key PackageID.
            intent.putExtra("PackageID", startTime);
            // NEW_TASK starts the player in its own task rather than stacking it on this app's
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            activity.startActivity(intent);
            Log.e("amehryxbv",b+" -- "+url);
        } else {
            Toast.makeText(activity, "External Player app not installed or cannot be launched", Toast.LENGTH_SHORT).show();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + playerPackage)));
            } catch (android.content.ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + playerPackage)));
            }
        }
    }

    /**
     * Install opens the player's store page, trying the amzn scheme and falling back to the web
     * URL when no activity handles it, and closes the dialog afterwards. Dismiss only closes the
     * dialog.
     */
    private void ShowInstallRequiredDialog() {
        final Dialog dialog = new Dialog(activity);
        InstallPopUpBinding installBinding = InstallPopUpBinding.inflate(activity.getLayoutInflater(), null, false);
        dialog.setContentView(installBinding.getRoot());
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Focus starts on Install so key or remote navigation can act on it straight away.
        installBinding.Install.requestFocus();
        installBinding.Install.setOnClickListener(v -> {
            try {
                SharedPreferences prefs = activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE);
                String playerPackage = prefs.getString("player_package", DataFetcher.mainCategoriesResponse.getPlayerConfig().getPlayerPackage());

                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + playerPackage)));
            } catch (android.content.ActivityNotFoundException e) {
                SharedPreferences prefs = activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE);
                String playerPackage = prefs.getString("player_package", DataFetcher.mainCategoriesResponse.getPlayerConfig().getPlayerPackage());

                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + playerPackage)));
            }
            dialog.dismiss();
        });
        installBinding.Dismiss.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * True only when the package manager knows the saved or configured player package; any lookup
     * error counts as not installed.
     */
    private boolean isPackageInstalled() {
        // Uses the same preference key and default as the click handler, so the package checked
        // here is the one that gets launched.
        String packageName = activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).getString("player_package", DataFetcher.mainCategoriesResponse.getPlayerConfig().getPlayerPackage());
        PackageManager packageManager = activity.getPackageManager();
        try {

            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
