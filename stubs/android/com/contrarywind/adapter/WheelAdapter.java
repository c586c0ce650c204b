// Stand-in for the wheelview adapter interface (com.contrarywind:wheelview, not served here): the
// items a WheelView shows, by index.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
