/*
 * Runnable that uploads the given params list to the API upload path with FileUploader and posts
 * the result list as message what 200. Any exception posts what 500 with a text naming the
 * exception class.
 */
package app.net;

import android.os.Handler;

import app.model.UploadResult;
import app.upload.file.FileUploader;

import java.util.List;

/**
 * 文件上传
 */
public final class UploadTask implements Runnable {

    public final List params;
    public final Handler handler;

    public UploadTask(List params, Handler handler) {
        this.params = params;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // HOST is joined to the path with no separator added.
            String uploadUrl = ApiConfig.HOST + "api/upload";
            List<UploadResult> results = FileUploader.uploadFiles(uploadUrl, params);
            handler.obtainMessage(200, results).sendToTarget();
        } catch (Exception e) {
            handler.obtainMessage(500, "\u53d1\u751f\u5f02\u5e38" + e.getClass().getName()).sendToTarget();
        }
    }
}
