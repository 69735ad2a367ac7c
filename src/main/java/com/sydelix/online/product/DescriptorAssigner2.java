package com.sydelix.online.product;

import com.google.a.ct;
import com.google.a.de;
import com.google.a.df;
import com.google.a.dm;
import com.google.a.eb;

final class DescriptorAssigner2 implements df {
	@Override
	public dm a(de descrip) {
		ProductProto.descriptor=descrip;
		ProductProto.productListDescriptor = (ct) ProductProto.getDescriptor().d().get(0);
		ProductProto.productListFieldAccessorTable = new eb(ProductProto.productListDescriptor,new String[]{ "SerialUID","Productlist","Totalcount",});
		ProductProto.productItemDescriptor = (ct) ProductProto.productListDescriptor.g().get(0);
		ProductProto.productItemFieldAccessorTable = new eb(ProductProto.productItemDescriptor,new String[]
		      {"SerialUID","AddUrl","Name","ThemeVersion","AuthorName","Description","ThemeEncryptKey","ZipUrl","PackageName","ThemeTag","","PackageSize","","UpdateTime",});
		return null;
	}
}
