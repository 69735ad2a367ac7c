/*
 * A final class with no members.
 */
package com.sydelix.launcherclock;

public final class Constants {
}
