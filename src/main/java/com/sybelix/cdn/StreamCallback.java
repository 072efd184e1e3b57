package com.sybelix.cdn;

/**
 * Callback interface để nhận kết quả stream URL
 * 
 * Được gọi khi:
 * - Stream URL được lấy thành công ({@link #onSuccess(String, String)})
 * - Có lỗi xảy ra trong quá trình lấy stream ({@link #onError(String)})
 */
public interface StreamCallback {
    
    /**
     * Được gọi khi lấy stream URL thành công
     * 
     * @param streamUrl URL của stream video
     * @param captionUrl URL của caption
     */
    void onSuccess(String streamUrl, String captionUrl);

    /**
     * Được gọi khi có lỗi trong quá trình lấy stream
     * 
     * @param error mô tả lỗi
     */
    void onError(String error);
}
