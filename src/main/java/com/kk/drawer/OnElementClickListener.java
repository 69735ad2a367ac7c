/*
 * Callback that receives the clicked view, its element and its non-empty action text.
 */
package com.kk.drawer;

import android.view.View;

import com.kk.drawer.xml.XmlElement;

public interface OnElementClickListener {
public void onElementClick(View view, XmlElement element, String action);
}
