/*
 * Parcelable creator for LocalPublishProductItem. The framework calls createFromParcel to rebuild
 * an item through its package-private Parcel constructor, and newArray to allocate typed arrays;
 * both only delegate to the helper methods.
 */
package com.sydelix.online.base;

import android.os.Parcel;

final class ItemCreator implements android.os.Parcelable.Creator<LocalPublishProductItem> {
    @Override
    public LocalPublishProductItem createFromParcel(Parcel source) {
        return createItem(source);
    }

    @Override
    public LocalPublishProductItem[] newArray(int size) {
        return newItemArray(size);
    }

    public LocalPublishProductItem createItem(Parcel source) {
        return new LocalPublishProductItem(source);
    }

    public LocalPublishProductItem[] newItemArray(int size) {
        return new LocalPublishProductItem[size];
    }
}
