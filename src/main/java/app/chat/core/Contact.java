/*
 * Contact entry that holds a username and an optional remark set by the current user, and shows
 * the remark in place of the username when there is one.
 */
package app.chat.core;

import android.os.Parcel;
import android.os.Parcelable;

public class Contact implements Parcelable {

    public String username;

    //当前用户对该联系人设置的备注名
    public String remark;

    public Contact() {
    }

    public Contact(String username) {
        this.username = username;
    }

    /**
     * Only the username is read from the parcel, so the remark is null on a contact rebuilt from a
     * Parcel.
     */
    public Contact(Parcel in) {
        this.username = in.readString();
    }

    public String getUsername() {
        return username;
    }

    /**
     * 获取当前用户对该联系人设置的备注名显示（如果设置了备注名就显示备注名否则显示username）
     */
    public String getDisplayName() {
        return getRemarkOrUsername();
    }

    /**
     * 获取当前用户对该联系人设置的备注名（如果没设置就显示username）
     */
    public String getRemarkOrUsername() {
        // Only a null remark falls back to the username; any non-null remark is returned as it is.
        return remark == null ? getUsername() : remark;
    }

    /**
     * 设置当前用户对该联系人设置的备注名
     */

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the username, to match the Parcel constructor; a remark added here must be
        // read there in the same order.
        dest.writeString(this.username);
    }

    public static final Creator<Contact> CREATOR = new ContactCreator();

    @Override
    public String toString() {
        return "<contact , username:" + username + ">";
    }
}
