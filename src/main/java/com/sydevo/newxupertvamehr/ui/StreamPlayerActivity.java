/*
 * Plays one network stream full screen in ExoPlayer, with a custom control bar built for D-pad
 * focus. onCreate only binds views and handlers. The player is built in onStart on API 24 and up,
 * or in onResume below that, and released in onStop or onPause to match; releasePlayer saves
 * play-when-ready, position and item index so the next initializePlayer resumes from there. The
 * stream URL, title and an optional headers Bundle come from the launching Intent. A
 * Player.Listener drives the spinner, the play/pause icon and the isPlaying flag that
 * togglePlayState reads, and reloads the stream after errors up to MAX_RETRY times.
 */
package com.sydevo.newxupertvamehr.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import com.sydevo.newxupertvamehr.R;
import com.sydevo.newxupertvamehr.config.Config;
import com.sydevo.newxupertvamehr.databinding.ActivityStreamPlayerBinding;

public class StreamPlayerActivity extends AppCompatActivity {

    ActivityStreamPlayerBinding binding;

    // --- Players and UI Elements ---
    private ExoPlayer player;
    private PlayerView playerView;
    private ProgressBar progressBar;
    private LinearLayout controls;
    /**
     * Each of these is found by searching playerView's own view tree in initializeViews, so they
     * are null until that has run.
     */
    private ImageView exoBack, exoServer, exoRewind, exoForward, exoPlayBtn, exoMute;

    /**
     * Rewind clamps the result at 0; forward adds this amount to the current position with no
     * clamp here.
     */
    private static final long SEEK_AMOUNT_MS = 10 * 1000; // 10 seconds

    // --- Player State Variables ---
    private boolean playWhenReady = true;
    /**
     * currentWindow and playbackPosition are written only by releasePlayer and fed back through
     * seekTo in initializePlayer; on the first start both are 0.
     */
    private int currentWindow = 0;
    private long playbackPosition = 0;
    /**
     * Mirrors the player's isPlaying and is set only in onIsPlayingChanged; togglePlayState reads
     * it to choose between pause and play.
     */
    private boolean isPlaying = false;

    // --- Retry Logic ---
    private int retryCount = 0;
    /**
     * Counts reloads in one failure streak and is reset to 0 on STATE_READY. With 2, a stream that
     * errors three times without becoming ready gets two reloads, and the third error shows the
     * final failure toast.
     */
    private static final int MAX_RETRY = 2;

    // --- Animation Constants for Smooth Focus ---
    private static final float FOCUS_SCALE = 0.80f;
    /**
     * FOCUS_SCALE is below 1, so a focused button shrinks to 80% of its size; NORMAL_SCALE
     * restores it when focus leaves.
     */
    private static final float NORMAL_SCALE = 1.0f;
    private static final int FOCUS_ANIMATION_DURATION = 200; // ms
    private static final int UNFOCUS_ANIMATION_DURATION = 150; // ms

    // Keep track of the active stream url and headers for retries
    private String streamUrl = null;
    /**
     * Refilled from the Intent on every initializePlayer call, after clear(), so a rebuilt player
     * never carries headers from an earlier call.
     */
    private java.util.Map<String, String> requestHeaders = new java.util.HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStreamPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Config.applyDefaultSsl();


