// Stand-in for the ad SDK (the ad service is not rebuilt): only the members this project calls.
package com.facebook.ads;

/**
 * An ad handed to the listeners.
 */
public interface Ad {
}
