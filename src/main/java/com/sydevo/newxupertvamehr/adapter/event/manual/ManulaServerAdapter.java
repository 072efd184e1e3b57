/*
 * Lists the stream servers of one event as rows numbered from 1, and turns a tap into playback by
 * one of several routes. The "isplayinPlayer" preference, which defaults to the remote player
 * config, picks the route. When it is true, the external player package must be installed, an
 * interstitial is shown, and then the link is resolved through a decrypt request, through CDN
 * extraction, or used as it is, before going to Config.sendToPlayer. When it is false, there is no
 * install check and no ad: the link is resolved by CDN extraction or used directly, then passed to
 * Config.sendToPlayerManual. Background work runs either on the shared executor or on a new
 * thread, and its results are posted back with runOnUiThread.
 */
package com.sydevo.newxupertvamehr.adapter.event.manual;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevo.newxupertvamehr.R;
import com.sydevo.newxupertvamehr.config.AppConfig;
import com.sydevo.newxupertvamehr.config.Config;
import com.sydevo.newxupertvamehr.config.DataFetcher;
import com.sydevo.newxupertvamehr.config.cdn.CdnLive;
import com.sydevo.newxupertvamehr.config.cdn.StreamCallback;
import com.sydevo.newxupertvamehr.databinding.DialogLoadingBinding;
import com.sydevo.newxupertvamehr.databinding.InstallPopUpBinding;
import com.sydevo.newxupertvamehr.databinding.ItemServerFstvBinding;
import com.sydevo.newxupertvamehr.model.event.manual.event.StreamData;
import com.sydevo.newxupertvamehr.ui.channels.manual.AESCBCDecryptor;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ManulaServerAdapter extends RecyclerView.Adapter<ManulaServerAdapter.MyViewHolder> {
    Activity activity;
    List<StreamData> servers;
    String eventName;

    public ManulaServerAdapter(Activity activity, List<StreamData> servers, String eventName) {
        this.activity = activity;
        this.servers = servers;
        this.eventName = eventName;
    }

    /**
     * A single thread shared by every row, so CDN extractions started by several taps run one
     * after another in the order they were queued.
     */
    private final ExecutorService executor =
            Executors.newSingleThreadExecutor();


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemServerFstvBinding binding = ItemServerFstvBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new MyViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows are labelled by 1-based position, so position 0 shows "1" and position 2 shows "3".
        holder.bindAll(servers.get(position), String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemServerFstvBinding binding;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemServerFstvBinding.bind(itemView);
        }

        void bindAll(StreamData server, String name) {
            binding.ServerTitle.setText(name);
            binding.getRoot().setOnClickListener(view -> {
                // The default argument is evaluated on every tap, even when a value is already
                // stored. DataFetcher.mainCategoriesResponse and its player config must therefore
                // already be loaded before any row is clicked.
                if (activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).getBoolean("isplayinPlayer", DataFetcher.mainCategoriesResponse.getPlayerConfig().isPlayerChannelsAndEventsInPlayer())) {

                    // The install check comes before the interstitial, so a missing player returns
                    // here before any ad is shown.
                    if (!isPackageInstalled()) {
                        ShowInstallRequiredDialog();
                        return;
                    }
                    AppConfig.ShowInterstitial(activity, new AppConfig.AppInterListener() {
                        @Override
                        public void onAdClosed() {
                            // The decryption flag is checked first. A server with both flags set
                            // only takes the decrypt path, because of the return below.
                            if (server.isUseTimstreamerDecryption()) {

                                SendDecryptRequest(server.getStreamLink(), eventName, server.getHeaders());
                                return;

                            }

                            if (server.isUseCDNDecoder()) {
                                // This local binding shadows the holder's binding field. The
                                // dialog cannot be cancelled, so it stays up until one of the
                                // callbacks dismisses it.
                                DialogLoadingBinding binding = DialogLoadingBinding.inflate(activity.getLayoutInflater(), null, false);
                                Dialog dialog = new Dialog(activity);
                                dialog.setContentView(binding.getRoot());
                                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.setCancelable(false);
                                dialog.show();
                                // Extraction runs on the shared executor. Both callbacks move
                                // their dialog and player work onto the UI thread with
                                // runOnUiThread.
                                CdnLive.extract(executor, server.getStreamLink(), new StreamCallback() {
                                    @Override
                                    public void onSuccess(String streamUrl, String streamToken) {
                                        activity.runOnUiThread(() -> {
                                            dialog.dismiss();


                                            Config.sendToPlayer(activity, activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).getString("player_package", DataFetcher.mainCategoriesResponse.getPlayerConfig().getPlayerPackage()), eventName, streamUrl, server.getHeaders(), activity.getPackageName(), 0);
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
                            } else {

                                // Neither flag is set, so the stored link goes to the external
                                // player unchanged.
                                Config.sendToPlayer(activity, activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).getString("player_package", DataFetcher.mainCategoriesResponse.getPlayerConfig().getPlayerPackage()), eventName, server.getStreamLink(), server.getHeaders(), activity.getPackageName(), 0);
                            }
                        }
                    });

                } else {
                    // In-app playback never checks the decryption flag. A server that has only
                    // that flag set goes to the player with its raw link.
                    if (server.isUseCDNDecoder()) {
                        DialogLoadingBinding binding = DialogLoadingBinding.inflate(activity.getLayoutInflater(), null, false);
                        Dialog dialog = new Dialog(activity);
                        dialog.setContentView(binding.getRoot());
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCancelable(false);
                        dialog.show();
                        CdnLive.extract(executor, server.getStreamLink(), new StreamCallback() {
                            @Override
                            public void onSuccess(String streamUrl, String streamToken) {
                                activity.runOnUiThread(() -> {
                                    dialog.dismiss();

                                    // The resolved URL replaces the stored link, while the
                                    // server's own headers are still sent with it.
                                    Config.sendToPlayerManual(activity, eventName, streamUrl, server.getHeaders());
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
                    } else {
                        Config.sendToPlayerManual(activity, eventName, server.getStreamLink(), server.getHeaders());
                    }
                }

            });
        }

    }

    private void ShowInstallRequiredDialog() {
        Dialog dialog = new Dialog(activity);
        InstallPopUpBinding binding = InstallPopUpBinding.inflate(activity.getLayoutInflater(), null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Install gets focus first, so a key press on an unchanged focus hits Install rather than
        // Dismiss.
        binding.Install.requestFocus();
        binding.Install.setOnClickListener(view -> {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).getString("player_package", DataFetcher.mainCategoriesResponse.getPlayerConfig().getPlayerPackage()))));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).getString("player_package", DataFetcher.mainCategoriesResponse.getPlayerConfig().getPlayerPackage()))));
            }
            dialog.dismiss();
        });

        binding.Dismiss.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Looks up the stored "player_package", else the package named in the remote config.
     * getPackageInfo throws when that package is absent, and any exception counts as not installed.
     */
    private boolean isPackageInstalled() {
        String packageName = activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).getString("player_package", DataFetcher.mainCategoriesResponse.getPlayerConfig().getPlayerPackage());
        try {

            activity.getPackageManager().getPackageInfo(packageName, 0);

            return true;
        } catch (Exception e) {

            return false;
        }
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then works on a new thread. It posts the
     * stream's id as JSON to the configured endpoint, decrypts the response body text with the
     * configured key, and sends the result to the external player. Any failure along the way ends
     * in the catch block, which removes the dialog and shows a toast.
     */
    private void SendDecryptRequest(String url, String eventName, HashMap<String, String> headers) {

        ProgressDialog progressDialog = new ProgressDialog(activity, R.style.CustomProgressDialog);
        progressDialog.setTitle("Please wait...");
        progressDialog.setMessage("Getting stream link");
        progressDialog.setCancelable(false);
        progressDialog.show();

        new Thread(() -> {
            try {
                // The initial value is always overwritten by one of the two branches below.
                String streamId = "";
                try {
                    Uri uri = Uri.parse(url);
                    // For example, ".../live/abc123" gives "abc123". If the URL has no path
                    // segment this returns null, and string concatenation then puts the text null
                    // into the request body.
                    streamId = uri.getLastPathSegment();
                } catch (Exception e) {

                    // Fallback: everything after the last '/'. With no '/' at all, lastIndexOf
                    // returns -1, so the substring starts at 0 and the whole URL is used.
                    streamId = url.substring(url.lastIndexOf('/') + 1);
                }

                // ignoreContentType lets Jsoup accept a non-HTML reply such as JSON. Without it,
                // post() would throw for that content type.
                Document response = Jsoup.connect(DataFetcher.cdnResponse.getCdnConfig().getTimstreamerpostdoamin())
                        .header("accept", "*/*")
                        .header("content-type", "application/json")
                        .requestBody("{\n" +
                                "  \"id\": \"" + streamId + "\"\n" +
                                "}")
                        .ignoreContentType(true)
                        .post();

                // text() returns the body's text content with markup removed, which is what the
                // decryptor receives.
                String streamData = response.body().text();

                String decrypted = AESCBCDecryptor.decryptBlob(streamData, DataFetcher.cdnResponse.getCdnConfig().getSecretkey());
                Log.e("STREAM", "Decrypted stream: " + decrypted);

                // Dialogs and the player hand-off must run on the UI thread, not on this worker
                // thread.
                activity.runOnUiThread(() -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Config.sendToPlayer(activity, activity.getSharedPreferences("lmlawi", Context.MODE_PRIVATE).getString("player_package", DataFetcher.mainCategoriesResponse.getPlayerConfig().getPlayerPackage()), eventName, decrypted, headers, activity.getPackageName(), 0);

                });

            } catch (Exception e) {
                // This catch covers network errors, a null config or body, and decryption
                // failures, so each of them ends with the dialog removed and the same toast.
                e.printStackTrace();
                activity.runOnUiThread(() -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(activity, "Failed to get stream", Toast.LENGTH_SHORT).show();
                });
            }
        }).start();
    }
}
