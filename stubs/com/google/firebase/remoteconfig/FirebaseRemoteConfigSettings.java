// Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config, not served).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
  private FirebaseRemoteConfigSettings() {}

  public static class Builder {
    private long minimumFetchIntervalInSeconds = 43200L;
    private long fetchTimeoutInSeconds = 60L;

    public Builder setMinimumFetchIntervalInSeconds(long duration) {
      minimumFetchIntervalInSeconds = duration;
      return this;
    }

    public Builder setFetchTimeoutInSeconds(long duration) {
      fetchTimeoutInSeconds = duration;
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings();
    }
  }
}
