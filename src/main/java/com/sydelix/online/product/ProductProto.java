/*
 * Holds the descriptors and field accessor tables for the product list and product item messages,
 * built once when the class loads.
 */
package com.sydelix.online.product;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;


public final class ProductProto {

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	static Descriptors.Descriptor productListDescriptor;
	/**
	 * ProductListResponse reads this when it looks up its accessor table.
	 */
	static GeneratedMessage.FieldAccessorTable productListFieldAccessorTable;
	static Descriptors.Descriptor productItemDescriptor;
	static GeneratedMessage.FieldAccessorTable productItemFieldAccessorTable;
	static Descriptors.FileDescriptor descriptor;
	static {
		// ProductProtoDescriptorAssigner fills in the static descriptor fields
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
				new String[] {
						"",
						"" },
				new Descriptors.FileDescriptor[0], new ProductProtoDescriptorAssigner());
	}
}
