// Stands in for RxCache (io.rx_cache2, MVPArms' cache library, not served by the registries): only the
// builder option that the app's MVPArms configuration sets.
package io.rx_cache2.internal;

public final class RxCache {

    public static final class Builder {
        boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }
    }
}
