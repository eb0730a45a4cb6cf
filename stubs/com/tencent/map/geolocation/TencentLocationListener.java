// Stand-in for the location SDK's listener (com.tencent.map.geolocation).
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    /** error is TencentLocation.ERROR_OK, ERROR_NETWORK, 2 (no permission) or 404 (no provider). */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
