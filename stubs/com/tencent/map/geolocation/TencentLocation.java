// Stand-in for the location SDK's result (com.tencent.map.geolocation): the city that Android's
// Geocoder names for the device's location.
package com.tencent.map.geolocation;

/**
 * Only getCity is declared here; Tencent's TencentLocation also gives coordinates, address and
 * more.
 */
public interface TencentLocation {

    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;

    String getCity();
}
