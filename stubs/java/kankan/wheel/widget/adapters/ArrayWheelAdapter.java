package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * Stand-in for the android-wheel library (not served): the items of a WheelView, each shown by its
 * toString().
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        return items[index].toString();
    }
}
