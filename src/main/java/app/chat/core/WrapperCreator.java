/*
 * Parcelable creator for Wrapper: it reads through the Parcel constructor and allocates empty
 * arrays for the platform.
 */
package app.chat.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class WrapperCreator implements Parcelable.Creator<Wrapper> {
    @Override
    public Wrapper createFromParcel(Parcel in) {
        return new Wrapper(in);
    }

    @Override
    public Wrapper[] newArray(int size) {
        return new Wrapper[size];
    }
}
