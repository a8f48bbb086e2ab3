// Stand-in for the ad SDK (the ad service is not rebuilt): only the members this project calls.
package com.facebook.ads;

import android.content.Context;

/**
 * An ad of either kind. A load succeeds when the device is online and fails with onError
 * otherwise; show() plays nothing and reports what a finished ad of its kind reports.
 */
public abstract class LoadableAd<L extends AdListener> implements Ad {
    private final Context context;
    private final String placementId;
    private boolean loaded = false;
    private L listener;

    LoadableAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig<L> config) {
        listener = config.listener;
        if (AudienceNetworkAds.isOnline(context)) {
            loaded = true;
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, new AdError("No network for placement " + placementId));
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        played(listener);
        return true;
    }

    /** Reports a finished ad to its listener. */
    abstract void played(L listener);

    public class LoadConfigBuilder {
        private L listener;

        public LoadConfigBuilder withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return new LoadConfig<L>(listener);
        }
    }

    public static class LoadConfig<L> {
        final L listener;

        LoadConfig(L listener) {
            this.listener = listener;
        }
    }
}
