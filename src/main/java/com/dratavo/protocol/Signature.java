/*
 * Signature data that may carry text with font settings, drawn curves, or an image id or url, plus
 * a size and a name. It has no @Expose marks and is mapped by the default Gson that Properties
 * uses. Android passes it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must list the fields in the same order, and the curves go through Curve.CREATOR.
 */
package com.dratavo.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class Signature  implements Parcelable{
	public long systemId;
	public String text;
	public String fontFamily;
	public Float fontSize;
	public String subType = "";
	public String id;
	public Long imageId;
	public float width;
	public float height;
	public String name;
	public Curve[] curves;
	public String url;

	public Signature() {
	}

    protected Signature(Parcel in) {
        subType = in.readString();
        systemId = in.readLong();
        id = in.readString();
        fontFamily = in.readString();
        // A presence byte comes before the nullable fontSize: 0 means null and no float follows,
        // and 1 means a float follows.
        if (in.readByte() == 0) {
            fontSize = null;
        } else {
            fontSize = in.readFloat();
        }
        text = in.readString();
        // Reads the curves array through Curve.CREATOR to match writeTypedArray below, and a null
        // array round-trips as null.
        curves = in.createTypedArray(Curve.CREATOR);
        if (in.readByte() == 0) {
            imageId = null;
        } else {
            imageId = in.readLong();
        }
        width = in.readFloat();
        height = in.readFloat();
        name = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subType);
        dest.writeLong(systemId);
        dest.writeString(id);
        dest.writeString(fontFamily);
        // Mirrors the read side. The flag byte must come before the value, or every later field
        // would be read from the wrong offset.
        if (fontSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(fontSize);
        }
        dest.writeString(text);
        dest.writeTypedArray(curves, flags);
        if (imageId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(imageId);
        }
        dest.writeFloat(width);
        dest.writeFloat(height);
        dest.writeString(name);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Signature> CREATOR = new Creator<Signature>() {
        @Override
        public Signature createFromParcel(Parcel in) {
            return new Signature(in);
        }

        @Override
        public Signature[] newArray(int size) {
            return new Signature[size];
        }
    };

    @Override
    public String toString() {
        return "Signature{" +
                "subType='" + subType + '\'' +
                ", systemId=" + systemId +
                ", id='" + id + '\'' +
                ", fontFamily='" + fontFamily + '\'' +
                ", fontSize=" + fontSize +
                ", text='" + text + '\'' +
                ", curves=" + Arrays.toString(curves) +
                ", imageId=" + imageId +
                ", width=" + width +
                ", height=" + height +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
