/*
 * On a long click, finds the text view with id R.id.expandable_text inside the given
 * ExpandableTextView, puts its text on the clipboard and shows a short toast.
 */
package app.expandabletext.support;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.ms.square.android.expandabletextview.R;

/**
 * Copies the text of the {@link ExpandableTextView} to the clipboard on long click.
 */
public class CopyTextOnLongClickListener implements View.OnLongClickListener {
    /**
     * The expandableTextView.
     */
    public final ExpandableTextView expandableTextView;


    public CopyTextOnLongClickListener(ExpandableTextView view) {
        expandableTextView = view;
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            // Any failure in this block, such as a null view when the id is not found, is printed
            // and swallowed.
            TextView tv = (TextView) expandableTextView.findViewById(R.id.expandable_text);
            ClipboardManager cmb = (ClipboardManager) tv.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(tv.getText());
            Toast.makeText(tv.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true consumes the long click even when copying failed.
        return true;
    }
}
