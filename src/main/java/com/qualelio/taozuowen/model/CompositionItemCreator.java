/*
 * Rebuilds a CompositionItem from a Parcel by reading id, title, content, hits and the tag map in
 * the order writeToParcel wrote them. Any change of order on one side would misread every later
 * field.
 */
package com.qualelio.taozuowen.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

final class CompositionItemCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel source) {
        final CompositionItem item = new CompositionItem();
        item.setId(source.readLong());
        item.setTitle(source.readString());
        item.setContent(source.readString());
        item.setHits(source.readInt());
        item.setRelatedTags(source.readHashMap(HashMap.class.getClassLoader()));
        return item;
    }

    @Override
    public final Object[] newArray(final int size) {
        return new CompositionItem[size];
    }

}
