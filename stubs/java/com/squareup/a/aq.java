package com.squareup.a;

/**
 * Façade: the obfuscated name of Picasso 2.5.2's Picasso.LoadedFrom, with the same constants.
 */
public enum aq {
    MEMORY, DISK, NETWORK
}
