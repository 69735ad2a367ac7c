/*
 * Callback the protobuf runtime runs once the file descriptor has been built. It stores that
 * descriptor, the descriptors of the product list message and its nested category type, and one
 * reflection accessor table for each in ProductProtoOuter's static fields, where ProductList's
 * reflection methods read them.
 */
package com.sydelix.online.product;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;


final class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
	  @Override
	  public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
		  
	      ProductProtoOuter.fileDescriptor = root;
	      // The product list is taken as the file's first message type, and the name array gives
	      // one accessor name per field in field order.
	      ProductProtoOuter.productListDescriptor = ProductProtoOuter.getDescriptor().getMessageTypes().get(0);
	      ProductProtoOuter.productListFieldAccessorTable = new GeneratedMessage.FieldAccessorTable( ProductProtoOuter.productListDescriptor,
	          new java.lang.String[] { "SerialUID", "TotalCount", "Productlist", });

	      // The category type is taken as the first type nested in the product list.
	      ProductProtoOuter.productCategoryDescriptor = ProductProtoOuter.productListDescriptor.getNestedTypes().get(0);
	      ProductProtoOuter.productCategoryFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProductProtoOuter.productCategoryDescriptor,
	              new java.lang.String[] { 
                		"TypeID", "Name", "Description", "Picurl", "TotalCount", "Subproductslist" });
	      
	      // Returning null means there are no extensions to register.
	      return null;
	  }
}
