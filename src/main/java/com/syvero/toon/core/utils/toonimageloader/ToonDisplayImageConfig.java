/*
 * Wraps Universal Image Loader's DisplayImageOptions behind a builder of the app's own. Each
 * builder call forwards to the library builder and returns itself for chaining. build wraps the
 * finished options.
 */
package com.syvero.toon.core.utils.toonimageloader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display options of ToonImageLoader: Universal Image Loader's options under the app's names.
 */
public class ToonDisplayImageConfig {

    /**
     * Package-private, so ToonImageLoader in this package can read it while other callers see only
     * the wrapper.
     */
    final DisplayImageOptions options;

    /**
     * Private, so instances come only from Builder.build.
     */
    private ToonDisplayImageConfig(DisplayImageOptions options) {
        this.options = options;
    }

    public static class Builder {

        private final DisplayImageOptions.Builder mBuilder = new DisplayImageOptions.Builder();

        /**
         * Each image argument is a drawable resource id, shown in the case the method names.
         */
        public Builder showImageForEmptyUri(int imageRes) {
            mBuilder.showImageForEmptyUri(imageRes);
            return this;
        }

        public Builder showImageOnLoading(int imageRes) {
            mBuilder.showImageOnLoading(imageRes);
            return this;
        }

        public Builder showImageOnFail(int imageRes) {
            mBuilder.showImageOnFail(imageRes);
            return this;
        }

        public Builder cacheInMemory(boolean cacheInMemory) {
            mBuilder.cacheInMemory(cacheInMemory);
            return this;
        }

        public Builder cacheOnDisk(boolean cacheOnDisk) {
            mBuilder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        public Builder considerExifParams(boolean considerExifParams) {
            mBuilder.considerExifParams(considerExifParams);
            return this;
        }

        public ToonDisplayImageConfig build() {
            return new ToonDisplayImageConfig(mBuilder.build());
        }
    }
}
