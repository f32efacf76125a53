/*
 * Adds a callbacks reference to FeatureClient. The feature array, strict flag and provided count
 * go unchanged to the superclass constructor.
 */
package gms.api;

import com.google.android.gms.common.Feature;

public final class FeatureApiClient extends FeatureClient {
  public final FeatureClient.FeatureCallbacks callbacks;

  public FeatureApiClient(FeatureClient.FeatureCallbacks callbacks, Feature[] allFeatures, boolean strict,
      int providedFeatureCount) {
    super(allFeatures, strict, providedFeatureCount);
    this.callbacks = callbacks;
  }
}
