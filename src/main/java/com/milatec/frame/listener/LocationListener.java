/*
 * Receives a position as strings under the keys LONGITUDE and LATITUDE.
 */
package com.milatec.frame.listener;

import java.util.Map;

/**
 * 定位结果回调，键为 "LONGITUDE"、"LATITUDE"
 */
public interface LocationListener {

    void onReceiveLocation(Map<String, String> location);
}
