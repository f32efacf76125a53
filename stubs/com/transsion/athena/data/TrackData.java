// Stand-in for the Athena analytics SDK's event data (com.transsion.athena.data.TrackData), not served: it
// holds the event's values; no analytics service receives them here.
package com.transsion.athena.data;

import android.os.Bundle;

public class TrackData {
  private final Bundle values = new Bundle();

  public TrackData add(String key, Bundle value) {
    values.putBundle(key, value);
    return this;
  }

  @Override
  public String toString() {
    return values.toString();
  }
}
