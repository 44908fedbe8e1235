/*
 * Turns the server's version document into a VersionInfo, either from JSON or from a tag-based
 * text format. The JSON path falls back to defaults for missing keys. The text path finds each
 * value by searching for its literal opening and closing tags rather than with an XML parser. Any
 * exception thrown here reaches CheckTask, which reports it through the callback.
 */
package app.update;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionParser {

	public static VersionInfo parseJson(String json) throws JSONException {// 解析JSON
		VersionInfo versionInfo = new VersionInfo();
		JSONObject jsonObj = new JSONObject(json);
		// Missing keys get -1 or an empty string, and UpdateHandler later rejects an empty
		// downloadUrl. A present value that cannot be read as a number makes getInt throw
		// JSONException.
		int versionCode = jsonObj.has("versionCode") ? jsonObj.getInt("versionCode"): -1;
		String versionMsg = jsonObj.has("versionMsg") ? jsonObj.getString("versionMsg") : "";
		String downloadUrl = jsonObj.has("downloadUrl") ? jsonObj.getString("downloadUrl") : "";
		int forceUpVersionCode = jsonObj.has("forceUpVersionCode") ? jsonObj
				.getInt("forceUpVersionCode") : -1;
		// Read as an int and widened to the long field.
		long fileSize = jsonObj.has("fileSize") ? jsonObj.getInt("fileSize") : -1;

		versionInfo.setVersionCode(versionCode);
		versionInfo.setVersionMsg(versionMsg);
		versionInfo.setDownloadUrl(downloadUrl);
		versionInfo.setForceUpVersionCode(forceUpVersionCode);
		versionInfo.setFileSize(fileSize);
		return versionInfo;
	}

	// 解析服务器端xml的格式，如下
	// <version>
	// <versionCode>版本号</versionCode>
	// <versionMsg>更新说明</versionMsg>
	// <downloadUrl>下载地址</downloadUrl>
	// </version>
	public static VersionInfo parseXml(String vXml) {
		// Turns literal backslash-n pairs into real newlines, so escaped line breaks in the
		// message display as line breaks.
		vXml = vXml.replace("\\n", "\n");

		VersionInfo versionInfo = new VersionInfo();
		int vcode = 0;
		int beginIndex = 0;
		int endIndex = 0;
		// 13 is the length of <versionCode>, so the substring starts right after the tag. In
		// <versionCode>7</versionCode> it yields "7". Whitespace inside the tags is not trimmed,
		// and parseInt rejects it.
		beginIndex = vXml.indexOf("<versionCode>") + 13;
		endIndex = vXml.indexOf("</versionCode>");
		vcode = Integer.parseInt(vXml.substring(beginIndex, endIndex));
		System.out.println("versionCode=" + vcode);
		versionInfo.setVersionCode(vcode);

		String vmsg = "";
		beginIndex = vXml.indexOf("<versionMsg>") + 12;
		endIndex = vXml.indexOf("</versionMsg>");

		vmsg = vXml.substring(beginIndex, endIndex);
		System.out.println("versionMsg=" + vmsg);
		versionInfo.setVersionMsg(vmsg);

		String downloadUrl = "";
		beginIndex = vXml.indexOf("<downloadUrl>") + 13;
		endIndex = vXml.indexOf("</downloadUrl>");

		downloadUrl = vXml.substring(beginIndex, endIndex);
		System.out.println("downloadUrl=" + downloadUrl);
		versionInfo.setDownloadUrl(downloadUrl);

		// 可选节点: forceUpVersionCode 和 fileSize

		if (vXml.contains("forceUpVersionCode")) {
			int fVersionCode = 0;
			beginIndex = vXml.indexOf("<forceUpVersionCode>") + 20;
			endIndex = vXml.indexOf("</forceUpVersionCode>");
			fVersionCode = Integer.parseInt(vXml.substring(beginIndex, endIndex));
			System.out.println("forceUpVersionCode=" + fVersionCode);
			versionInfo.setForceUpVersionCode(fVersionCode);
		}

		if (vXml.contains("fileSize")) {
			int fileSize = 0;
			// 10 is the length of <fileSize>. The value is parsed as an int before being stored as
			// a long.
			beginIndex = vXml.indexOf("<fileSize>") + 10;
			endIndex = vXml.indexOf("</fileSize>");
			fileSize = Integer.parseInt(vXml.substring(beginIndex, endIndex));
			System.out.println("fileSize=" + fileSize);
			versionInfo.setFileSize(fileSize);
		}
		return versionInfo;
	}
}
