/*
 * Binds a list of purchase records to RecyclerView rows. onCreateViewHolder inflates one row
 * layout and wraps it in a BuyHistoryViewHolder. onBindViewHolder then fills every view of that
 * holder from the record at the position. The list is held by reference, not copied, so the caller
 * owns it and must notify the adapter after changing it. Binding also writes default values back
 * into the records it shows.
 */
package com.fenberix.yykb.ui.goods.buyhistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.cart.CartProperty;
import com.fenberix.yykb.bean.record.BuyRecord;
import com.fenberix.yykb.http.core.StringUtils;
import com.fenberix.yykb.ui.cart.CartItemCache;
import com.fenberix.yykb.utils.ListUtils;
import com.fenberix.yykb.utils.PriceUtils;

import java.util.List;

/**
 * 兑换记录
 */
public class BuyHistoryAdapter extends RecyclerView.Adapter<BuyHistoryViewHolder> {

  /**
   * Used during binding for string formatting, goods type names and Picasso loads.
   */
  private Context context;
  private LayoutInflater inflater;
  private List<BuyRecord> items;

  public BuyHistoryAdapter(Context pContext, List<BuyRecord> pItems) {
    this.context = pContext;
    inflater = LayoutInflater.from(pContext);
    this.items = pItems;
  }

  @Override
  public BuyHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new BuyHistoryViewHolder(
        inflater.inflate(R.layout.activity_buy_history_item_layout, parent, false));
  }

  @Override
  public void onBindViewHolder(BuyHistoryViewHolder holder, int position) {

    // The total below is the stored integer price divided by 100.0, so 1999 shows as 19.99 through
    // the format string, and a null price shows as 0.
    BuyRecord record = items.get(position);
    holder.nameView.setText(record.getGoodsName());
    holder.typeView.setText(CartItemCache.goodsTypeName(context, record.getGoodsType()));

    // 总金额
    holder.priceView.setText(context
        .getString(R.string.money_record_total_format,
            (record.getGoodsPrice() == null ? 0 : record.getGoodsPrice()) / 100.0));

    // 数量
    holder.amountView.setText(
        context.getString(R.string.yykb_record_amount_format, record.getBuyCount()));

    // 金额说明, 金额 x 数量 + 运费
    if (record.getBuyCount() == null) {
      // Null count, price and delivery fee are replaced on the record itself, so PriceUtils never
      // receives null and a later bind of the same row sees the filled values.
      record.setBuyCount(1);
    }
    if (record.getGoodsPrice() == null) {
      record.setGoodsPrice(0);
    }
    if (record.getDeliveryPrice() == null) {
      record.setDeliveryPrice(0);
    }

    // PriceUtils builds the explanation text from count, unit price and delivery fee, all non-null
    // at this point.
    PriceUtils.setCartPriceText(holder.priceDescView, record.getBuyCount(),
        record.getGoodsPrice(),
        record.getDeliveryPrice());

    // 属性
    List<CartProperty> properties = record.getPropertyList();
    if (ListUtils.isNotEmpty(properties)) {
      // Each property appends "label: name; " and then the final character is dropped, so
      // Color/Red and Size/L render as "Color: Red; Size: L;".
      StringBuilder sb = new StringBuilder();
      for (CartProperty property : properties) {
        sb.append(property.getLabel()).append(": ")
            .append(property.getPropertyName()).append("; ");
      }
      int length = sb.length();
      if (length > 0) {
        sb.delete(length - 1, length);
      }
      holder.attributeView.setText(sb.toString());
      holder.attributeView.setVisibility(View.VISIBLE);
    } else {
      // GONE removes the attribute line entirely when the record has no properties.
      holder.attributeView.setVisibility(View.GONE);
    }

    // 剩余时间

    if (record.isCrowd() && record.getRemainDays() != null) {

      // Only crowd records with a known remaining day count show the time. The label keeps the
      // default text color, while the day count is set to dark grey through Html font tags.
      String time =
          "<font>" + context.getString(R.string.yykb_remain_time_format) + "</font>"
              + "<font color='#333333'>" + context
              .getString(R.string.item_crowd_spare_day, record.getRemainDays()) + "</font>";
      holder.remainTimeView.setText(Html.fromHtml(time));
      holder.remainTimeView.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE, unlike GONE, keeps the view's space, so the row layout does not shift between
      // records.
      holder.remainTimeView.setVisibility(View.INVISIBLE);
    }

    // 状态
    if (record.getGoodsType() == 2) {
      // Goods type 2 chooses among three status icons: status 1 and 2 have their own, and any
      // other value gets the ended icon.
      if (record.getStatus() != null) {
        holder.statusView.setVisibility(View.VISIBLE);
        switch (record.getStatus()) {
          case 1:
            holder.statusView.setImageResource(R.drawable.ic_status_new_paying);
            break;
          case 2:
            holder.statusView.setImageResource(R.drawable.ic_status_new_ending);
            break;
          default:
            holder.statusView.setImageResource(R.drawable.ic_status_new_ended);
            break;
        }
      }
    } else if (record.getGoodsType() == 3
        || record.getGoodsType() == 4) {
      // Types 3 and 4 show the crowding icon only when crowd status is exactly 1; null or any
      // other value shows the finished icon.
      holder.statusView.setVisibility(View.VISIBLE);
      boolean isCrowding = record.getCrowdStatus() != null && record.getCrowdStatus() == 1;
      if (isCrowding) {
        holder.statusView.setImageResource(R.drawable.ic_status_crowding);
      } else {
        holder.statusView.setImageResource(R.drawable.ic_status_crowded);
      }
    } else {
      // Every other goods type hides the status icon.
      holder.statusView.setVisibility(View.GONE);
    }

    // 图片

    if (StringUtils.isEmpty(record.getImageUrl())) {
      // Picasso rejects an empty path but accepts null, so an empty URL is turned into null to
      // fall back to the placeholder image.
      record.setImageUrl(null);
    }
    // fit() with centerCrop scales the image to the view's measured size and crops whatever
    // overflows.
    Picasso.with(context)
        .load(record.getImageUrl())
        .error(R.mipmap.goods_default_bg)
        .placeholder(R.mipmap.goods_default_bg)
        .fit()
        .centerCrop()
        .into(holder.picView);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
