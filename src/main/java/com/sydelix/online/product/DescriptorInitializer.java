package com.sydelix.online.product;

import com.google.a.ct;
import com.google.a.de;
import com.google.a.df;
import com.google.a.dm;
import com.google.a.eb;

final class DescriptorInitializer implements df {
  @Override
  public dm a(final de root) {
    ProtoDescriptors.fileDescriptor = root;
      ProtoDescriptors.themeListDescriptor = (ct) ProtoDescriptors.getDescriptor().d().get(0);
      ProtoDescriptors.themeListAccessor = new eb(
          ProtoDescriptors.themeListDescriptor,
          new String[] { "TotalCount", "Items" });
      ProtoDescriptors.itemDescriptor = (ct) ProtoDescriptors.themeListDescriptor.g().get(0);
      ProtoDescriptors.itemAccessor = new eb(
          ProtoDescriptors.itemDescriptor,
          new String[] {"", "Ctype", "Width", "Height", "Title", "Mcontent", "Mimgurl", "", "", "Snippet", "Stype", "Pkgname", "Iconurl", "Reserved1", "Reserved2", "Reserved3" });
    return null;
  }
}
