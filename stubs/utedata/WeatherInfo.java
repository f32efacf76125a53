package utedata;

/** Stand-in for one of the UTE watch SDK's settings models (the vendor SDK: not rebuilt): the fields the app sets and reads. */
public class WeatherInfo {
    public int temperature;
    public int pm25;
    public String city;
    public int weatherType1, highTemp1, lowTemp1;
    public int weatherType2, highTemp2, lowTemp2;
    public int weatherType3, highTemp3, lowTemp3;
    public int weatherType4, highTemp4, lowTemp4;
    public int weatherType5, highTemp5, lowTemp5;
    public int weatherType6, highTemp6, lowTemp6;
    public int weatherType7, highTemp7, lowTemp7;
}
