/*
 * Holds one manually listed channel: its name, its image URL and the StreamData entries it can be
 * played from. All are set in the constructor and read through getters.
 */
package com.sydevo.newxupertvamehr.ui.channels.manual;

import com.sydevo.newxupertvamehr.model.event.manual.event.StreamData;

import java.util.List;

public class ChannelModel {
    String name;
    String image;
    List<StreamData> streamData;

    public ChannelModel(String name, String image, List<StreamData> streamData) {
        this.name = name;
        this.image = image;
        this.streamData = streamData;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<StreamData> getStreamData() {
        return streamData;
    }
}
