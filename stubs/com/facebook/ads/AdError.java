// Stand-in for the ad SDK (the ad service is not rebuilt): only the members this project calls.
package com.facebook.ads;

/**
 * Why a load failed.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
