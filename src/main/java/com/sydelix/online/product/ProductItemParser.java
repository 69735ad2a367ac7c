/*
 * Turns serialized ProductList bytes into LocalPublishProductItem objects for one category.
 * parseProductItems decodes the bytes and picks the category at index productType. It then passes
 * each nested ThemeInfo through toProductItem, which copies the fields across one by one.
 */
package com.sydelix.online.product;

import com.sydelix.online.base.LocalPublishProductItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProductItemParser {
	/**
	 * Returns null when decoding fails or any conversion step throws, for example when productType
	 * is past the end of the category list. Otherwise it returns the converted items in list
	 * order, leaving out any that came back null.
	 */
	public static List parseProductItems(byte[] data, int productType){
		List productList=new ArrayList();
		ProductList productlist=null;
		try {
			productlist=ProductList.parseFrom(data);
		} catch (IOException e) {
			e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
		if(productlist!=null){
			try{
				ProductCategory productItem=productlist.getProductlist(productType);
				productItem.getPicurl();
				for(int i=0;i<productItem.getSubproductslistCount();i++){
					LocalPublishProductItem product=toProductItem(productItem.getSubproductslist(i));
					if(product!=null){productList.add(product);}
				}
			}catch(Exception e){
				e.printStackTrace();
				productList=null;
			}
		}else{productList=null;}
		return productList;
	}
	private static LocalPublishProductItem toProductItem(ThemeInfo productitem){
		LocalPublishProductItem product=null;
		if(productitem!=null){
			product=new LocalPublishProductItem();
			try{
				product.setAddUrl(productitem.getAddUrl());
				product.setAuthorName(productitem.getAuthorName());
				// Null description and name become empty strings; the other fields are copied as
				// returned.
				product.setDescription(productitem.getDescription() == null ? "" : productitem.getDescription());
				product.setName(productitem.getName() == null ? "" : productitem.getName());
				product.setThemeTag(productitem.getThemeTag());
				product.setPackageName(productitem.getPackageName());
				product.setPicUrls(productitem.getPicUrl());
				product.setPrePicCount(productitem.getPrePicCount());
				product.setSerialUid(productitem.getSerialUid());
				product.setThemeEncryptKey(productitem.getThemeEncryptKey());
				product.setThemeVersion(productitem.getThemeVersion());
				product.setUpdateTime(productitem.getUpdateTime());
				product.setZipUrl(productitem.getZipUrl());
				product.setPackageSize(productitem.getPackageSize());
			}catch(Exception e){
				e.printStackTrace();
				product=null;
			}
		}
		return product;
	}
}
