package utedata;

/** Stand-in for one of the UTE watch SDK's settings models (the vendor SDK: not rebuilt): the fields the app sets and reads. */
public class DrinkWaterRemindInfo {
    public int enable;
    public int startHour;
    public int startMinute;
    public int period;
}
