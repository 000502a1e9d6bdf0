/*
 * A RecyclerView adapter built from sections, kept in two parallel lists in the order they are
 * added. Each public add wraps its argument in a section object with a fixed view type, and every
 * add or clear calls notifyDataSetChanged. Positions map to sections by walking the list and
 * subtracting each section's a() result, which this code treats as that section's row count.
 * getItemCount is the sum of those counts. The inner SuccItem and FailureItem carry goods data as
 * Parcelables.
 */
package com.fenberix.yykb.ui.pay;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fenberix.yykb.ui.pay.adapter.FailureItemClickListener;
import com.fenberix.yykb.ui.pay.adapter.FinishListener;
import com.fenberix.yykb.ui.pay.adapter.PayFailBottomAdapter;
import com.fenberix.yykb.ui.pay.adapter.PayFailDescAdapter;
import com.fenberix.yykb.ui.pay.adapter.PayFailHeaderAdapter;
import com.fenberix.yykb.ui.pay.adapter.PayFailItemAdapter;
import com.fenberix.yykb.ui.pay.adapter.PayResultActionListener;
import com.fenberix.yykb.ui.pay.adapter.PayResultHeaderAdapter;
import com.fenberix.yykb.ui.pay.adapter.PaySuccItemAdapter;
import com.fenberix.yykb.ui.pay.adapter.SuccItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果列表：按添加顺序排列的分段，每段一种视图类型
 * (0 数量头部, 1 成功头部, 2 成功商品, 3 失败描述, 4 失败商品, 5 完成按钮)。
 */
public class PayResultMultipleAdapter extends com.github.weldalio.a.a_2 {

    /**
     * Parallel to sectionTypes: index i of one matches index i of the other. Only addSection and
     * clear write them, and always together.
     */
    private final List<com.github.weldalio.a.b> sections = new ArrayList<>();
    private final List<Integer> sectionTypes = new ArrayList<>();

    public PayResultMultipleAdapter(Context context) {
    }

    /**
     * Both lists are emptied together, so their sizes stay equal.
     */
    public void clear() {
        sections.clear();
        sectionTypes.clear();
        notifyDataSetChanged();
    }

    public void add(PayResultCountItem countItem) {
        addSection(0, new PayFailHeaderAdapter(this, countItem));
    }

    public void add(PayResultIndex index, PayResultActionListener listener) {
        addSection(1, new PayResultHeaderAdapter(this, index, listener));
    }

    /**
     * Calling the same add twice makes two sections of one view type; onCreateViewHolder then
     * creates the holders for both from the first.
     */
    public void addAll(List<SuccItem> items, SuccItemClickListener listener) {
        addSection(2, new PaySuccItemAdapter(this, items, listener));
    }

    public void add(ItemSelection selection) {
        addSection(3, new PayFailDescAdapter(this, selection));
    }

    public void addAll(List<FailureItem> items, FailureItemClickListener listener) {
        addSection(4, new PayFailItemAdapter(this, items, listener));
    }

    public void add(FinishListener listener) {
        addSection(5, new PayFailBottomAdapter(this, listener));
    }

    /**
     * No sorting: sections appear in call order whatever their type number, so adding a finish
     * section (5) before success goods (2) shows the finish rows first.
     */
    private void addSection(int viewType, com.github.weldalio.a.b section) {
        sections.add(section);
        sectionTypes.add(viewType);
        notifyDataSetChanged();
    }

    /** Position of the success header row, or -1 without one. */
    public int getSuccHeaderPosition() {
        return getStartPosition(1);
    }

    /** Position of the failure description row, or -1 without one. */
    public int getFailHeaderPosition() {
        return getStartPosition(3);
    }

