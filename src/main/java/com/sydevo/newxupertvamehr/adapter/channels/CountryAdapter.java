/*
 * Shows one row per country with its flag and a "<code> Channels" label. A tap shows an
 * interstitial and then opens ChannelListInCountryActivity, which receives that label as
 * country_name and the item's json link as json_link in its intent extras.
 */
package com.sydevo.newxupertvamehr.adapter.channels;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevo.newxupertvamehr.config.AppConfig;
import com.sydevo.newxupertvamehr.databinding.ItemCountryBinding;
import com.sydevo.newxupertvamehr.glide.GlideApp;
import com.sydevo.newxupertvamehr.model.channels.CountriesItem;
import com.sydevo.newxupertvamehr.ui.channels.ChannelListInCountryActivity;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {
    Activity activity;
    List<CountriesItem> countriesItems;
    public CountryAdapter(Activity activity, List<CountriesItem> countriesItems) {
        this.activity = activity;
        this.countriesItems = countriesItems;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCountryBinding binding = ItemCountryBinding.inflate(activity.getLayoutInflater(), parent, false);
        return new ViewHolder(binding.getRoot());
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindAll(countriesItems.get(position));
    }
    @Override
    public int getItemCount() {
        return countriesItems.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemCountryBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemCountryBinding.bind(itemView);
        }
        void bindAll(CountriesItem countriesItem){
            // Each bind starts a new load into the same view, and Glide replaces any earlier
            // request on that target, so a recycled row does not keep loading the old flag.
            GlideApp.with(activity).load(countriesItem.getCountryIMG()).into(binding.CountryFlag);
            // For example, country code "FR" gives the label "FR Channels", which is also sent on
            // as country_name.
            String name = countriesItem.getCountryCode()+" Channels";
            binding.CountryName.setText(name);
            // The activity starts only from onAdClosed, so navigation waits until the interstitial
            // flow reports that it has closed.
            binding.getRoot().setOnClickListener(view ->
                    AppConfig.ShowInterstitial(activity, new AppConfig.AppInterListener() {
                        @Override
                        public void onAdClosed() {
                            activity.startActivity(new Intent(activity, ChannelListInCountryActivity.class).putExtra("country_name", name)
                                    .putExtra("json_link",countriesItem.getJsonlink()));
                        }
                    }));
        }
    }
}
