package com.sydelix.sdk.push;

import android.os.Parcel;
import android.os.Parcelable;

final class AppIconCreator implements Parcelable.Creator<AppIcon> {
    
    public AppIcon createFromParcel(Parcel in) {
        return new AppIcon(in);
    }

    public AppIcon[] newArray(int size) {
        return new AppIcon[size];
    }
}
