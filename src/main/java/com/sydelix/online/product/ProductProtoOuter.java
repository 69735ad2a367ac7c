package com.sydelix.online.product;

import com.google.a.ct;
import com.google.a.de;
import com.google.a.eb;

public final class ProductProtoOuter {

	  static de fileDescriptor;

	  static ct productListDescriptor;
	  static eb productListFieldAccessorTable;
	  static ct productCategoryDescriptor;
	  static eb productCategoryFieldAccessorTable;
		
	  public static de getDescriptor() {
		      return fileDescriptor;
		 }
	  
	  static {
	        java.lang.String[] descriptorData = {
	            "",
	            ""
	        };
	        DescriptorAssigner assigner = new DescriptorAssigner();
	        de.a(descriptorData,new de[] {ProductProto.getDescriptor()} ,assigner);
	    }

}
