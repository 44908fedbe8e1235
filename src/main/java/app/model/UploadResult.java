/*
 * Holds the outcome of one file upload: a status code, message, local path and server-side file
 * name, with getters, setters and a bracketed toString for logging. It is Serializable with a
 * fixed serialVersionUID. Changes to its fields therefore affect reading instances stored or sent
 * earlier.
 */
package app.model;

import java.io.Serializable;

public class UploadResult implements Serializable {

    public static final long serialVersionUID = 4467034499359562747L;
    
    /**
     * FileUploader sets 450 for a missing file and 451 for empty content. Other values come from
     * the server reply and default to 0 when absent.
     */
    public int ret;
    public String msg;
    public String localFilePath;
    public String remoteFileName ;
    
    /**
     * getter and setter
     * */
    public String getLocalFilePath() {
        return localFilePath;
    }
    public String getRemoteFileName() {
        return remoteFileName;
    }
    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }
    public void setRemoteFileName(String remoteFileName) {
        this.remoteFileName = remoteFileName;
    }
    public String getMsg() {
        return msg;
    }
    public int getRet() {
        return ret;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String toString() {
        return "[ret:"+ret+",msg:"+msg+",localFilePath:"+ localFilePath+",remoteFileName:"+remoteFileName+"]";
    }

}
