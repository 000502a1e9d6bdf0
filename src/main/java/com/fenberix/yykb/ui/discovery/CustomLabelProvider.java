/*
 * Supplies a fixed label text, given at construction, to DiscoveryLabel.setCustomLabel for labels
 * other than new or hot.
 */
package com.fenberix.yykb.ui.discovery;

class CustomLabelProvider implements LabelTextProvider {
    final FestivalViewHolder holder;
    final String text;
    CustomLabelProvider(FestivalViewHolder holder, String text) {
        this.holder = holder;
        this.text=text;
    }

    @Override
    public String getLabelText() {
        return text;
    }
}
