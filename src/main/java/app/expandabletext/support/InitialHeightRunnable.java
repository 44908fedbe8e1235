package app.expandabletext.support;

import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * Stores the height difference between the {@link ExpandableTextView} and its text view.
 */
public class InitialHeightRunnable implements Runnable {
    /**
     * The expandable text view.
     */
    public final ExpandableTextView expandableTextView;

    /**
     * Sets up the initial height runnable.
     *
     * @param textView the expandable text view.
     */
    public InitialHeightRunnable(final ExpandableTextView textView) {
        super();
        expandableTextView = textView;
    }

    @Override
    public void run() {
        // Has to run after layout. Before that, getHeight() is 0 for both views, so 0 would be
        // stored. Example: an outer height of 300 px and an inner height of 240 px stores 60.
        ExpandableTextView.a(expandableTextView, expandableTextView.getHeight() - expandableTextView._j.getHeight());
    }
}
