package markerdata;

/**
 * What the weight chart's marker shows for one highlighted point: the weight in kg and its date.
 */
public final class WeightMarkerData {
    public final float weight;
    public final String date;

    public WeightMarkerData(float weight, String date) {
        this.weight = weight;
        this.date = date;
    }
}
