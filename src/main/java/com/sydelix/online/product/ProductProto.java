package com.sydelix.online.product;

import com.google.a.ct;
import com.google.a.de;
import com.google.a.eb;

public final class ProductProto {

	public static de getDescriptor() {
		return descriptor;
	}

	static ct productListDescriptor;
	static eb productListFieldAccessorTable;
	static ct productItemDescriptor;
	static eb productItemFieldAccessorTable;
	static de descriptor;
	static {
		// DescriptorAssigner2 fills in the static descriptor fields
		de.a(
				new String[] {
						"",
						"" },
				new de[0], new DescriptorAssigner2());
	}
}
