/*
 * Parses a push payload JSON string into a PushMessage. It returns null when the text is not valid
 * JSON, lacks a type key, or has a present field of the wrong kind, such as a non-numeric msgId.
 * The message is only created after every field has been read, so a failure never yields a
 * half-filled object.
 */
package app.push;

import java.io.Serializable;

import org.json.JSONObject;

public class PushMessageParser implements Serializable {
	public static final long serialVersionUID = 3460713136890328047L;

	public static final PushMessage parseMessage(String data) {
		PushMessage msg = null;
		try {
			JSONObject jsonObject = new JSONObject(data);
				if (jsonObject.has("type")) {
					int type = jsonObject.has("type") ? jsonObject.getInt("type") : -1;
                    // A missing msgId defaults to 999, and missing text fields default to empty
                    // strings.
                    int msgID = jsonObject.has("msgId") ? jsonObject.getInt("msgId") : 999;
					String title = jsonObject.has("title") ? jsonObject.getString("title") : "";
					String content = jsonObject.has("content") ? jsonObject.getString("content") : "";
					String action = jsonObject.has("action") ? jsonObject.getString("action") : "";
                    String params = "";
                    if (jsonObject.has("params")) {
                        // params must be a JSON object, and it is stored as its serialized text
                        // for later parsing in NotificationHelper.
                        JSONObject paramsObj = jsonObject.getJSONObject("params");
                        params = paramsObj.toString();
                    }
					msg = new PushMessage();
					msg.setType(type);
                    msg.setMsgId(msgID);
					msg.setTitle(title);
					msg.setContent(content);
					msg.setAction(action);
                    msg.setParams(params);
				}
        } catch (Exception e) {
			e.printStackTrace();
		}
        return msg;
	}
}
