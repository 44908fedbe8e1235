/*
 * One page of chat sessions, with the status, message and total count inherited from BaseResp.
 */
package app.chat.bean;

import com.google.gson.annotations.Expose;
import com.cyvovik.shop_qpmj.bean.BaseResp;

import java.util.List;

public class SessionListResp extends BaseResp {
    @Expose
    public List<ChatSession> rows;

    public List<ChatSession> getRows() {
        return rows;
    }
}
