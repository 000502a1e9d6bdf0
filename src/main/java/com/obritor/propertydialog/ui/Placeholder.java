/*
 * An empty package-private class with no members or behaviour.
 */
package com.obritor.propertydialog.ui;

class Placeholder {}
