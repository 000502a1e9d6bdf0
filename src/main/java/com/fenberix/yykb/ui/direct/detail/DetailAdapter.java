/*
 * Feeds the goods-detail list. Position 0 is a header row showing name, price, delivery and a
 * banner; each later position is one detail image. Data arrives through setData after the
 * activity's detail request succeeds. The adapter keeps a weak reference to the last bound header
 * so that the activity's onResume and onPause can start and stop its banner.
 */
package com.fenberix.yykb.ui.direct.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fenberix.yykb.http.Response.direct.QueryDirectGoodsDetailResp;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class DetailAdapter extends RecyclerView.Adapter<DetailViewHolder> {
    private QueryDirectGoodsDetailResp detail;
    private ImageLoader2 imageLoader;
    private com.bigkoo.convenientbanner.c.b bannerClickListener;
    /**
     * The reference is weak so the adapter does not keep a recycled header view alive; it is null
     * until the header is first bound.
     */
    private Reference<HeaderViewHolder> headerRef;
    private Context context;

    public DetailAdapter(Context context, @Nullable QueryDirectGoodsDetailResp detail) {
        this.detail = detail;
        this.context = context;

        // The banner click listener is built from getImageUrls, the same list the header banner
        // shows, while the image rows below use getImageList.
        if (detail != null) {
            bannerClickListener = new ImageClickListener(context, detail.getImageUrls());
        }
    }

    /**
     * 更新 adapter 数据
     */
    public void setData(QueryDirectGoodsDetailResp response) {
        this.detail = response;
        if (detail != null) {
            bannerClickListener = new ImageClickListener(context, detail.getImageUrls());
        }
        notifyDataSetChanged();
    }

    public void setImageLoader(ImageLoader2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * resume
     */
    public void onResume() {
        // Nothing happens if no header has been bound yet or if its holder has been collected.
        if (headerRef != null && headerRef.get() != null) {
            headerRef.get().getHeader().startBanner();
        }
    }

    public void onPause() {
        if (headerRef != null && headerRef.get() != null) {
            headerRef.get().getHeader().stopBanner();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 is an image row; createHolderForType accepts only these
        // two values.
        return position == 0 ? 0 : 1;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolderForType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null detail or a null goods object gives 0 items, which lets the activity's empty view
        // show. Otherwise the count is one header plus the number of images, e.g. 3 images give 4
        // rows and a null image list gives 1.
        int itemCount = 0;
        if (detail != null && detail.getDirectGoods() != null) {
            if (detail.getImageList() != null) {
                itemCount += detail.getImageList().size();
            }
            itemCount++;
        }
        return itemCount;
    }

    public DetailViewHolder createHolderForType(ViewGroup parent, int viewType) {
        DetailViewHolder viewHolder;
        if (viewType == 1) {
            viewHolder = new ImageViewHolder(parent.getContext());
        } else if (viewType == 0) {
            viewHolder = new HeaderViewHolder(parent.getContext());
        } else {
            throw new RuntimeException("unreachable");
        }
        return viewHolder;
    }

    public void bindHolder(DetailViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 1) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            // Row 1 maps to image 0 because the header occupies row 0.
            String url = (String) detail.getImageList().get(position - 1); // position-1 因为有一个头部要搞
            // If no loader has been set, the row stays blank.
            if (imageLoader != null) {
                imageLoader.loadImage(imageViewHolder.getImageView(), url);
            }
        } else {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            headerViewHolder.getHeader().bind(detail.getDirectGoods(), detail.getImageUrls());
            headerViewHolder.getHeader().setBannerClickListener(bannerClickListener);
            // The header is rebound each time its row binds, so the reference always points at the
            // newest header holder.
            headerRef = new WeakReference<HeaderViewHolder>(headerViewHolder);
        }
    }
}
