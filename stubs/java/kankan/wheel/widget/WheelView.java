/*
 * Draws up to visibleItems rows centred on the current item and moves that item by whole rows
 * while a finger drags. Unlike the android-wheel library's WheelView, this stub has no fling and
 * no smooth scrolling between rows.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.weldalio.library.address.WheelResources;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * Stand-in for the android-wheel library's WheelView (not served): a vertical picker that shows
 * the adapter's items around the current one over wheel_bg, the current row on wheel_val.
 * Dragging moves the current item one row per row height. a(listener) adds a change listener.
 */
public class WheelView extends View {
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable valueDrawable;
    private final int rowHeight;
    private ArrayWheelAdapter<?> adapter;
    private int visibleItems = 5;
    private int currentItem;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        rowHeight = (int) (36 * density);
        setBackgroundResource(WheelResources.wheel_bg);
        valueDrawable = getResources().getDrawable(WheelResources.wheel_val);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void a(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * Keeps the current index; the caller moves it with setCurrentItem.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Clamps the index to the items; listeners hear of it only when the index changes.
     */
    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // An out-of-range index is clamped to the first or last item here. The android-wheel
        // library instead ignores such an index when the wheel is not cyclic.
        index = Math.max(0, Math.min(index, count - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            invalidate();
            for (OnWheelChangedListener listener : listeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(visibleItems * rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int middle = getHeight() / 2;
        valueDrawable.setBounds(0, middle - rowHeight / 2, getWidth(), middle + rowHeight / 2);
        valueDrawable.draw(canvas);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        float baseline = middle - (paint.descent() + paint.ascent()) / 2;
        for (int row = -visibleItems / 2; row <= visibleItems / 2; row++) {
            int index = currentItem + row;
            if (index >= 0 && index < count) {
                paint.setColor(row == 0 ? 0xFF222222 : 0xFF999999);
                canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f,
                        baseline + row * rowHeight, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int steps = (int) ((lastY - event.getY()) / rowHeight);
            if (steps != 0) {
                lastY -= steps * rowHeight;
                setCurrentItem(currentItem + steps);
            }
        }
        return true;
    }
}
