// Stand-in for the wheelview selection listener (com.contrarywind:wheelview, not served here): the
// index a WheelView settles on after a scroll.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
