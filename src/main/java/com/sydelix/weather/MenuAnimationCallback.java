/*
 * MenuDrawerListener hands this to mMenuAnimator.a when the drawer opens; its a() calls c() on
 * that same animator.
 */
package com.sydelix.weather;

import com.a.a.a.e;

class MenuAnimationCallback implements e {
	final MenuDrawerListener parent;
	
	MenuAnimationCallback(MenuDrawerListener parent){
		this.parent = parent;
	}
	
	@Override
	public void a() {
		parent.activity.mMenuAnimator.c();
	}
}
