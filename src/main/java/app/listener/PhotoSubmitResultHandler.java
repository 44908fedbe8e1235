/*
 * Handles the reply to a photo submit on the UI thread. Each 200 or 500 message dismisses the
 * progress dialog and shows any message. Only a response with ret 200 closes the page with
 * RESULT_OK, so a caller that started it for a result sees success. Any other ret keeps the page
 * open for another try.
 */
package app.listener;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class PhotoSubmitResultHandler implements Handler.Callback {
    private final PhotoOnlinePicListActivity activity;

    public PhotoSubmitResultHandler(PhotoOnlinePicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200://OK
                activity.dismissProgressDialog();
                //隐藏加载状态对话框
                if (msg.obj != null) {
                    BaseResp resp2 = (BaseResp) msg.obj;
                    //显示响应信息
                    activity.showToast(resp2.getMsg());
                    if (resp2.getRet() == 200) {
                        //关闭页面
                        activity.setResult(Activity.RESULT_OK);
                        // finish comes after setResult, so RESULT_OK is the result that reaches
                        // the caller; set after finish, it would not be delivered.
                        activity.finish();
                    }
                }
                break;
            case 500://500
                //隐藏加载状态对话框
                activity.dismissProgressDialog();
                //显示通信错误
                if (msg.obj != null) {
                    activity.showToast(msg.obj.toString());
                }
                break;
        }
        return false;
    }
}
