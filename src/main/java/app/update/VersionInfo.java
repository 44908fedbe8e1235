/*
 * Holds one parsed version record. The defaults mark missing values: -1 for the force threshold,
 * which AppUpdater treats as never forcing, and -1 for the file size, which means unknown.
 * versionCode starts at 0, but both parsers set it. ret has no accessor, and the parsers leave it
 * at -99.
 */
package app.update;

import java.io.Serializable;

public class VersionInfo implements Serializable {
	public static final long serialVersionUID = -4264715652670441938L;
	public int versionCode;
	public String versionMsg;
	public String downloadUrl;
	public int forceUpVersionCode = -1;
	public long fileSize = -1;
	public int ret = -99;

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionMsg() {
		return versionMsg;
	}

	public void setVersionMsg(String versionMsg) {
		this.versionMsg = versionMsg;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public int getForceUpVersionCode() {
		return forceUpVersionCode;
	}

	public void setForceUpVersionCode(int forceUpVersionCode) {
		this.forceUpVersionCode = forceUpVersionCode;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
}
