// Stands in for MVPArms (com.jess.arms, not served by the registries): only the members this app calls.
package com.jess.arms.http.imageloader;

/** Image loading strategy type that the configuration sets; the app loads images with Glide itself. */
public interface BaseImageLoaderStrategy {
}
