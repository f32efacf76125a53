/*
 * Holds a contact's id, name, number and optional RGB colour, and converts it between TLV bytes, a
 * Parcel and a debug string. Parsing reads TLV types 1 to 4, while toBytes writes the name (type
 * 2), the colour (type 4, only when all three channels are set) and the number (type 3), and
 * leaves out the id. A channel value of -1 means unset.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.dalnolix.callback.OsWidgetUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import format.StringFormatter;

import tlv.TlvItem;

/**
 * 用于同步电话薄联系人
 */
public class Contact implements Parcelable {

    private String id; // 里面存个int值
    private String name;
    private String number;
    /**
     * -1 marks a channel as unset; hasColor needs all three channels set before the colour goes
     * into toBytes.
     */
    private int colorR = -1;
    private int colorG = -1;
    private int colorB = -1;

    public Contact() {
    }

    public Contact(byte[] array) {
        // Unknown types are skipped and a repeated type overwrites the earlier value; type 1 is
        // stored as the decimal text of the int that bytesToIntLE gives.
        ArrayList<TlvItem> items = TlvItem.parseAll(array);

        for (int i = 0; i < items.size(); ++i) {
            TlvItem tlvItem = items.get(i);
            int type = tlvItem.type;
            byte[] value = tlvItem.value;
            if (type == 1) {
                id = "" + OsWidgetUtil.bytesToIntLE(value);
            } else if (type == 2) {
                name = new String(value, StandardCharsets.UTF_8);
            } else if (type == 3) {
                number = new String(value, StandardCharsets.UTF_8);
            } else if (type == 4) {
                // Masking keeps each channel in 0 to 255, so a 0xFF byte becomes 255 and not -1,
                // which stays reserved for unset; this item needs at least three value bytes.
                colorR = value[0] & 255;
                colorG = value[1] & 255;
                colorB = value[2] & 255;
            }
        }
    }

    public Contact(String id, String name, String number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }

    public Contact(String id, String name, String number, int colorR, int colorG, int colorB) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.colorR = colorR;
        this.colorG = colorG;
        this.colorB = colorB;
    }

    /**
     * Reads in the order writeToParcel writes: three strings, then the R, G and B ints.
     */
    public Contact(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.number = in.readString();
        this.colorR = in.readInt();
        this.colorG = in.readInt();
        this.colorB = in.readInt();
    }

    /**
     * If even one channel is -1, toBytes leaves out the whole colour item.
     */
    private boolean hasColor() {
        return this.getColorR() != -1 && this.getColorG() != -1 && this.getColorB() != -1;
    }

    public int describeContents() {
        return 0;
    }

    public int getColorB() {
        return this.colorB;
    }

    public int getColorG() {
        return this.colorG;
    }

    public int getColorR() {
        return this.colorR;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getNumber() {
        return this.number;
    }

    public void setColorB(int colorB) {
        this.colorB = colorB;
    }

    public void setColorG(int colorG) {
        this.colorG = colorG;
    }

    public void setColorR(int colorR) {
        this.colorR = colorR;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Replaces a null name or number with "" in the object itself, then truncateUtf8 caps the name
     * at 60 bytes and the number at 24. The layout is 2, name length, name, then optionally 4, 3,
     * R, G, B, then 3, number length, number: name "Al" and number "12" with no colour give 2, 2,
     * 'A', 'l', 3, 2, '1', '2', which is 8 bytes.
     */
    public byte[] toBytes() {
        if (this.name == null) {
            this.name = "";
        }
        if (this.number == null) {
            this.number = "";
        }
        byte[] nameBytes = OsWidgetUtil.truncateUtf8(60, this.name.getBytes(StandardCharsets.UTF_8));
        byte[] numberBytes = OsWidgetUtil.truncateUtf8(24, this.number.getBytes(StandardCharsets.UTF_8));
        byte[] colorBytes = {(byte) this.getColorR(), (byte) this.getColorG(), (byte) this.getColorB()};
        // Each item adds a two-byte header, and the colour item takes 5 bytes, so the same contact
        // with a colour takes 13 bytes instead of 8.
        byte[] result = new byte[nameBytes.length + 6 + numberBytes.length + 3];
        if (!this.hasColor()) {
            result = new byte[nameBytes.length + 4 + numberBytes.length];
        }

        result[0] = 2;
        result[1] = (byte) nameBytes.length;
        System.arraycopy(nameBytes, 0, result, 2, nameBytes.length);
        int pos = nameBytes.length + 2;
        if (this.hasColor()) {
            result[pos] = 4;
            result[pos + 1] = (byte) 3;
            System.arraycopy(colorBytes, 0, result, pos + 2, 3);
            // Moves past the colour item's type, length and three channel bytes to where the
            // number item's header starts.
            pos += 5;
            result[pos] = 3;
            result[pos + 1] = (byte) numberBytes.length;
        } else {
            result[pos] = 3;
            result[pos + 1] = (byte) numberBytes.length;
        }

        System.arraycopy(numberBytes, 0, result, pos + 2, numberBytes.length);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Contact{id='");
        builder.append(this.id);
        builder.append('\'');
        builder.append(", name='");
        builder.append(this.name);
        builder.append('\'');
        builder.append(", number='");
        builder.append(this.number);
        builder.append('\'');
        builder.append(", colorR=");
        builder.append(this.colorR);
        builder.append(", colorG=");
        builder.append(this.colorG);
        builder.append(", colorB=");
        return StringFormatter.appendAndBuild(builder, this.colorB, '}');
    }

    /**
     * Must stay in step with the Parcel constructor: three strings, then three ints.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.number);

        dest.writeInt(this.colorR);
        dest.writeInt(this.colorG);
        dest.writeInt(this.colorB);
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new Contact[size];
        }
    };
}
