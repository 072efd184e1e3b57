/*
 * Decides when to show a full-screen custom interstitial and runs it. ShowInterstitial counts
 * calls against the click count configured in DataFetcher.mainCategoriesResponse, and either opens
 * the ad dialog or calls onAdClosed at once. The dialog picks a random ad entry and plays its
 * video with ExoPlayer or shows its image with Glide. It then reveals the close button and, when
 * the entry enables it, a QR code of the ad link. The player, the progress handler and its
 * runnable are static, so they serve one ad at a time, and closing the ad releases them.
 */
package com.sydevo.newxupertvamehr.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.sydevo.newxupertvamehr.databinding.ActivityInterstitialAdActivityBinding;

public class AppConfig {
    /**
     * Counts calls since the last ad was shown, starting at 1, and is shared by every caller in
     * the process.
     */
    public static int clickCount=1;
    private static ExoPlayer exoPlayer;
    private static Handler progressHandler;
    private static Runnable progressRunnable;

    /**
     * Example with a configured click count of 3: the first call finds 1, raises it to 2 and
     * closes at once; the second call raises it to 3; the third call matches, shows the ad and
     * resets the count to 1. So every third call shows an ad. Any exception, such as a missing
     * response or an empty ad list in ShowCustomInterstitial, also ends in onAdClosed, so the
     * caller is not left waiting.
     */
    public static void ShowInterstitial(Activity activity, AppInterListener interListener) {
        try {
            if (DataFetcher.mainCategoriesResponse.getPlayerConfig().isShowCustomAds()) {
                if(clickCount==DataFetcher.mainCategoriesResponse.getPlayerConfig().getClickCount()){
                    ShowCustomInterstitial(activity, interListener);
                    clickCount=1;
                }
                else {
                    ++clickCount;
                    interListener.onAdClosed();
                }
            } else {
                interListener.onAdClosed();
            }
        } catch (Exception e) {
            interListener.onAdClosed();
        }
    }

    /**
     * Callback the caller uses to resume once the ad flow finishes, whether an ad was shown or
     * skipped.
     */
    public interface AppInterListener {
        void onAdClosed();
    }

