/*
 * Parcelable creator for Contact: it reads through the Parcel constructor and allocates empty
 * arrays for the platform.
 */
package app.chat.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContactCreator implements Parcelable.Creator<Contact> {
    @Override
    public Contact createFromParcel(Parcel source) {
        return new Contact(source);
    }

    @Override
    public Contact[] newArray(int size) {
        return new Contact[size];
    }
}
