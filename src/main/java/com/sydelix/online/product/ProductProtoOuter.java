/*
 * Owns the file-level protobuf descriptor and the descriptors and accessor tables of the product
 * list and category messages. Its static initializer builds the file descriptor, with
 * ProductProto's descriptor as a dependency, and hands it to DescriptorAssigner, which fills these
 * fields.
 */
package com.sydelix.online.product;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;


public final class ProductProtoOuter {

	  static Descriptors.FileDescriptor fileDescriptor;

	  static Descriptors.Descriptor productListDescriptor;
	  static GeneratedMessage.FieldAccessorTable productListFieldAccessorTable;
	  static Descriptors.Descriptor productCategoryDescriptor;
	  static GeneratedMessage.FieldAccessorTable productCategoryFieldAccessorTable;
		
	  /**
	   * The value is set by DescriptorAssigner while the static block runs, before outside code
	   * can call this method.
	   */
	  public static Descriptors.FileDescriptor getDescriptor() {
		      return fileDescriptor;
		 }
	  
	  static {
	        java.lang.String[] descriptorData = {
	            "",
	            ""
	        };
	        DescriptorAssigner assigner = new DescriptorAssigner();
	        // Runs once on class load; the runtime builds the descriptor from descriptorData and
	        // the dependency array, then calls the assigner.
	        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,new Descriptors.FileDescriptor[] {ProductProto.getDescriptor()} ,assigner);
	    }

}
