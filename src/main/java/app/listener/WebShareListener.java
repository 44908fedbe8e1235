/*
 * Reports each stage of a share back to the page in the web view by calling
 * JSSDKShareThirdPartyCallback with a status number and a message. It sends 402 on start, 200 on
 * success, 500 on error and 403 on cancel. The share platform and the throwable are not passed on.
 */
package app.listener;

import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WebShareListener implements UMShareListener
{
	private final WebActivity owner;

	public WebShareListener(WebActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public void onStart(SHARE_MEDIA share_media)
	{
		WebActivity.getWebView(owner).loadUrl("javascript:JSSDKShareThirdPartyCallback(402, '开始分享');");
	}

	@Override
	public void onResult(SHARE_MEDIA share_media)
	{
		WebActivity.getWebView(owner).loadUrl("javascript:JSSDKShareThirdPartyCallback(200, '分享成功');");
	}

	@Override
	public void onError(SHARE_MEDIA share_media, Throwable throwable)
	{
		WebActivity.getWebView(owner).loadUrl("javascript:JSSDKShareThirdPartyCallback(500, '分享错误');");
	}

	@Override
	public void onCancel(SHARE_MEDIA share_media)
	{
		WebActivity.getWebView(owner).loadUrl("javascript:JSSDKShareThirdPartyCallback(403, '分享取消');");
	}
}
