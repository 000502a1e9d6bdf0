/*
 * Event with no members of its own; type id 6, whose handler asks BannerGoodsManager to query its
 * goods id.
 */
package com.fenberix.yykb.event.model;

public class EventQueryBanner extends EventBase {
}
