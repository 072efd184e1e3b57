/*
 * Shows the update screen. A button tap hands the update link from the loaded player config to
 * whatever app handles ACTION_VIEW for it.
 */
package com.sydevo.newxupertvamehr.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sydevo.newxupertvamehr.config.DataFetcher;
import com.sydevo.newxupertvamehr.databinding.ActivityUpdateBinding;

/**
 * Opened by MainActivity when the config asks for an update; its button opens the UpdateLink.
 */
public class UpdateActivity extends AppCompatActivity {
    ActivityUpdateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The link is read from DataFetcher.mainCategoriesResponse when the button is tapped, not
        // when the screen opens. It therefore reflects the config loaded at that moment.
        binding.update.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(DataFetcher.mainCategoriesResponse.getPlayerConfig().getUpdateLink()))));
    }
}
