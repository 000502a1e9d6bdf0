/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obritor.update;

class UpdateMarker {
}
