/*
 * Called by protobuf once the ProductProto file descriptor has been built. It stores that
 * descriptor in ProductProto, takes the first message type as ProductList and its first nested
 * type as ProductItem, and builds a field accessor table for each from camel-case field names.
 */
package com.sydelix.online.product;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;


final class ProductProtoDescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
	@Override
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor descrip) {
		ProductProto.descriptor=descrip;
		ProductProto.productListDescriptor = ProductProto.getDescriptor().getMessageTypes().get(0);
		// FieldAccessorTable pairs these names with the message's fields by position, so the array
		// must follow the field order.
		ProductProto.productListFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProductProto.productListDescriptor,new String[]{ "SerialUID","Productlist","Totalcount",});
		ProductProto.productItemDescriptor = ProductProto.productListDescriptor.getNestedTypes().get(0);
		ProductProto.productItemFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProductProto.productItemDescriptor,new String[]
		      {"SerialUID","AddUrl","Name","ThemeVersion","AuthorName","Description","ThemeEncryptKey","ZipUrl","PackageName","ThemeTag","","PackageSize","","UpdateTime",});
		// Returning null tells protobuf that this file registers no extensions.
		return null;
	}
}
