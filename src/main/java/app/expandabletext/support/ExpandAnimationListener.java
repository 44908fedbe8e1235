/*
 * Responds to animation events on an ExpandableTextView. On start it passes the view's _j and the
 * result of a(view) to the static a; on end it clears the view's animation, calls a(view, false),
 * and then, if b(view) returns an object, calls that object's a with _j and the negation of
 * c(view).
 */
package app.expandabletext.support;

import android.view.animation.Animation;

import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * Animation listener for the {@link ExpandableTextView}.
 */
public class ExpandAnimationListener implements Animation.AnimationListener {

    /**
     * The expandableTextView.
     */
    public final ExpandableTextView expandableTextView;

    /**
     * Initializes the expand animation listener with the target expandableTextView.
     *
     * @param textView the expandableTextView.
     */
    public ExpandAnimationListener(final ExpandableTextView textView) {
        expandableTextView = textView;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        expandableTextView.clearAnimation();
        ExpandableTextView.a(expandableTextView, false);
        // b is called twice, and without this null check the second call would throw a
        // NullPointerException whenever b returns null.
        if (ExpandableTextView.b(expandableTextView) != null) {
            ExpandableTextView.b(expandableTextView).a(expandableTextView._j,
                    !ExpandableTextView.c(expandableTextView));
        }
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {}

    @Override
    public void onAnimationStart(final Animation animation) {
        ExpandableTextView.a(expandableTextView._j, ExpandableTextView.a(expandableTextView));
    }

}
