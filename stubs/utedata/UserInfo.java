package utedata;

/** Stand-in for one of the UTE watch SDK's settings models (the vendor SDK: not rebuilt): the fields the app sets and reads. */
public class UserInfo {
    public int height = -1;
    public int weight = -1;
    public float stride = -1f;
    public int gender = -1;
    public int age = -1;
    public int brightScreen = -1;
    public int temperatureUnit = -1;
    public int displayTime = -1;
    public int stepGoal = -1;
}
