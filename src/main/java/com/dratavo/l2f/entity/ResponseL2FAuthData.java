/*
 * Payload of the authentication response: an editor project ID and a location, readable from JSON
 * and passable as a Parcelable.
 */
package com.dratavo.l2f.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseL2FAuthData implements Parcelable {

    /**
     * Filled from the JSON key project_id, not from the field name.
     */
    @Expose
    @SerializedName("project_id")
    public String editorProjectId;

    @Expose
    public String location;

    protected ResponseL2FAuthData(Parcel in) {
        // Read in the same order writeToParcel writes them: project ID first, then location.
        editorProjectId = in.readString();
        location = in.readString();
    }

    public static final Creator<ResponseL2FAuthData> CREATOR = new Creator<ResponseL2FAuthData>() {
        @Override
        public ResponseL2FAuthData createFromParcel(Parcel in) {
            return new ResponseL2FAuthData(in);
        }

        @Override
        public ResponseL2FAuthData[] newArray(int size) {
            return new ResponseL2FAuthData[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(editorProjectId);
        parcel.writeString(location);
    }
}
