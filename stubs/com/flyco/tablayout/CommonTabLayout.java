/* Stand-in for FlycoTabLayout's CommonTabLayout: text tabs with the entity's selected/unselected icon above the title. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        tabEntities = tabEntitys;
        // An empty list builds no tabs here, while FlycoTabLayout's CommonTabLayout throws
        // IllegalStateException for a null or empty list.
        String[] titles = new String[tabEntitys.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabEntitys.get(i).getTabTitle();
        }
        buildTabs(titles);
    }

    @Override
    void onTabStateChanged(TextView tab, int position, boolean selected) {
        CustomTabEntity entity = tabEntities.get(position);
        int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
        tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
    }
}
