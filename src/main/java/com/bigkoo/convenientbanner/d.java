package com.bigkoo.convenientbanner;

import com.fenberix.yykb.R;

/**
 * Ids of the banner library, from the app's resources: the tag key under which a page view keeps
 * its holder.
 */
public final class d {
    public static final int cb_item_tag = R.id.cb_item_tag;
}
