package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Facebook Audience Network's AdSettings. */
public final class AdSettings {
    public static final List<String> testDevices = new ArrayList<>();

    public static void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }
}
