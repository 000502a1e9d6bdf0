/*
 * Renders ActionItem rows where each item's getItemType picks the row kind: 0 avatar, 1 label
 * text, 2 spacer, 3 button. Creation inflates the matching layout and, for text rows, records the
 * content view's right margin and pixel text size. Binding casts each item to the subclass its row
 * needs, and uses the recorded values to undo style-1 changes when a reused holder gets another
 * style.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.transform.CropCircleTransformation;
import com.fenberix.yykb.ui.user.actionitem.ActionItem;
import com.fenberix.yykb.ui.user.actionitem.IdActionItem;
import com.fenberix.yykb.ui.user.actionitem.LabelActionItem;
import com.fenberix.yykb.ui.user.actionitem.TextActionItem;
import com.fenberix.yykb.ui.user.order2.CollapsibleHolder;
import com.fenberix.yykb.ui.user.order2.SpacerHolder;
import com.fenberix.yykb.ui.user.order2.UserInfoAvatarHolder;
import com.fenberix.yykb.ui.user.order2.UserInfoButtonHolder;
import com.fenberix.yykb.ui.user.order2.UserInfoTextHolder;
import com.fenberix.yykb.utils.DensityUtils;

import java.util.List;

public class UserInfoAdapter extends RecyclerView.Adapter {

    /**
     * Text size in dip for style-1 text rows; 0 leaves the current size in place.
     */
    private float textSize = 0f;

    /** Right margin and text size (px) of the content as inflated from the text row layout. */
    private int contentRightMargin;
    /**
     * Both values are overwritten each time a text row is created; since they come from a freshly
     * inflated layout, they stay the same across creations.
     */
    private float contentTextSizePx;

    public UserInfoAdapter(List<ActionItem> items) {
        this.items = items;
    }

    private List<ActionItem> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInfoHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindInfoHolder((CollapsibleHolder) holder, position);
    }

    public CollapsibleHolder createInfoHolder(ViewGroup parent, int viewType) {
        CollapsibleHolder holder = null;
        View view;
        // Any view type other than 0 to 3 leaves the holder null.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .activity_user_info_item_txt_layout, parent, false);
                holder = new UserInfoTextHolder(view);
                // The cast requires the content view to sit inside a LinearLayout.
                contentRightMargin = ((LinearLayout.LayoutParams) ((UserInfoTextHolder) holder).content.getLayoutParams()).rightMargin;
                contentTextSizePx = ((UserInfoTextHolder) holder).content.getTextSize();
                break;
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .activity_user_info_item_img_layout, parent, false);
                holder = new UserInfoAvatarHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .activity_user_info_item_space_layout, parent, false);
                holder = new SpacerHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .activity_user_info_item_btn_layout, parent, false);
                holder = new UserInfoButtonHolder(view);
                break;
        }
        return holder;
    }

    public void bindInfoHolder(CollapsibleHolder holder, int position) {
        if (holder instanceof UserInfoTextHolder) {
            UserInfoTextHolder textHolder = (UserInfoTextHolder) holder;
            // Text rows need LabelActionItem entries, avatar rows TextActionItem and spacer rows
            // IdActionItem; a mismatched item throws ClassCastException.
            LabelActionItem item = (LabelActionItem) items.get(position);
            textHolder.title.setText(item.getTitle());
            textHolder.content.setText(item.getText());
            // Style 1 hides the indicator, sets the content 12 dp from the right edge and may
            // resize the text. The other branch restores the margin and size recorded at creation,
            // so a holder reused from a style-1 row does not keep those changes.
            if (1 == item.getStyle()) {
                textHolder.indicator.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textHolder.content.getLayoutParams();
                // The 12 dp margin is converted to pixels because layout params hold pixels.
                layoutParams.rightMargin = DensityUtils.dipToPx(textHolder.itemView.getContext(), 12.0F);
                textHolder.content.setLayoutParams(layoutParams);
                if (textSize != 0f) {
                    textHolder.content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                }
            } else {
                textHolder.indicator.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textHolder.content.getLayoutParams();
                layoutParams.rightMargin = contentRightMargin;
                textHolder.content.setLayoutParams(layoutParams);
                // COMPLEX_UNIT_PX is needed because getTextSize returned pixels; passing that
                // value as dip would scale it twice.
                textHolder.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSizePx);
            }
        } else if (holder instanceof UserInfoAvatarHolder) {
            UserInfoAvatarHolder avatarHolder = (UserInfoAvatarHolder) holder;
            TextActionItem item = (TextActionItem) items.get(position);
            avatarHolder.title.setText(item.getTitle());
            // The item text serves as the avatar URL, and the image is cropped to a circle, with
            // the default avatar drawable shown while loading and on error.
            Picasso.with(avatarHolder.itemView.getContext()).load(item.getText()).placeholder(R.drawable.ic_avatar_default).error(R
                    .drawable.ic_avatar_default).transform(new CropCircleTransformation()).into(avatarHolder
                    .avatar);
            // Style 1 hides the indicator on avatar rows as well.
            avatarHolder.indicator.setVisibility(1 == item.getStyle() ? View
                    .GONE : View.VISIBLE);
        } else if (holder instanceof SpacerHolder) {
            SpacerHolder spacerHolder = (SpacerHolder) holder;
            IdActionItem actionItem = (IdActionItem) items.get(position);
            // The item's action id is passed on as the spacer height.
            spacerHolder.setHeight(actionItem.getActionId());
        } else if (holder instanceof UserInfoButtonHolder) {
            UserInfoButtonHolder buttonHolder = (UserInfoButtonHolder) holder;
            ActionItem item = items.get(position);
            buttonHolder.button.setText(item.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item type is used directly as the view type, so it must be one of the four cases
        // handled in createInfoHolder.
        return items.get(position).getItemType();
    }

    public void setTextSize(float textSize) {
        // No refresh is triggered, so only rows bound afterwards use the new size.
        this.textSize = textSize;
    }
}
