/*
 * Handles the change-password reply. For any response the progress dialog is dismissed and the
 * server message shown; on ret 200 the hashed password is also stored under "key_pwd" and the
 * screen closes. A 500 message shows its error text.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.ChangePwdActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

import util.CryptoUtil;
import util.PrefUtil;

public class ChangePwdResultHandler implements Handler.Callback {

	private final ChangePwdActivity owner;

	public ChangePwdResultHandler(final ChangePwdActivity changePwdActivity) {
		this.owner = changePwdActivity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			owner.dismissProgressDialog();
			final BaseResp resp = (BaseResp) msg.obj;
			if (resp != null) {
				owner.showToast(resp.getMsg());
				if (resp.getRet() == 200) {
					// Reads the confirmation field when the reply arrives, so the stored hash is
					// of the field's current text.
					PrefUtil.putString(owner.getApplication(), "key_pwd", CryptoUtil.hash(ChangePwdActivity.getConfirmPwd(owner).getText().toString()));
					owner.finish();
				}
			}
			break;
		case 500:
			owner.dismissProgressDialog();
			if (msg.obj != null) {
				owner.showToast(msg.obj.toString());
			}
			break;
		}
		return false;
	}

}
