/*
 * Turns a list of parsed elements into views inside a FrameLayout and keeps them for later
 * refreshes. loadElements resets the variable source and every tracking list. It then maps each
 * element's type code to a view, adds that view to the container and files it by kind. Page and
 * click-area elements only set fields or are collected. updateTimedViews and refreshImages later
 * walk those lists.
 */
package com.kk.drawer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kk.drawer.resource.ResourceLoader;
import com.kk.drawer.view.BaseImageView;
import com.kk.drawer.view.BaseTextView;
import com.kk.drawer.view.ImageViewEx;
import com.kk.drawer.view.ImagesView;
import com.kk.drawer.view.LineView;
import com.kk.drawer.view.RotateImageView;
import com.kk.drawer.xml.ClickElement;
import com.kk.drawer.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

public class ElementLayer {
	FrameLayout container;
	private Context context;
	private VariableSource variableSource;
	public int pageWidth;
	public int pageHeight;
	/**
	 * A view may sit in several of these lists at once, such as an image view that is also
	 * Expirable.
	 */
	List timedViews=new ArrayList();
	List imageViews=new ArrayList();
	List textViews=new ArrayList();
	List clickElements=new ArrayList();
	private long refreshInterval;
	
	public ElementLayer(FrameLayout container, VariableSource variableSource){
		// Default refresh period of 1000*60; loadElements restores it before any page element can
		// change it.
		this.refreshInterval=1000*60;
		this.container=container;
		context=container.getContext();
		this.variableSource=variableSource;
		// Zero or less means the density is unset, so half the display density is used: 3.0 gives
		// 1.5.
		if(variableSource.getDensity()<=0){
			variableSource.setDensity(container.getResources().getDisplayMetrics().density/2);
		}
	}
	
	public List getClickElements(){
		return clickElements;
	}
	
	public void loadElements(List elements, OnElementClickListener elementClick){
		refreshInterval=1000*60;
		variableSource.reset();
		imageViews.clear();
		textViews.clear();
		timedViews.clear();
		clickElements.clear();
		int count=elements.size();
		for(int i=0; i<count; i++){
			XmlElement el=(XmlElement) elements.get(i);
			int type=el.getType();
			View view=null;
			String action=el.getAction();
			switch(type){
				case 1: // page settings
					pageWidth=el.getWidth();
					pageHeight=el.getHeight();
					// Only a positive delay replaces the default; a delay of 0 keeps it.
					if(el.getDelay()>0){
						refreshInterval=el.getDelay();
					}
				
					break;
				case 2:
					view=new ImageViewEx(context, el, variableSource);
				
					break;
				case 3:
					view=new ImagesView(context, el, variableSource);
				
					break;
				case 4:
					view=new BaseTextView(context, el, variableSource);
					break;
				case 6:
					view=new LineView(context, el, variableSource);
					break;
				case 7:
					view=new RotateImageView(context, el, variableSource);
					break;
				// No view is made for this type; the element is only collected for
				// getClickElements. Type 5 and unknown codes are skipped.
				case 8:
					clickElements.add((ClickElement) el);
					break;
				default:
					break;
			}
			if(view!=null){
				container.addView(view);
				if(view instanceof BaseImageView){
					imageViews.add(view);
				}
				if(view instanceof BaseTextView){
					textViews.add(view);
				}
				if(view instanceof Expirable){
					timedViews.add(view);
				}
				// Click forwarding needs both a listener and a non-empty action. With any
				// listener, though, the view also passes long presses on to the container.
				if(elementClick!=null){
					if(action!=null && action.length()>0){
						view.setOnClickListener(new ElementClickListener(this, elementClick, el, action));
					}
					view.setLongClickable(true);
					view.setOnLongClickListener(new ElementLongClickListener(this));
				}
			}
			
		}

	}
	
	public boolean updateTimedViews(boolean force){
		variableSource.refreshTime();
		long time=variableSource.getTime();
		boolean result=false;
		int count=timedViews.size();
		for(int i=0; i<count; i++){
			Expirable view=(Expirable) timedViews.get(i);
			boolean needRefresh=view.isExpired(time);
			if(needRefresh || force){
				if(view.isVisible()){
					result=true; // true if any visible view is expired or forced
				}
			}
		}

		return result;
	}
	
	/**
	 * Clears the typeface cache and asks every tracked image view to recycle its image.
	 */
	public void refreshImages(){
		ResourceLoader.clearTypefaceCache();
		int count=imageViews.size();
		for(int i=0; i<count; i++){
			BaseImageView view=(BaseImageView) imageViews.get(i);
			view.recycleImage();
		}
	}

	public long getRefreshInterval() {
		return refreshInterval;
	}
	
}
