/*
 * Forwards a long press on an element view to the layer's container and returns whatever the
 * container's performLongClick reports.
 */
package com.kk.drawer;

import android.view.View;

class ElementLongClickListener implements View.OnLongClickListener{

	final ElementLayer owner;

	ElementLongClickListener(ElementLayer owner) {
		this.owner = owner;
	}

	@Override
	public boolean onLongClick(View v) {
		return this.owner.container.performLongClick();
	}
}
