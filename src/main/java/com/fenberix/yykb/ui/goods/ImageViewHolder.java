/*
 * Keeps the image view of an image row in the detail list, so binding does not repeat the view
 * lookup.
 */
package com.fenberix.yykb.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenberix.yykb.R;

class ImageViewHolder extends RecyclerView.ViewHolder {

	ImageView imageView;

	public ImageViewHolder(View itemView) {
		super(itemView);

		imageView = (ImageView) itemView.findViewById(R.id.image_detail);
	}
}
