// Stand-in for the EaseUI kit's com.hyphenate.easeui.ui.EaseBaseFragment: base of the chat fragments. After the
// activity is created it finds (or makes) the title bar, then calls initView() and setUpView().
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.hyphenate.easeui.widget.EaseTitleBar;

public abstract class EaseBaseFragment extends Fragment {
    protected EaseTitleBar titleBar;
    protected InputMethodManager inputMethodManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View bar = null;
        if (getView() != null) {
            int id = getResources().getIdentifier("title_bar", "id", getActivity().getPackageName());
            bar = id == 0 ? null : getView().findViewById(id);
        }
        titleBar = bar instanceof EaseTitleBar ? (EaseTitleBar) bar : new EaseTitleBar(getActivity());
        initView();
        setUpView();
    }

    public void hideSoftKeyboard() {
        Activity activity = getActivity();
        if (activity == null || inputMethodManager == null) return;
        if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** Finds the views. */
    public abstract void initView();

    /** Fills the views and sets their listeners. */
    public abstract void setUpView();
}
