/*
 * Authentication response with a result flag, a message and a ResponseL2FAuthData payload. It can
 * also be passed between Android components as a Parcelable.
 */
package com.dratavo.l2f.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ResponseL2FAuth implements Parcelable {
    @Expose
    public boolean result;
    @Expose
    public String message;
    @Expose
    public ResponseL2FAuthData data;

    protected ResponseL2FAuth(Parcel in) {
        // Reads must mirror the order in writeToParcel: result as a byte where any nonzero value
        // is true, then message, then data. Changing one side alone shifts every later field.
        result = in.readByte() != 0;
        message = in.readString();
        data = in.readParcelable(ResponseL2FAuthData.class.getClassLoader());
    }

    public static final Creator<ResponseL2FAuth> CREATOR = new Creator<ResponseL2FAuth>() {
        @Override
        public ResponseL2FAuth createFromParcel(Parcel in) {
            return new ResponseL2FAuth(in);
        }

        @Override
        public ResponseL2FAuth[] newArray(int size) {
            return new ResponseL2FAuth[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (result ? 1 : 0));
        parcel.writeString(message);
        parcel.writeParcelable(data, i);
    }
}
