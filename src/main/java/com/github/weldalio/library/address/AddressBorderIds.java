/*
 * Holds one static integer constant, province_line_border, used as a resource id.
 */
package com.github.weldalio.library.address;

/**
 * Address Border Ids
 */
public final class AddressBorderIds {

    public static final int province_line_border = 0x7f0e007d;
}
