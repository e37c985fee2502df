/*
 * Stand-in for the Chartboost SDK's consent setting (the SDK is not served here). It keeps the
 * value set.
 */
package com.chartboost.sdk;

import android.content.Context;

public class Chartboost {

    public enum CBPIDataUseConsent {
        UNKNOWN(-1),
        YES_BEHAVIORAL(1);

        private final int value;

        CBPIDataUseConsent(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static CBPIDataUseConsent piDataUseConsent = CBPIDataUseConsent.UNKNOWN;

    public static CBPIDataUseConsent getPIDataUseConsent() {
        return piDataUseConsent;
    }

    public static void setPIDataUseConsent(Context context, CBPIDataUseConsent consent) {
        piDataUseConsent = consent;
    }
}
