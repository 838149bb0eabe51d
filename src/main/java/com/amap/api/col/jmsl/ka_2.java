/*
 * A Parcelable record of six strings and four longs that writes its fields to a Parcel in a fixed
 * order; its CREATOR is built by ParcelCreatorFactory. Field g starts as "first", h and i start
 * empty, and the longs start at zero.
 */
package com.amap.api.col.jmsl;

import parcel.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class ka_2 implements Parcelable {
  public static final Creator<ka_2> CREATOR = new ParcelCreatorFactory(11);
  public String e;
  public String f;
  public long a = 0;
  public long b = 0;
  public long c = 0;
  public long d = 0;
  public String g = "first";
  public String h = "";
  public String i = "";
  public String j = null;
  
  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    // The order is e, f, g, h, j, then a through d, with i last; a reader must take the fields in
    // that same order. A throwable partway stops writing silently, leaving only the fields written
    // so far.
    try {
      parcel.writeString(this.e);
      parcel.writeString(this.f);
      parcel.writeString(this.g);
      parcel.writeString(this.h);
      parcel.writeString(this.j);
      parcel.writeLong(this.a);
      parcel.writeLong(this.b);
      parcel.writeLong(this.c);
      parcel.writeLong(this.d);
      parcel.writeString(this.i);
    } catch (Throwable ignored) {
    }
  }
}
