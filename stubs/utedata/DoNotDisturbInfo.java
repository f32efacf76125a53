package utedata;

/** Stand-in for one of the UTE watch SDK's settings models (the vendor SDK: not rebuilt): the fields the app sets and reads. */
public class DoNotDisturbInfo {
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int switchStatus;
    public int status;
}
