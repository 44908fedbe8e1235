/*
 * Sends a string as a UTF-8 POST body and returns the whole response body as one string.
 * Connecting times out after 60 seconds and reading after 90. Any exception is printed and gives a
 * null result. The finally block closes both streams and disconnects on every path.
 */
package app.model;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpUtil {

	public static String simpleHttpPost(String strUrl, String data) {
		URL url = null;
		HttpURLConnection connection = null;
		byte[] outputInBytes = null;
		BufferedOutputStream dos = null;
		BufferedReader streamReader = null;
		String result = "";
		StringBuffer sb = null;

		try {
			url = new URL(strUrl);
			outputInBytes = data.getBytes("UTF-8");
			connection = (HttpURLConnection) url.openConnection();
			/**
			 * real connection
			 */
			connection.setUseCaches(false);
			connection.setConnectTimeout(60 * 1000);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setReadTimeout(90 * 1000);
			connection.setRequestMethod("POST");

			// Content-Length counts encoded bytes, not characters, so it uses the byte array built
			// from the UTF-8 encoding.
			connection.setRequestProperty("Content-Length", String.valueOf(outputInBytes.length));

			dos = new BufferedOutputStream(connection.getOutputStream());
			dos.write(outputInBytes);
			dos.flush();

			// For an HTTP error status getInputStream throws, so such replies also end in the
			// catch and return null.
			streamReader = new BufferedReader(
					new InputStreamReader(connection.getInputStream(), "UTF-8"));
			sb = new StringBuffer();
			String str = null;
			// readLine strips line breaks, so a reply of "a\nb" comes back as "ab".
			while ((str = streamReader.readLine()) != null) {
				sb.append(str);
			}

			result = sb.toString();

			return result;
		} catch (Exception e) {
			e.printStackTrace();
			// A null url or data also fails inside the try and lands here.
			return null;
		} finally {
			try {
				if (dos != null)
					dos.close();
				if (streamReader != null)
					streamReader.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
