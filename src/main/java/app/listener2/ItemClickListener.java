/*
 * Callback reporting a click on a list item with its view and position.
 */
package app.listener2;

import android.view.View;

public interface ItemClickListener {
    public void onItemClick(View view, int position);
}
