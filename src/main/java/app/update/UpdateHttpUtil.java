package app.update;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking GET for the version file; runs on UpdateManager's executor (CheckTask).
 */
public class UpdateHttpUtil {

	/** Returns the body of a 2xx answer; throws on any other answer or a network error. */
	public static String get(String urlStr) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(urlStr).openConnection();
		try {
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			int code = connection.getResponseCode();
			if (code < 200 || code >= 300) {
				throw new IOException("responseCode:" + code);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int length;
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			in.close();
			return out.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
