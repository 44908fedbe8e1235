/*
 * Loading dialog with no title bar and a transparent window background. It shows a fixed loading
 * message in the layout's progress text view and ignores touches outside it.
 */
package app.ui.dialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;

import app.resource.ResourceIds;

/**
 * 功能说明----加载提示框
 * @ClassName: LoadingDialog
 */
public class LoadingDialog extends Dialog{


    public LoadingDialog(Context context) {
        super(context);
        // The title feature must be requested before setContentView, or Dialog throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        /*将Dialog设置为透明*/
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_loading_common);
        // Touching outside is disabled below, but the back key can still cancel.
        final String message = "正在为您加载...";

        TextView prog_text = (TextView) findViewById(ResourceIds.progText);
        prog_text.setText(message);

        /*设置点击屏幕事件无效*/
        setCanceledOnTouchOutside(false);
    }

}