    public static void ShowCustomInterstitial(Activity activity, AppInterListener interListener) {
        // Each entry is equally likely to be picked. nextInt throws on an empty list, and
        // ShowInterstitial's catch turns that into onAdClosed.
        final int randomIndex = new java.util.Random().nextInt(DataFetcher.mainCategoriesResponse.getCustomInterAds().size());
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActivityInterstitialAdActivityBinding binding = ActivityInterstitialAdActivityBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.BLACK));
        }
        // Back press cannot dismiss the dialog, so the close button is the only way out; it is
        // also what releases the player and calls the listener.
        dialog.setCancelable(false);
        dialog.show();
        // The progress loop and the player are cleared before the dialog goes away, and the
        // listener runs last, so the caller resumes with the ad fully torn down.
        binding.CloseAd.setOnClickListener(v -> {
            stopProgressUpdate();
            stopPlayer();
            dialog.dismiss();
            if (interListener != null) {
                interListener.onAdClosed();
            }
        });
        // 0 selects a video ad and 1 an image ad; any other value runs neither branch.
        switch (DataFetcher.mainCategoriesResponse.getCustomInterAds().get(randomIndex).getShowImageOrVideo()) {
            case 0: {
                binding.playerView.setVisibility(View.VISIBLE);
                exoPlayer = new ExoPlayer.Builder(activity).build();
                binding.playerView.setPlayer(exoPlayer);
                MediaItem mediaItem = MediaItem.fromUri(DataFetcher.mainCategoriesResponse.getCustomInterAds().get(randomIndex).getInterstitialVideoLink());
                exoPlayer.setMediaItem(mediaItem);
                // Playback starts by itself once prepare has buffered enough media.
                exoPlayer.setPlayWhenReady(true);
                exoPlayer.prepare();
                exoPlayer.addListener(new Player.Listener() {
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        // Starting updates on play and stopping them on pause keeps the 200 ms
                        // loop running only while the video moves.
                        if (isPlaying) {
                            startProgressUpdate(binding);
                        } else {
                            stopProgressUpdate();
                        }
                    }

                    @Override
                    public void onPlaybackStateChanged(int playbackState) {
                        switch (playbackState) {
                            // While buffering, the loader replaces the ready badge and the
                            // countdown views.
                            case ExoPlayer.STATE_BUFFERING:
                                binding.LoadingVideo.setVisibility(View.VISIBLE);
                                binding.adReady.setVisibility(View.GONE);
                                binding.Timer.setVisibility(View.GONE);
                                binding.RemainingTime.setVisibility(View.GONE);
                                break;
                            // For a video that plays, the close button and QR appear only once it
                            // has finished.
                            case ExoPlayer.STATE_ENDED:
                                binding.LoadingVideo.setVisibility(View.GONE);
                                binding.CloseAd.setVisibility(View.VISIBLE);
                                binding.CloseAd.requestFocus();
                                stopProgressUpdate();
                                exoPlayer.pause();
                                DisplayQr(activity, binding,randomIndex);
                                break;
                            // READY also starts the loop; startProgressUpdate first cancels any
                            // loop already running, so this trigger and the playing trigger do not
                            // stack.
                            case Player.STATE_READY:
                                binding.LoadingVideo.setVisibility(View.GONE);
                                binding.adReady.setVisibility(View.VISIBLE);
                                binding.Timer.setVisibility(View.VISIBLE);
                                binding.RemainingTime.setVisibility(View.VISIBLE);
                                startProgressUpdate(binding);
                                break;
                            // A video that fails to load or play leaves the player idle; the
                            // ad can then be closed at once, as a failed image.
                            case ExoPlayer.STATE_IDLE:
                                binding.LoadingVideo.setVisibility(View.GONE);
                                binding.CloseAd.setVisibility(View.VISIBLE);
                                binding.CloseAd.requestFocus();
                                break;
                        }
                    }
                });
                break;
            }
            case 1:
                // An image ad has no length to count down, so its timer views are hidden from the
                // start.
                binding.Timer.setVisibility(View.GONE);
                binding.RemainingTime.setVisibility(View.GONE);
                binding.ImageInterstitial.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(DataFetcher.mainCategoriesResponse.getCustomInterAds().get(randomIndex).getInterstitialImageLink())
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                                binding.CloseAd.setVisibility(View.VISIBLE);
                                binding.CloseAd.requestFocus();
                                binding.LoadingVideo.setVisibility(View.GONE);
                                binding.Timer.setVisibility(View.GONE);
                                binding.RemainingTime.setVisibility(View.GONE);
                                // Returning false lets Glide still apply its own error handling to
                                // the ImageView.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                binding.LoadingVideo.setVisibility(View.GONE);
                                binding.RemainingTime.setVisibility(View.VISIBLE);
                                binding.RemainingTime.setText("Ad can be skipped soon");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.RemainingTime.setText("Ad can be skipped now");
                                        binding.CloseAd.setVisibility(View.VISIBLE);
                                        binding.CloseAd.requestFocus();
                                        DisplayQr(activity, binding,randomIndex);
                                    }
                                }, 2500);

                                // Returning false lets Glide put the loaded image into
                                // ImageInterstitial as usual.
                                return false;
                            }
                        })
                        .into(binding.ImageInterstitial);
                break;
        }
        // The open-link button is the alternative to the QR code: it appears only when the entry
        // has QR display off. This check runs right away, so the button can show before the ad can
        // be closed. The button opens the ad link with ACTION_VIEW.
        if(!DataFetcher.mainCategoriesResponse.getCustomInterAds().get(randomIndex).isShowQr()){
            binding.ButtonForMobileAndTablets.setVisibility(View.VISIBLE);
        }
        binding.ButtonForMobileAndTablets.setOnClickListener(v -> {

            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DataFetcher.mainCategoriesResponse.getCustomInterAds().get(randomIndex).getInterstitialLink())));
        });

    }

    /**
     * Called only after the video ends or the image delay passes, so the QR code appears together
     * with the close button.
     */
    private static void DisplayQr(Activity activity, ActivityInterstitialAdActivityBinding binding,int randomIndex) {

        if (DataFetcher.mainCategoriesResponse.getCustomInterAds().get(randomIndex).isShowQr()) {
            binding.QRCodeCard.setVisibility(View.VISIBLE);

            try {
                // Encode the ad link as a QR code
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                // The ad link is drawn as a 600 by 600 pixel QR bitmap. A WriterException, such as
                // for content too long to encode, switches to the ready-made TV QR image from the
                // same ad entry.
                Bitmap bitmap = barcodeEncoder.encodeBitmap(
                        DataFetcher.mainCategoriesResponse.getCustomInterAds().get(randomIndex).getInterstitialLink(),
                        com.google.zxing.BarcodeFormat.QR_CODE,
                        600,
                        600
                );
                binding.QRCode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                // Fallback to Glide if QR generation fails
                Glide.with(activity)
                        .load(DataFetcher.mainCategoriesResponse.getCustomInterAds().get(randomIndex).getInterstitialQrImageForTv())
                        .into(binding.QRCode);
            }
        } else {
            binding.QRCodeCard.setVisibility(View.GONE);
        }
    }


    /**
     * Runs a loop on the main looper that refreshes the timer bar and the countdown text every 200
     * ms while the static player is playing. The loop stops rescheduling itself as soon as the
     * player is not playing.
     */
    private static void startProgressUpdate(ActivityInterstitialAdActivityBinding binding) {
        // Clearing any earlier loop first keeps only one runnable posted, even when both the
        // playing and the ready callbacks start it.
        stopProgressUpdate();
        progressHandler = new Handler(Looper.getMainLooper());
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (exoPlayer != null && exoPlayer.isPlaying()) {
                    long duration = exoPlayer.getDuration();
                    long currentPosition = exoPlayer.getCurrentPosition();
                    // Duration is unknown until the media is loaded, and this guard also avoids
                    // dividing by zero. Example: a duration of 30000 ms and a position of 12000 ms
                    // give progress 40 and 18 s left. At position 29500 ms, integer division gives
                    // 0, so the text says the ad can be skipped now.
                    if (duration > 0) {
                        int progress = (int) ((currentPosition * 100L) / duration);
                        binding.Timer.setProgress(progress);
                        int remainingTime = (int) ((duration - currentPosition) / 1000);
                        if (remainingTime <= 0) {
                            binding.RemainingTime.setText("Ad can be skipped now");
                        } else {
                            binding.RemainingTime.setText("Ad can be skipped in: " + remainingTime + " s");
                        }
                    }
                    progressHandler.postDelayed(this, 200);
                }
            }
        };
        progressHandler.post(progressRunnable);
    }

    /**
     * Does nothing when no loop is set up, so it can be called repeatedly; nulling both fields
     * lets the next start create a fresh pair.
     */
    private static void stopProgressUpdate() {
        if (progressHandler != null && progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
            progressHandler = null;
            progressRunnable = null;
        }
    }

    /**
     * Releases the static player so the next ad builds a new one, and stops the progress loop in
     * case it was running.
     */
    private static void stopPlayer() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.release();
            exoPlayer = null;
        }
        stopProgressUpdate();
    }
}
