/*
 * Translates weather codes 1 through 18 into another numbering through a fixed table. Every other
 * input, including 0 and negatives, maps to 44. The eighteen listed outputs are all distinct and
 * none is 44, so 44 marks only an unmapped input.
 */
package com.transsion.dalnolix.qiwo.util;

public class WeatherTypeChange {
    /**
     * Example: 16 maps to 0, so a result of 0 is a real mapping; 19 falls to the default 44. The
     * output order does not follow the input order, so ranges cannot be compared across the two
     * numberings.
     */
    public int getWeatherType(int type){
        int weatherType;
        switch (type) {
            default:
                weatherType = 44;
                break;
            case 18:
                weatherType = 17;
                break;
            case 17:
                weatherType = 2;
                break;
            case 16:
                weatherType = 0;
                break;
            case 13:
                weatherType = 10;
                break;
            case 9:
                weatherType = 13;
                break;
            case 4:
                weatherType = 30;
                break;
            case 3:
                weatherType = 26;
                break;
            case 2:
                weatherType = 21;
                break;
            case 1:
                weatherType = 32;
                break;
            case 15:
                weatherType = 24;
                break;
            case 14:
                weatherType = 7;
                break;
            case 6:
                weatherType = 11;
                break;
            case 11:
                weatherType = 22;
                break;
            case 12:
                weatherType = 18;
                break;
            case 10:
                weatherType = 41;
                break;
            case 8:
                weatherType = 3;
                break;
            case 5:
                weatherType = 20;
                break;
            case 7:
                weatherType = 4;
                break;
        }
        return weatherType;
    }
}
