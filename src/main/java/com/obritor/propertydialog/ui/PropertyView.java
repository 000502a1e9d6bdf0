/*
 * Builds the visual list of property groups: setData stores the groups, and populate rebuilds all
 * children, giving each group a top spacer, a centred name label and a grid of PropertyItemView
 * chips three to a row. The chips of each group are kept in a map keyed by group, which
 * PropertyDialog uses to apply and read selections. All chips of one group share one
 * GroupClickListener, so a choice is exclusive within a group but independent across groups.
 */
package com.obritor.propertydialog.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.obritor.propertydialog.ColorRes;
import com.obritor.propertydialog.a.PropertyGroup;
import com.obritor.propertydialog.b.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyView extends LinearLayout {

    private List<PropertyGroup> groups;
    /**
     * Filled by populate; stays null until setData is called with a non-null list.
     */
    private Map<PropertyGroup, List<PropertyItemView>> itemViews;

    /**
     * Only the XML-inflation constructor exists, so this view comes from a layout file.
     */
    public PropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setData(List<PropertyGroup> data) {
        groups = data;
        populate();
    }

    public List<PropertyGroup> getData() {
        return groups;
    }

    public Map<PropertyGroup, List<PropertyItemView>> getItemViews() {
        return itemViews;
    }

    private void populate() {
        // Old children go first, so a second setData replaces the groups instead of appending to
        // them.
        removeAllViews();

        if (groups == null) return;

        // Rebuilt on every non-null setData, so item views fetched earlier belong to the previous
        // build.
        itemViews = new HashMap<>(groups.size());

        for (int i = 0; i < groups.size(); i++) {
            var group = groups.get(i);
            addView(createSpacer(getContext(), 0, 16));
            addView(createLabel(getContext(), group.getName()));
            var items = createItemViews(getContext(), group.getItems());
            setPropertyGroupListener(items);
            addView(createGroupLayout(getContext(), items));
            itemViews.put(group, items);
        }
    }

    private static List<PropertyItemView> createItemViews(Context context, List<String> names) {
        // A null names list counts as empty and yields an empty list of chips.
        var count = names == null ? 0 : names.size();
        var views = new ArrayList<PropertyItemView>(count);
        if (count == 0) return views;
        for (String name : names) {
            views.add(new PropertyItemView(context, name));
        }
        return views;
    }

    private static void setPropertyGroupListener(List<PropertyItemView> items) {
        GroupClickListener clickListener = new GroupClickListener(items);
        for (var item : items) {
            item.setOnClickListener(clickListener);
        }
    }

    private static View createGroupLayout(Context context, List<PropertyItemView> items) {
        var count = items == null ? 0 : items.size();
        // A group without items gets a bare View in place of the grid.
        if (count == 0) {
            return new View(context);
        }

        // Rows for three chips per row, rounded up: 7 items give 3 rows, 6 items give 2.
        var rowCount = (count % 3 == 0) ? (count / 3) : (count / 3 + 1);

        var root = new LinearLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            var isLastRow = rowIndex == (rowCount -1);
            if (!isLastRow) { // 非最后一行
                // A full row takes items rowIndex*3 to rowIndex*3+2 and is followed by a 6 dp
                // spacer; the last row gets no spacer.
                var row = createRow(context, items.get(rowIndex*3), items.get(rowIndex* 3 + 1), items.get(rowIndex*3 + 2));
                root.addView(row);
                root.addView(createSpacer(context, 0, 6));
            } else { // 最后一行
                // Items left for the last row, from 1 to 3: with 7 items, 7 - 2*3 = 1, so only
                // item 6 is placed.
                var remain = count - ((rowCount - 1) * 3);
                if (remain == 1) {
                    var tmpRow = createRow(context, items.get(count-1));
                    root.addView(tmpRow);
                } else if (remain == 2) {
                    var tmpRow = createRow(context, items.get(count-2), items.get(count-1));
                    root.addView(tmpRow);
                } else {
                    var row = createRow(context, items.get(count-3), items.get(count-2), items.get(count-1));
                    root.addView(row);
                }
            }
        }

        return root;
    }

    /**
     * Lays one to three chips in a centred horizontal row with 12 dp gaps between them; any other
     * count throws, and createGroupLayout only passes one to three.
     */
    private static View createRow(final Context context, final PropertyItemView... items) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);

        final var count = items.length;
        if (count == 0 || count > 3) { throw new RuntimeException("err"); }

        if (count == 1) {
            row.addView(items[0]);
        } else if (count == 2) {
            row.addView(items[0]);
            row.addView(createSpacer(context, 12, 0));
            row.addView(items[1]);
        } else if (count == 3) {
            row.addView(items[0]);
            row.addView(createSpacer(context, 12, 0));
            row.addView(items[1]);
            row.addView(createSpacer(context, 12, 0));
            row.addView(items[2]);
        }

        return row;
    }

    // dp
    private static View createSpacer(Context context, int width, int height) {
        // Sizes are converted from dp to pixels first, and a zero dimension gives a spacer that
        // only separates along the other axis. Space is used from API 14, a plain View below it.
        View spacer;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            spacer = new Space(context);
        } else {
            spacer = new View(context);
        }
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(DensityUtils.dpToPx(context, width), DensityUtils.dpToPx(context, height));
        spacer.setLayoutParams(layoutParams);
        return spacer;
    }

    /**
     * Group name label: 10 dp text centred across the full width, with 12 dp padding below it
     * before the grid.
     */
    private static View createLabel(final Context context, final String text) {
        TextView label = new TextView(context);
        label.setTextColor(context.getResources().getColor(ColorRes.text_label));
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 12));
        label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setText(text);
        return label;
    }
}
