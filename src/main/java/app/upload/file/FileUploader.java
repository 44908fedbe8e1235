/*
 * Uploads a batch of files in one POST. Each existing file is read whole, Base64-encoded and put
 * into a JSON array with its absolute path. The array is sent as the form value array= through
 * HttpUtil. Missing files and files that read as empty get a local error result instead and are
 * left out of the request. Each element of the server's JSON array reply becomes one more result,
 * so the list holds local failures first, then server entries in reply order.
 */
package app.upload.file;

import app.model.HttpUtil;
import app.model.UploadResult;
import codec.Base64Codec;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileUploader {

    public static List<UploadResult> uploadFiles(String strUrl, List<File> files) throws JSONException {

	List<UploadResult> resultList = new ArrayList<UploadResult>();

	JSONObject obj;

	JSONArray array = new JSONArray();
	for (File file : files) {
	    // 第一步：处理不存在的文件
	    UploadResult result = new UploadResult();
	    if (null == file || !file.exists()) {
		result.setRet(450);
		result.setMsg("文件不存在");
		// A null list entry is recorded with a null path.
		result.setLocalFilePath(null == file ? null : file.getAbsolutePath());
		resultList.add(result);
		continue;
	    }
	    // 第二步：存在的文件转成base64编码
	    String base64Data = encodeFileBase64(file);
	    if (null == base64Data || base64Data.equals("")) {
		result.setRet(451);
		result.setMsg("获取文件信息为空");
		result.setLocalFilePath(file.getAbsolutePath());
		resultList.add(result);
		continue;
	    }
	    // 第三步：组装数组
	    obj = new JSONObject();
	    obj.put("localFilePath", file.getAbsolutePath());
	    obj.put("base64Data", base64Data);
	    array.put(obj);
	}

	// 第四步：发送数组
	String queryString = "array=" + array.toString();
	// The request is sent even if every file failed locally, in which case the body is "array=[]".
	String postResult = HttpUtil.simpleHttpPost(strUrl, queryString);
	// 第五步：处理返回结果
	JSONArray retArray = new JSONArray(postResult);
	for (int i = 0; i < retArray.length(); i++) {
	    obj = retArray.getJSONObject(i);
	    UploadResult result = new UploadResult();
	    // Missing keys fall back to empty strings and ret 0.
	    result.setRemoteFileName(obj.has("remoteFileName") ? obj.getString("remoteFileName") : "");
	    result.setLocalFilePath(obj.has("localFilePath") ? obj.getString("localFilePath") : "");
	    result.setRet(obj.has("ret") ? obj.getInt("ret") : 0);
	    result.setMsg(obj.has("msg") ? obj.getString("msg") : "");
	    resultList.add(result);
	}

	return resultList;
    }

    public static String encodeFileBase64(File file) {
	String result = "";
	FileInputStream fis = null;

	try {
	    fis = new FileInputStream(file);
	    // The buffer is sized from file.length(), so a zero-byte file encodes to "", and the
	    // caller reports it as 451.
	    byte[] data = new byte[(int) file.length()];
	    fis.read(data);

	    result = new String(Base64Codec.encode(data), "UTF-8");

	} catch (Exception e) {
	    System.out.println("getFileBase64Data Exception:" + e.getClass().getName());
	    e.printStackTrace();
	    // Any read or encoding failure also returns an empty string, which the caller likewise
	    // maps to 451.
	    result = "";
	} finally {
	    if (fis != null) {
		try {
		    fis.close();
		} catch (IOException e) {
		    e.printStackTrace();
		}
	    }
	}

	return result;
    }
}
