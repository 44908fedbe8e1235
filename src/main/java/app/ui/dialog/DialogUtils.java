/*
 * Builds and shows dialogs. showDialogWithResIds and showDialogWithTexts fill the same two-button
 * layout, from resource ids or from strings. showInputDialog uses an edit-text layout with confirm
 * and cancel buttons, and showListDialog wraps an AlertDialog item list. In each case the buttons
 * get wrapper listeners that dismiss the dialog around the caller's callback, so callers do not
 * dismiss it themselves. The three custom dialogs are centred vertically, sized to four fifths of
 * the screen value from DensityUtil, shown, and then returned.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;

import app.resource.ResourceIds;

/**
 * 对话框风格
 * 1-dialog_style为封装时需要的View，
 * 2-实现风格有两种，一种是纯Dailog，一种是AlertDialog列表
 * @ClassName:DialogUtils
 */
public class DialogUtils {

    /**
     * 该风格的Dialog，提示用户是否继续某种操作，
     * 在界面中显示，该方法会相应显示对话框
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     * @param btnitem1 第一个按钮文字
     * @param clickListener1 第一个按钮点击事件监听器
     * @param btnitem2 第二个按钮文字
     * @param clickListener2 第二个按钮点击事件监听器
     * @return Dialog实例，需要对不同情况下的对话框进行处理时会用到
     */
    public static Dialog showDialogWithResIds(Context context, int title, int content, int btnitem1, View.OnClickListener clickListener1, int btnitem2, View.OnClickListener clickListener2){
        // R.style.MyDialog supplies the window style. The back key may cancel, which closes the
        // dialog without calling either button listener.
        final Dialog dialog = new Dialog(context, R.style.MyDialog); // 创建自定义样式dialog
        dialog.setCancelable(true); // 可以用“返回键”取消
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_style, null); // 得到加载view
        dialog.setContentView(view); // 设置布局

        // Views are looked up in the inflated view rather than the dialog, so they are available
        // as soon as inflation returns.
        TextView tvTitle = (TextView) view.findViewById(ResourceIds.dialog_title);
        TextView tvContent = (TextView) view.findViewById(ResourceIds.dialog_content);
        Button btn1 = (Button) view.findViewById(ResourceIds.dialog_confirm);
        Button btn2 = (Button) view.findViewById(ResourceIds.dialog_cancel);

        // These setText calls take int resource ids, so each argument must name a string resource.
        tvTitle.setText(title);
        tvContent.setText(content);
        btn1.setText(btnitem1);
        btn2.setText(btnitem2);

        // The first button is the layout's confirm view and the second is its cancel view. A null
        // listener just dismisses.
        btn1.setOnClickListener(new ConfirmClickListener(dialog, clickListener1));
        btn2.setOnClickListener(new CancelClickListener(dialog, clickListener2));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        // The width is four fifths of the first value from DensityUtil.getScreenSize, for example
        // 1080 / 5 * 4 = 864. It is applied through setAttributes before show.
        lp.width = (int) (DensityUtil.getScreenSize(context)[0]/5*4);
        dialogWindow.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * 该风格的Dialog，提示用户是否继续某种操作，
     * 在界面中显示，该方法会相应显示对话框
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     * @param btnitem1 第一个按钮文字
     * @param clickListener1 第一个按钮点击事件监听器
     * @param btnitem2 第二个按钮文字
     * @param clickListener2 第二个按钮点击事件监听器
     * @return Dialog实例，需要对不同情况下的对话框进行处理时会用到
     */
    public static Dialog showDialogWithTexts(Context context, String title, String content, String btnitem1, View.OnClickListener clickListener1, String
            btnitem2, View.OnClickListener clickListener2){
        // Same construction as showDialogWithResIds, but the title, content and button labels are
        // plain strings. The Dismiss listener variants are attached, and they behave the same way
        // as the Click ones.
        final Dialog dialog = new Dialog(context, R.style.MyDialog); // 创建自定义样式dialog
        dialog.setCancelable(true); // 可以用“返回键”取消
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_style, null); // 得到加载view
        dialog.setContentView(view); // 设置布局

        TextView tvTitle = (TextView) view.findViewById(ResourceIds.dialog_title);
        TextView tvContent = (TextView) view.findViewById(ResourceIds.dialog_content);
        Button btn1 = (Button) view.findViewById(ResourceIds.dialog_confirm);
        Button btn2 = (Button) view.findViewById(ResourceIds.dialog_cancel);

        tvTitle.setText(title);
        tvContent.setText(content);
        btn1.setText(btnitem1);
        btn2.setText(btnitem2);

        btn1.setOnClickListener(new ConfirmDismissListener(dialog, clickListener1));
        btn2.setOnClickListener(new CancelDismissListener(dialog, clickListener2));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        lp.width = (int) (DensityUtil.getScreenSize(context)[0]/5*4);
        dialogWindow.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * 提示用户在若干个选项中选择，
     * 在界面中显示，该方法会相应显示对话框
     * @param context 上下文对象
     * @param title 对话框标题
     * @param cancelable 对话框是否可取消
     * @param items 供用户选择的条目
     * @param clickListener 选项点击监听器
     */
    public static void showListDialog(Context context, String title, boolean cancelable, String[] items, DialogInterface.OnClickListener clickListener){
        // The item wrapper calls the caller's listener with the chosen index first and only then
        // dismisses the dialog. Nothing is returned, so callers keep no handle.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setItems(items, new ItemClickDismissListener(clickListener))
                .create();
        dialog.show();
    }

    /**
     * 提示用户输入若干个选项，
     * 在界面中显示，该方法会相应显示对话框
     * @param context 上下文对象
     * @param title 对话框标题
     * @param inputType 输入框接受的输入类型
     * @param content 内容
     * @param confirmClickListener 确认点击
     * @param cancelClickListener 取消点击事件
     * @return dialog句柄
     */
    public static Dialog showInputDialog(Context context, String title, int inputType, String content, View.OnClickListener
            confirmClickListener, View.OnClickListener cancelClickListener){
        final Dialog dialog = new Dialog(context, R.style.MyDialog); // 创建自定义样式dialog
        dialog.setCancelable(true); // 可以用“返回键”取消
        // dialog_style_et supplies a title, an edit text and two buttons. The button labels are
        // not set here.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_style_et, null); // 得到加载view
        dialog.setContentView(view); // 设置布局

        TextView tvTitle = (TextView) view.findViewById(ResourceIds.dialog_title_et);
        EditText etContent = (EditText) view.findViewById(ResourceIds.dialog_content_et);
        Button btn1 = (Button) view.findViewById(ResourceIds.dialog_confirm_et);
        Button btn2 = (Button) view.findViewById(ResourceIds.dialog_cancel_et);

        tvTitle.setText(title);
        etContent.setInputType(inputType);
        // Null or empty content leaves the field blank. Otherwise the cursor is placed after the
        // text; for example, "abc" puts it at index 3.
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            etContent.setSelection(content.length());
        }

        // Both input listeners close the keyboard by toggling it, which pairs with the toggle
        // ShowKeyboardListener performs when the dialog appears.
        btn1.setOnClickListener(new ConfirmInputListener(dialog, confirmClickListener, etContent, context));
        btn2.setOnClickListener(new CancelInputListener(dialog, cancelClickListener, context));

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        lp.width = (int) (DensityUtil.getScreenSize(context)[0]/5*4);
        dialogWindow.setAttributes(lp);

        // The listener must be set before show so the keyboard toggle fires on this showing.
        dialog.setOnShowListener(new ShowKeyboardListener(context));
        dialog.show();
        return dialog;
    }

}
