/*
 * Holds one drawn stroke: a line width, a smoothing flag, a color string and a flat array of
 * control point coordinates. Gson maps it through @Expose fields, and Android passes it between
 * components as a Parcelable. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them. CREATOR is how Parcel rebuilds instances, including inside
 * Signature's typed curve array.
 */
package com.dratavo.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Arrays;

public class Curve implements Parcelable {
	@Expose
	public float lineWidth;
	@Expose
	public boolean smoothing;
	@Expose
	public String color;
	@Expose
	public float[] controlPoints;


    public Curve() {
    }

    protected Curve(Parcel in) {
        lineWidth = in.readFloat();
        // The boolean travels as one byte, 1 for true and 0 for false.
        smoothing = in.readByte() != 0;
        color = in.readString();
        controlPoints = in.createFloatArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(lineWidth);
        dest.writeByte((byte) (smoothing ? 1 : 0));
        dest.writeString(color);
        dest.writeFloatArray(controlPoints);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Curve> CREATOR = new Creator<Curve>() {
        @Override
        public Curve createFromParcel(Parcel in) {
            return new Curve(in);
        }

        @Override
        public Curve[] newArray(int size) {
            return new Curve[size];
        }
    };

    @Override
    public String toString() {
        return "Curve{" +
                "lineWidth=" + lineWidth +
                ", smoothing=" + smoothing +
                ", color='" + color + '\'' +
                ", controlPoints=" + Arrays.toString(controlPoints) +
                '}';
    }
}
