/*
 * Click listener whose onClick does nothing when a view is clicked.
 */
package com.sydelix.online;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

	NoOpClickListener(){

	}

	@Override
	public void onClick(View v) {		
	}	
}
