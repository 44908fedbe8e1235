/*
 * Handles the reply to a session-delete request posted to the adapter's handler. A what of 200
 * means the call returned, and 500 means it failed. Both paths close the progress dialog and toast
 * the message. Only a reply with ret 200 and a selected session removes that session from the
 * adapter's lists and redraws them.
 */
package app.chat;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class AdapterMessageHandler implements Handler.Callback {
    private final ChatListAdapter adapter;

    public AdapterMessageHandler(ChatListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 200://访问成功
                ((BaseActivity) adapter.getContext()).dismissProgressDialog();

                if (message.obj != null) {
                    BaseResp resp = (BaseResp) message.obj;
                    Toast.makeText(adapter.getContext(), resp.getMsg(), Toast.LENGTH_SHORT).show();
                    //删除本地数据并刷新列表
                    if (resp.getRet() == 200 && adapter.getSelectedSession() != null) {
                        // Removes from the list bound as mData, which after a search is the
                        // filtered list, and from the full copy that searches read.
                        adapter.getData().remove(adapter.getSelectedSession());
                        // ChatSession does not override equals, so remove matches the selected
                        // object by identity.
                        adapter.allSessions.remove(adapter.getSelectedSession());
                        adapter.notifyDataSetChanged();
                    }
                }


                break;
            case 500://访问出错
                ((BaseActivity) adapter.getContext()).dismissProgressDialog();
                if (message.obj != null) {
                    Toast.makeText(adapter.getContext(), message.obj.toString(), Toast.LENGTH_SHORT).show();
                }
                break;
        }


        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

}
