/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.fenberix.threeloginqqlibrary;

class QqLoginStub {

}