    /**
     * Sums the row counts of the sections before the first match. Example: with counts 1, 3 and 1
     * for types 0, 2 and 3, getStartPosition(3) returns 4 and getStartPosition(1) returns -1. A
     * matching section with no rows still gives its start.
     */
    private int getStartPosition(int viewType) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            if (sectionTypes.get(i) == viewType) {
                return start;
            }
            start += sections.get(i).a();
        }
        return -1;
    }

    /** Index of the section holding position; position becomes its offset in that section. */
    private int findSection(int[] position) {
        // The array carries the position in and the offset out. Example: with counts 1, 3 and 1
        // and position 2, 2 is not below 1, so it becomes 1; 1 is below 3, so index 1 is returned
        // with offset 1. Sections with no rows are passed over.
        for (int i = 0; i < sections.size(); i++) {
            int count = sections.get(i).a();
            if (position[0] < count) {
                return i;
            }
            position[0] -= count;
        }
        // Reached when the position is at or past the total row count.
        throw new IndexOutOfBoundsException("No row at this position");
    }

    @Override
    public int getItemCount() {
        // Recounted on every call rather than cached, so it always matches the sections' current
        // counts.
        int count = 0;
        for (com.github.weldalio.a.b section : sections) {
            count += section.a();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A throwaway array: only the section index is needed here, not the offset.
        return sectionTypes.get(findSection(new int[]{position}));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // indexOf finds the first section with this type; a type that no section has gives -1, and
        // sections.get then throws.
        return sections.get(sectionTypes.indexOf(viewType)).a(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] offset = {position};
        // The section binds with the offset inside it, not with the list position.
        sections.get(findSection(offset)).a(holder, offset[0]);
    }

    /**
     * 支付成功的商品
     */
    public static class SuccItem implements Parcelable {

        /**
         * Android finds CREATOR by name when unparcelling; it must stay public static.
         */
        public static final Parcelable.Creator<SuccItem> CREATOR = new SuccItemCreator();

        private String imageUrl;
        private String name;
        private int goodsType;
        /**
         * An int here, while FailureItem keeps price as a long; each class's parcel code matches
         * its own type.
         */
        private int price;
        private Integer goodsId;
        private Integer shelfGoodsId;
        private Integer crowdGoodsId;

        public SuccItem(String imageUrl, String name, int goodsType, int price, Integer goodsId,
                        Integer shelfGoodsId, Integer crowdGoodsId) {
            this.imageUrl = imageUrl;
            this.name = name;
            this.goodsType = goodsType;
            this.price = price;
            this.goodsId = goodsId;
            this.shelfGoodsId = shelfGoodsId;
            this.crowdGoodsId = crowdGoodsId;
        }

        /**
         * Reads in the same order writeToParcel writes. The ids go through readValue, so a null id
         * comes back null.
         */
        SuccItem(Parcel in) {
            imageUrl = in.readString();
            name = in.readString();
            goodsType = in.readInt();
            price = in.readInt();
            goodsId = (Integer) in.readValue(Integer.class.getClassLoader());
            shelfGoodsId = (Integer) in.readValue(Integer.class.getClassLoader());
            crowdGoodsId = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imageUrl);
            dest.writeString(name);
            dest.writeInt(goodsType);
            dest.writeInt(price);
            dest.writeValue(goodsId);
            dest.writeValue(shelfGoodsId);
            dest.writeValue(crowdGoodsId);
        }

        @Override
        public int describeContents() {
            // 0: no file descriptors are written.
            return 0;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getName() {
            return name;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getPrice() {
            return price;
        }

        public Integer getGoodsId() {
            return goodsId;
        }

        public Integer getShelfGoodsId() {
            return shelfGoodsId;
        }

        public Integer getCrowdGoodsId() {
            return crowdGoodsId;
        }
    }

    /**
     * 支付失败的商品
     */
    public static class FailureItem implements Parcelable {

        public static final Parcelable.Creator<FailureItem> CREATOR = new FailureItemCreator();

        private String name;
        private long price;
        private int goodsType;
        private Integer goodsId;
        private Integer shelfGoodsId;
        private Integer crowdGoodsId;

        public FailureItem(String name, long price, int goodsType, Integer goodsId,
                           Integer shelfGoodsId, Integer crowdGoodsId) {
            this.name = name;
            this.price = price;
            this.goodsType = goodsType;
            this.goodsId = goodsId;
            this.shelfGoodsId = shelfGoodsId;
            this.crowdGoodsId = crowdGoodsId;
        }

        /**
         * Mirrors writeToParcel below: name, the long price, goodsType, then the three nullable
         * ids.
         */
        FailureItem(Parcel in) {
            name = in.readString();
            price = in.readLong();
            goodsType = in.readInt();
            goodsId = (Integer) in.readValue(Integer.class.getClassLoader());
            shelfGoodsId = (Integer) in.readValue(Integer.class.getClassLoader());
            crowdGoodsId = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The ids use writeValue so that null survives; writeInt would need a non-null
            // Integer.
            dest.writeString(name);
            dest.writeLong(price);
            dest.writeInt(goodsType);
            dest.writeValue(goodsId);
            dest.writeValue(shelfGoodsId);
            dest.writeValue(crowdGoodsId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getName() {
            return name;
        }

        public long getPrice() {
            return price;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public Integer getGoodsId() {
            return goodsId;
        }

        public Integer getShelfGoodsId() {
            return shelfGoodsId;
        }

        public Integer getCrowdGoodsId() {
            return crowdGoodsId;
        }
    }
}
