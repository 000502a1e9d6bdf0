package com.github.weldalio.a;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list made of sections (b), one after another. A row's view type is the index of its section.
 */
public class a_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<b> sections = new ArrayList<>();

    final void add(b section) {
        sections.add(section);
        notifyDataSetChanged();
    }

    public void clearSections() {
        sections.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (b section : sections) {
            count += section.a();
        }
        return count;
    }

    /**
     * The index of the section that holds the position.
     */
    @Override
    public int getItemViewType(int position) {
        int index = 0;
        while (position >= sections.get(index).a()) {
            position -= sections.get(index).a();
            index++;
        }
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return sections.get(viewType).a(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = getItemViewType(position);
        for (int i = 0; i < index; i++) {
            position -= sections.get(i).a();
        }
        sections.get(index).a(holder, position);
    }
}
