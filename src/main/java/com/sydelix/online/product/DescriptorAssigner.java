package com.sydelix.online.product;

import com.google.a.ct;
import com.google.a.de;
import com.google.a.df;
import com.google.a.dm;
import com.google.a.eb;

final class DescriptorAssigner implements df {
	  @Override
	  public dm a(de root) {
		  
	      ProductProtoOuter.fileDescriptor = root;
	      ProductProtoOuter.productListDescriptor =( ct) ProductProtoOuter.getDescriptor().d().get(0);
	      ProductProtoOuter.productListFieldAccessorTable = new eb( ProductProtoOuter.productListDescriptor,
	          new java.lang.String[] { "SerialUID", "TotalCount", "Productlist", });

	      ProductProtoOuter.productCategoryDescriptor = (ct) ProductProtoOuter.productListDescriptor.g().get(0);
	      ProductProtoOuter.productCategoryFieldAccessorTable = new eb(ProductProtoOuter.productCategoryDescriptor,
	              new java.lang.String[] { 
                		"TypeID", "Name", "Description", "Picurl", "TotalCount", "Subproductslist" });
	      
	      return null;
	  }
}
