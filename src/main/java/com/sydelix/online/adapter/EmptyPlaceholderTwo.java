/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sydelix.online.adapter;

class EmptyPlaceholderTwo {
}
