/*
 * Small working replacement for a list-appearance animation library (served under other names),
 * under the names the app calls: the callback that c runs when the list next draws an item.
 */
package com.a.a.a;

public interface e {
    void a();
}
