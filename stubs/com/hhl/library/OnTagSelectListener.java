/* Stand-in for FlowTagLayout's OnTagSelectListener (com.hhl.library): the selected positions after a tap. */
package com.hhl.library;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
