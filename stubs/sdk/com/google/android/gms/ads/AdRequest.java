/*
 * Stand-in for the ads SDK's request (not served here): what a load asks the network for.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * This request keeps only the test devices and the child-directed tag, and prints both in
 * toString.
 */
public class AdRequest {

    private final List<String> testDevices;
    private final boolean childDirected;

    private AdRequest(Builder builder) {
        testDevices = builder.testDevices;
        childDirected = builder.childDirected;
    }

    @Override
    public String toString() {
        return "test devices " + testDevices + ", child-directed " + childDirected;
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<String>();
        private boolean childDirected;

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean tag) {
            childDirected = tag;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
