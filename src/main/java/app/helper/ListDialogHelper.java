/*
 * Shows a titled AlertDialog with a cancel button and an optional list of choices; the listener
 * receives the index of the tapped choice in list order.
 */
package app.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.List;

public class ListDialogHelper {

	public static void showListDialog(Activity activity,String title,
			String negativeButtonText,DialogInterface.OnClickListener listener,
			List<String> items){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		// The negative button only cancels, whatever listener is passed.
		builder.setNegativeButton(negativeButtonText, new CancelOnClickListener());
		// A null or empty list leaves a dialog with only the title and the button.
		if (null != items && items.size() > 0){
			String[] args = new String[items.size()];
			for (int i = 0; i<args.length; i++){
				args[i] = items.get(i);
			}
			builder.setItems(args, listener);
		}
		builder.show();
	}	
}
