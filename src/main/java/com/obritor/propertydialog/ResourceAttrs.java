/*
 * Declares an empty final class with no members or state.
 */
package com.obritor.propertydialog;

public final class ResourceAttrs {
}
