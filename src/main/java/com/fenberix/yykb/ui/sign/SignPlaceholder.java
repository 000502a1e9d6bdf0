/*
 * Class with no fields or methods.
 */
package com.fenberix.yykb.ui.sign;

class SignPlaceholder {

}
