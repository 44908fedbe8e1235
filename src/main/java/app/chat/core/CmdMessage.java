/*
 * Command message content that wraps an EMACmdMessageBody and passes through an Android Parcel as
 * a single string.
 */
package app.chat.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.chat.adapter.message.EMACmdMessageBody;

public class CmdMessage extends MessageContent implements Parcelable {

    public CmdMessage(EMACmdMessageBody cmd) {
        this.body = cmd;
    }

    /**
     * Rebuilds the body from the one string that writeToParcel writes, so the two must stay in
     * step.
     */
    public CmdMessage(Parcel in) {
        body = new EMACmdMessageBody(in.readString());
    }

    /**
     * Android finds this static CREATOR field by name when it unparcels a CmdMessage.
     */
    static public final Parcelable.Creator<CmdMessage> CREATOR = new CmdMessageCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(((EMACmdMessageBody) body).rf());
    }

    @Override
    public String toString() {
        return "cmd:\"" + ((EMACmdMessageBody) body).rf() + "\"";
    }
}
