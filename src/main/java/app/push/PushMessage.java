/*
 * Serializable holder for one push payload: PushMessageParser fills it, NotificationHelper reads
 * it, and MessageDatabase keeps it as a table.
 */
package app.push;

import java.io.Serializable;

public class PushMessage implements Serializable {
    public static final long serialVersionUID = -662288597118268523L;

    public int msgId;

	/**
	 * Selects the click behaviour: 0 none, 1 URL, 2 local activity, 3 to 5 other screens.
	 */
	public int type;

	public String title;

	public String content;

	/**
	 * Meaning depends on type: a URL for 1 and 3, a class name for 2, a goods id for 5.
	 */
	public String action;

    /**
     * JSON object text whose entries become intent extras for type 2; empty when absent.
     */
    public String params;

    public int getMsgId() {
        return msgId;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getAction() {
		return action;
	}

	public String getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
