/*
 * Turns the messages posted to ContactAdapter's searchHandler into UI feedback. Both 200 and 500
 * dismiss the progress dialog of the adapter's BaseActivity. Then 200 toasts the message of a
 * BaseResp, and 500 toasts the text of the attached object. Other codes are ignored.
 */
package app.chat;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

/**
 * 处理请求结果并提示
 */
public class ResultHandler implements Handler.Callback{

    public final ContactAdapter adapter;

    public ResultHandler(ContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200: {
                BaseActivity aty = (BaseActivity) ContactAdapter.getContext(adapter);
                aty.dismissProgressDialog();
                // With no attached object, the dialog still closes but no toast is shown.
                if (msg.obj != null) {
                    BaseResp resp = (BaseResp) msg.obj;
                    Toast.makeText(ContactAdapter.getContext(adapter),resp.getMsg(), Toast.LENGTH_SHORT).show();
                    resp.getRet();
                }
            }
            break;
            case 500:
                ((BaseActivity) ContactAdapter.getContext(adapter)).dismissProgressDialog();
                if (msg.obj != null) {
                    Toast.makeText(ContactAdapter.getContext(adapter), msg.obj.toString(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Returning false lets Handler run its own handleMessage as well. For the plain Handler
        // built in ContactAdapter, that does nothing.
        return false;
    }
}
