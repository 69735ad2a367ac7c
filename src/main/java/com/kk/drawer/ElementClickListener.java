/*
 * Adapts a view click to OnElementClickListener, passing the clicked view together with the
 * element and action text that ElementLayer captured when it attached this listener.
 */
package com.kk.drawer;

import android.view.View;

import com.kk.drawer.xml.XmlElement;

class ElementClickListener implements View.OnClickListener{
	final ElementLayer owner;
	final OnElementClickListener listener;
	final XmlElement element;
	final String text;
	ElementClickListener(ElementLayer owner, OnElementClickListener listener, XmlElement el, String action) {
		this.owner = owner;
		this.listener=listener;
		this.element=el;
		this.text=action;
	}
	@Override
	public void onClick(View v) {
			listener.onElementClick(v, element, text);
	}
}
