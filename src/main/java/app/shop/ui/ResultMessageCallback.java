/*
 * Handles result messages for the forum list. Message 200 carries a BaseResp: the progress dialog
 * closes, the server message is shown, and on ret 200 either ForumSaveActivity or QuanziFragment
 * is told to refresh, depending on the adapter's canDelete flag. The response then goes to
 * LoginManager.handleUnauthorized. Message 500 closes the dialog and shows msg.obj as text, and
 * any other code is ignored.
 */
package app.shop.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.activity.ForumSaveActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;

import app.helper.LoginManager;

public class ResultMessageCallback implements Handler.Callback {
    public final ForumAdapter forumAdapter;

    public ResultMessageCallback(ForumAdapter forumAdapter) {
        this.forumAdapter = forumAdapter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case 200: {
                ((BaseActivity) ForumAdapter.getContext(forumAdapter)).dismissProgressDialog();
                // A 200 message with a null obj only closes the dialog.
                if (msg.obj != null) {
                    BaseResp resp = (BaseResp) msg.obj;
                    Toast.makeText(ForumAdapter.getContext(forumAdapter), resp.getMsg(), Toast.LENGTH_SHORT).show();
                    // The toast shows whatever the ret value is; only ret 200 triggers a refresh.
                    if (resp.getRet() == 200) {
                        // When canDelete is true, ForumSaveActivity's static resultHandler gets an
                        // empty message. Otherwise QuanziFragment's refreshHandler gets message
                        // 10000 with the response's arg1 as obj.
                        if (ForumAdapter.canDelete(forumAdapter)) {
                            // Each static handler is checked for null, and the refresh is skipped
                            // while it is unset.
                            if (ForumSaveActivity.resultHandler != null) {
                                ForumSaveActivity.resultHandler.obtainMessage().sendToTarget();
                            }

                        } else {
                            if (QuanziFragment.refreshHandler != null) {
                                QuanziFragment.refreshHandler.obtainMessage(10000, resp.getArg1()).sendToTarget();
                            }
                        }
                    }
                    // Runs for every non-null response whatever its ret, after the toast and any
                    // refresh.
                    LoginManager.handleUnauthorized((BaseActivity) ForumAdapter.getContext(forumAdapter), resp);

                }
                break;
            }
            case 500: {
                ((BaseActivity) ForumAdapter.getContext(forumAdapter)).dismissProgressDialog();
                if (msg.obj != null) {
                    Toast.makeText(ForumAdapter.getContext(forumAdapter), msg.obj.toString(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
