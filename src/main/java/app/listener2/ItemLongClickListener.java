/*
 * Callback reporting a long click on a list item with its view and position.
 */
package app.listener2;

import android.view.View;

public interface ItemLongClickListener {
    public void onItemLongClick(View view, int position);
}
