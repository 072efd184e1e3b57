/*
 * Holds the values of one channel of an auto event: its name, code, page URL, image URL and viewer
 * count. They are set in the constructor and read back through getters, and the class has no
 * setters.
 */
package com.sydevo.newxupertvamehr.model.event;

import java.io.Serializable;

/**
 * One channel of an auto event; it travels inside the Serializable AutoEventModel.
 */
public class AutoEventChannels implements Serializable {
    /**
     * Every field is a String or an int, so all are serializable. A field of a non-serializable
     * type would make writing the enclosing AutoEventModel throw.
     */
    String channel_name;
    String channel_code;
    String url;
    String image;
    int viewers;

    public AutoEventChannels(String channel_name, String channel_code, String url, String image, int viewers) {
        this.channel_name = channel_name;
        this.channel_code = channel_code;
        this.url = url;
        this.image = image;
        this.viewers = viewers;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public int getViewers() {
        return viewers;
    }
}
