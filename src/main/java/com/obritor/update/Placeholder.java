/*
 * Package-private class with no fields, methods or constructors declared.
 */
package com.obritor.update;

class Placeholder {
}
