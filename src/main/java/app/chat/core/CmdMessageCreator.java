/*
 * Parcelable creator for CmdMessage: it reads through the Parcel constructor and allocates empty
 * arrays for the platform to fill.
 */
package app.chat.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class CmdMessageCreator implements Parcelable.Creator<CmdMessage> {
    @Override
    public CmdMessage createFromParcel(Parcel in) {
        return new CmdMessage(in);
    }

    @Override
    public CmdMessage[] newArray(int size) {
        return new CmdMessage[size];
    }
}
