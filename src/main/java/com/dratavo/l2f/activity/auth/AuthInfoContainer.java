/*
 * Carries a project id, a uid and optional user identity data between Android components as a
 * Parcelable, under the key INTENT_EXTRA. withAuth is set by the constructor that was used and
 * decides whether authType, name, email and photoUrl are written to and read from the parcel.
 */
package com.dratavo.l2f.activity.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthInfoContainer implements Parcelable {
  public static final Creator<AuthInfoContainer> CREATOR = new Creator<AuthInfoContainer>() {
    @Override
    public AuthInfoContainer createFromParcel(Parcel in) {
      return new AuthInfoContainer(in);
    }

    @Override
    public AuthInfoContainer[] newArray(int size) {
      return new AuthInfoContainer[size];
    }
  };
  public String projectId;
  public String uid;
  public boolean withAuth;
  public String authType;
  public String name;
  public String email;
  public String photoUrl;

  public static final String INTENT_EXTRA = "intentExtra";

  public AuthInfoContainer(String projectId, String authType, String name, String email, String photoUrl, String uid) {
    this.withAuth = true;
    this.projectId = projectId;
    this.authType = authType;
    this.name = name;
    this.email = email;
    this.photoUrl = photoUrl;
    this.uid = uid;
  }

  /**
   * withAuth is false here, so authType, name, email and photoUrl stay null and are never
   * parceled.
   */
  public AuthInfoContainer(String projectId, String uid) {
    this.withAuth = false;
    this.projectId = projectId;
    this.uid = uid;
  }

  /**
   * Must read in exactly the order writeToParcel writes: projectId, uid, the withAuth flag as 1 or
   * 0, then the four identity strings only when the flag is 1.
   */
  protected AuthInfoContainer(Parcel in) {
    projectId = in.readString();
    uid = in.readString();
    withAuth = in.readInt() == 1;
    if (withAuth) {
      authType = in.readString();
      name = in.readString();
      email = in.readString();
      photoUrl = in.readString();
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(projectId);
    dest.writeString(uid);
    // Booleans are written as an int; the reader treats only 1 as true.
    dest.writeInt(withAuth ? 1 : 0);
    if (withAuth) {
      dest.writeString(authType);
      dest.writeString(name);
      dest.writeString(email);
      dest.writeString(photoUrl);
    }
  }
}
