// Stand-in for the location SDK's request (com.tencent.map.geolocation).
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    public int requestLevel;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /**
     * Stored only; nothing in these stubs reads it.
     */
    public TencentLocationRequest setRequestLevel(int level) {
        requestLevel = level;
        return this;
    }
}
