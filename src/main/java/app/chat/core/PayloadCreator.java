/*
 * Parcelable creator for Payload: it reads through the Parcel constructor and allocates empty
 * arrays for the platform.
 */
package app.chat.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadCreator implements Parcelable.Creator<Payload> {
    @Override
    public Payload createFromParcel(Parcel in) {
        return new Payload(in);
    }

    @Override
    public Payload[] newArray(int size) {
        return new Payload[size];
    }
}
