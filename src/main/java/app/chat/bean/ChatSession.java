/*
 * Gson model of one chat session. Its getters return the other party's name, avatar image address,
 * last message and that message's time text, and it is Serializable so a session can be stored as
 * a whole.
 */
package app.chat.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No equals override, so list removal matches sessions by identity.
 */
public class ChatSession implements Serializable{
    @Expose
    public long id;
    @Expose
    public String last_msg_time_str;
    @Expose
    public String headimg_other;
    // JSON key as the field is named in the shipped build
    @Expose
    @SerializedName("Kb")
    public String remark;
    @Expose
    public String last_msg;
    @Expose
    public String name_other;

    public long getId() {
        return id;
    }

    public String getHeadImg(){
        return headimg_other;
    }

    public String getLastMsg() {
        return last_msg;
    }

    public String getLastMsgTime() {
        return last_msg_time_str;
    }

    public String getName(){
        return name_other;
    }

    public String getRemark(){
        return remark;
    }



}
