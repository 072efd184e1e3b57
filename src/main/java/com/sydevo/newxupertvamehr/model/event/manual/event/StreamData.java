/*
 * Describes one stream: its link, the HTTP headers that go with it, and two boolean flags that are
 * stored for other code to read. ManualEventModel keeps a list of these for each match.
 */
package com.sydevo.newxupertvamehr.model.event.manual.event;

import java.util.HashMap;

public class StreamData {
    String StreamLink;
    /**
     * Declared as HashMap rather than Map, so callers must supply that concrete type. The map is
     * kept by reference, so later changes to it show through getHeaders.
     */
    HashMap<String,String> headers;
    boolean useTimstreamerDecryption;
    boolean UseCDNDecoder;

    public StreamData(String streamLink, HashMap<String, String> headers, boolean useTimstreamerDecryption, boolean useCDNDecoder) {
        StreamLink = streamLink;
        this.headers = headers;
        this.useTimstreamerDecryption = useTimstreamerDecryption;
        UseCDNDecoder = useCDNDecoder;
    }

    public String getStreamLink() {
        return StreamLink;
    }

    public void setStreamLink(String streamLink) {
        StreamLink = streamLink;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    /**
     * The two flags are independent, and nothing here stops both from being true.
     */
    public boolean isUseTimstreamerDecryption() {
        return useTimstreamerDecryption;
    }

    public void setUseTimstreamerDecryption(boolean useTimstreamerDecryption) {
        this.useTimstreamerDecryption = useTimstreamerDecryption;
    }

    public boolean isUseCDNDecoder() {
        return UseCDNDecoder;
    }

    public void setUseCDNDecoder(boolean useCDNDecoder) {
        UseCDNDecoder = useCDNDecoder;
    }
}
