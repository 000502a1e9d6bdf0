package com.bigkoo.convenientbanner;

/**
 * Where ConvenientBanner places its page indicator.
 */
public enum b_2 {
    CENTER_HORIZONTAL
}
