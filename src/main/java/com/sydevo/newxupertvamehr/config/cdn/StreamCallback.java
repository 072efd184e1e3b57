package com.sydevo.newxupertvamehr.config.cdn;

public interface StreamCallback{
    void onSuccess(String playbackUrl, String streamToken);
    void onError(String error);
}