        // Must run before setupButtonListeners, which attaches listeners to the button fields this
        // call assigns.
        initializeViews();
        setupButtonListeners();
    }

    @SuppressLint("SetTextI18n")
    private void initializeViews() {
        playerView = binding.playerView;
        progressBar = playerView.findViewById(R.id.LoadingVideo);
        controls = playerView.findViewById(R.id.ExoControlls);

        exoBack = playerView.findViewById(R.id.exo_back);
        exoServer = playerView.findViewById(R.id.exo_server);
        exoRewind = playerView.findViewById(R.id.exo_rewind);
        exoForward = playerView.findViewById(R.id.exo_forward);
        exoPlayBtn = playerView.findViewById(R.id.exo_play_btn);
        exoMute = playerView.findViewById(R.id.exo_mute);

        // If the Intent has no "extra_stream_title", getStringExtra returns null and the title
        // shows as empty.
        TextView StreamTitle = binding.playerView.findViewById(R.id.exo_title);
        StreamTitle.setText(getIntent().getStringExtra("extra_stream_title"));

        // --- Apply Focus Listeners to all relevant buttons ---
        setupFocusListener(exoBack);
        setupFocusListener(exoServer);
        setupFocusListener(exoRewind);
        setupFocusListener(exoForward);
        setupFocusListener(exoMute);

        // --- Specific handling for play button to add background drawable on focus ---
        exoServer.setVisibility(View.INVISIBLE);
        // Same scale animation as setupFocusListener, but with a different focused background
        // drawable.
        exoPlayBtn.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                exoPlayBtn.animate().scaleX(FOCUS_SCALE).scaleY(FOCUS_SCALE).setDuration(FOCUS_ANIMATION_DURATION).start();
                exoPlayBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_button_background));
            } else {
                exoPlayBtn.animate().scaleX(NORMAL_SCALE).scaleY(NORMAL_SCALE).setDuration(UNFOCUS_ANIMATION_DURATION).start();
                exoPlayBtn.setBackground(null);
            }
        });


        // --- Mute Button Logic ---
        exoMute.setOnClickListener(v -> {
            if (player != null) {
                // Only a volume of exactly 0 counts as muted. Unmuting always sets full volume
                // 1.0, not any earlier level.
                boolean isMuted = (player.getVolume() == 0f);
                player.setVolume(isMuted ? 1.0f : 0.0f);
                exoMute.setImageResource(isMuted ? R.drawable.ic_unmute : R.drawable.ic_mute);
                Toast.makeText(this, isMuted ? "Sound UnMuted" : "Sound Muted", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A reusable method to attach a consistent focus listener to any view.
     * @param view The view to attach the listener to.
     */
    private void setupFocusListener(View view) {
        // On focus loss the background is set to null, so any background the view had from its
        // layout is gone after its first focus.
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                v.animate().scaleX(FOCUS_SCALE).scaleY(FOCUS_SCALE).setDuration(FOCUS_ANIMATION_DURATION).start();
                v.setBackground(ContextCompat.getDrawable(this, R.drawable.gradient_bg));
            } else {
                v.animate().scaleX(NORMAL_SCALE).scaleY(NORMAL_SCALE).setDuration(UNFOCUS_ANIMATION_DURATION).start();
                v.setBackground(null);
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void setupButtonListeners() {
        // Back Button
        exoBack.setOnClickListener(v -> {
            // Releasing first saves position and state and frees the player; finishAndRemoveTask
            // also takes the task out of the recent-apps list.
            releasePlayer();
            finishAndRemoveTask();
        });
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // System back is routed through the back button's click, so both paths release the
                // player and remove the task in the same way.
                exoBack.performClick();
            }
        });

        exoForward.setOnClickListener(v -> {
            if (player != null) player.seekTo(player.getCurrentPosition() + SEEK_AMOUNT_MS);
        });
        exoRewind.setOnClickListener(v -> {
            // Math.max stops the seek from going below 0; at 4 000 ms a rewind goes to 0, not to
            // -6 000.
            if (player != null) player.seekTo(Math.max(0, player.getCurrentPosition() - SEEK_AMOUNT_MS));
        });

        // Play Button
        exoPlayBtn.setOnClickListener(v -> togglePlayState());
    }

    /**
     * A central method to handle toggling the play/pause state. This is called by the
     * play button.
     */
    private void togglePlayState() {
        // Only toggle when the ExoPlayer instance is active.
        if (player == null) return;

        // isPlaying is false while paused and while buffering, so a press in either state calls
        // play().
        if (isPlaying) {
            // Let the Listener handle the UI update to ensure it stays in sync.
            player.pause();
        } else {
            player.play();
        }
    }



    /** --- PLAYBACK ENGINE (ExoPlayer only with retry) --- **/
    private void initializePlayer(String streamUrl) {
        // Makes the call a no-op while a player exists, so onStart followed by onResume builds
        // only one player.
        if (player != null) return;

        // Keep the url for retry use
        this.streamUrl = streamUrl;

        // Any Throwable while reading the Bundle is swallowed; headers already copied stay, and
        // playback goes on with whatever was read.
        try {
            // Build headers map from intent bundle
            Intent intent = getIntent();
            if (intent != null) {
                Bundle headersBundle = intent.getBundleExtra("extra_http_headers");
                requestHeaders.clear();
                if (headersBundle != null) {
                    for (String key : headersBundle.keySet()) {
                        String value = headersBundle.getString(key);
                        // getString returns null for a value that is not a String, so such entries
                        // are skipped.
                        if (key != null && value != null) {
                            requestHeaders.put(key, value);
                        }
                    }
                }
            }
        } catch (Throwable ignored) { }

        // Build DataSource factory with default headers
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
        // Default request properties are sent on every HTTP request made by data sources from this
        // factory.
        if (requestHeaders != null && !requestHeaders.isEmpty()) {
            httpFactory.setDefaultRequestProperties(requestHeaders);
        }
        // The media source factory works out the source type from the URI and loads through
        // httpFactory, so the headers apply to every fetch.
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(httpFactory);

        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(mediaSourceFactory)
                .build();
        playerView.setPlayer(player);

        MediaItem mediaItem = MediaItem.fromUri(this.streamUrl);
        player.setMediaItem(mediaItem);
        // With only one item, REPEAT_MODE_ALL plays it again from the start after it ends.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setPlayWhenReady(playWhenReady);
        // Restores the item index and position that releasePlayer saved, so coming back from the
        // background resumes where playback stopped.
        player.seekTo(currentWindow, playbackPosition);
        player.prepare();

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    case Player.STATE_BUFFERING:
                        progressBar.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_READY:
                        // Playing again: a later error gets its retries anew.
                        retryCount = 0;
                        progressBar.setVisibility(View.GONE);
                        // The control bar is made visible once the player first reaches the ready
                        // state.
                        controls.setVisibility(View.VISIBLE);
                        // Syncs the icon with the actual playing state on each ready transition.
                        updatePlayPauseButton(player.isPlaying());
                        break;
                    case Player.STATE_ENDED:
                        progressBar.setVisibility(View.GONE);
                        updatePlayPauseButton(false);
                        break;
                }
            }

            @Override
            public void onIsPlayingChanged(boolean playing) {
                // Updates the shared flag before the icon so togglePlayState and the button agree.
                isPlaying = playing;
                updatePlayPauseButton(playing);
            }

            @SuppressLint("UnsafeOptInUsageError")
            @Override
            public void onPlayerError(PlaybackException error) {
                // Every error shows its message, including errors that are then retried.
                Toast.makeText(StreamPlayerActivity.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();

                // Trace: retryCount 0, first error reloads with count 1, second error reloads with
                // count 2, third error takes the else branch. A STATE_READY in between sets it
                // back to 0.
                if (retryCount < MAX_RETRY) {
                    retryCount++;
                    long pos = 0L;
                    // The position is read before the reload so playback continues near where it
                    // failed; any Throwable here leaves it at 0.
                    try { pos = (player != null) ? player.getCurrentPosition() : 0L; } catch (Throwable ignored) {}
                    // Reload the same stream at the last known position
                    if (player != null) {
                        MediaItem mi = MediaItem.fromUri(streamUrl);

                        // After an error the player is idle, so prepare is needed to load again;
                        // play() resumes even if the user had paused.
                        player.setMediaItem(mi, pos);
                        player.prepare();
                        player.play();
                    }
                } else {
                    try { progressBar.setVisibility(View.GONE); } catch (Throwable ignored) {}
                    Toast.makeText(StreamPlayerActivity.this, "Stream failed to play.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise.
     */
    private void updatePlayPauseButton(boolean playing) {
        if (exoPlayBtn != null) {
            exoPlayBtn.setImageResource(
                    playing ? R.drawable.ic_exo_pause : R.drawable.ic_exo_play
            );
        }
    }

    // --- LIFECYCLE METHODS ---
    @Override
    protected void onStart() {
        super.onStart();
        // From API 24 on, the player is created in onStart and kept until onStop, so it stays
        // alive while visible but not focused, for example in multi-window.
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            String streamUrl = getIntent().getStringExtra("extra_stream_url");
            initializePlayer(streamUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Run on every resume so the full-screen flags are applied again each time the activity
        // returns to the front.
        hideSystemUi();
        // Below API 24 the player is created here; on newer APIs this only runs when onStart left
        // no player. The guard in initializePlayer stops a second build.
        if (Util.SDK_INT < Build.VERSION_CODES.N || player == null) {
            String streamUrl = getIntent().getStringExtra("extra_stream_url");
            initializePlayer(streamUrl);
        }
        playerView.setVisibility(View.VISIBLE);
        // Gives focus to the player view so D-pad input goes to the player controls.
        playerView.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Below API 24 the player is released in onPause, matching its creation in onResume.
        if (Util.SDK_INT < Build.VERSION_CODES.N) releasePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // From API 24 on, release happens in onStop, matching creation in onStart.
        if (Util.SDK_INT >= Build.VERSION_CODES.N) releasePlayer();
    }

    private void releasePlayer() {
        if (player != null) {
            // State is read before release() because the instance can't be queried after it;
            // clearing the field lets initializePlayer build a new player.
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentMediaItemIndex();
            player.release();
            player = null;
        }
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        // Hides the status and navigation bars. IMMERSIVE_STICKY lets a swipe show them for a
        // moment before they hide again, and the layout flags keep content from shifting as they
        // toggle.
        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }
}
