package com.sydelix.online.product;

import com.google.a.dp;
import com.google.a.dt;
import com.google.a.dv;
import com.google.a.dx;
import com.google.a.eb;
import com.google.a.em;
import com.google.a.eo;
import com.google.a.ep;
import com.google.a.et;
import com.google.a.eu;
import com.google.a.ew;
import com.google.a.ez;
import com.google.a.fz;
import com.google.a.gb;
import com.google.a.gf;

import java.io.IOException;
import java.util.List;

public final class ThemeInfo extends dt implements ThemeInfoOrBuilder {
  private static final long serialVersionUID = 0L;

  @Override
  protected eu b(dx parent) {
    return newBuilderWithParent(parent);
  }

  @Override
  public eu t() {
    return this.toBuilder();
  }

  @Override
  public eu u() {
    return newBuilderForType();
  }

  @Override
  public ew v() {
    return toBuilder();
  }

  @Override
  public et w() {
    return this.getDefaultInstanceForType();
  }

  private ThemeInfo(dv builder) {
    super(builder);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = builder.e();
  }

  private ThemeInfo(boolean noInit) {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = fz.c();
  }

  private static final ThemeInfo defaultInstance = new ThemeInfo(true);

  static {
    defaultInstance.initFields();
  }

  public static ThemeInfo getDefaultInstance() {
    return defaultInstance;
  }

  public ThemeInfo getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final fz unknownFields;

  @Override
  public final fz e() {
    return this.unknownFields;
  }

  // Reads fields from the stream until end of input; unknown tags are kept in unknownFields.
  private ThemeInfo( com.google.a.i input,
      dp extensionRegistry)
      throws em {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    initFields();
    int mutable_bitField0_ = 0;
    gb unknownFields =
        fz.b();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.a();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!a(input, unknownFields,
                extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            serialUID_ = input.f();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            com.google.a.g bs = input.l();
            addUrl_ = bs;
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            com.google.a.g bs = input.l();
            name_ = bs;
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            com.google.a.g bs = input.l();
            themeVersion_ = bs;
            break;
          }
          case 42: {
            bitField0_ |= 0x00000010;
            com.google.a.g bs = input.l();
            authorName_ = bs;
            break;
          }
          case 50: {
            bitField0_ |= 0x00000020;
            com.google.a.g bs = input.l();
            description_ = bs;
            break;
          }
          case 58: {
            bitField0_ |= 0x00000040;
            com.google.a.g bs = input.l();
            themeEncryptKey_ = bs;
            break;
          }
          case 66: {
            bitField0_ |= 0x00000080;
            com.google.a.g bs = input.l();
            zipUrl_ = bs;
            break;
          }
          case 74: {
            bitField0_ |= 0x00000100;
            com.google.a.g bs = input.l();
            packageName_ = bs;
            break;
          }
          case 82: {
            bitField0_ |= 0x00000200;
            com.google.a.g bs = input.l();
            themeTag_ = bs;
            break;
          }
          case 90: {
            if (!
                ((mutable_bitField0_ & 0x00000400)
                 == 0x00000400)) {
              picUrl_ = new eo();
              mutable_bitField0_ |= 0x00000400;
            }
            picUrl_.a(input.l());
            break;
          }
          case 96: {
            bitField0_ |= 0x00000400;
            packageSize_ = input.f();
            break;
          }
          case 104: {
            bitField0_ |= 0x00000800;
            prePicCount_ = input.g();
            break;
          }
          case 112: {
            bitField0_ |= 0x00001000;
            updateTime_ = input.f();
            break;
          }
        }
      }
    } catch (em e) {
      throw e.a(this);
    } catch (IOException e) {
      throw new em(
          e.getMessage()).a(this);
    } finally {
      if (((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
        picUrl_ = new gf(picUrl_);
      }
      this.unknownFields = unknownFields.b();
      E();
    }
  }

  @Override
  protected eb f() {
    return ThemeProtos.themeInfoAccessor
        .a(ThemeInfo.class, ThemeInfoBuilder.class);
  }

  @Override
  public ez b_() {
    return PARSER;
  }

  int bitField0_;
  public static final int SERIALUID_FIELD_NUMBER = 1;
  long serialUID_;

  public boolean hasSerialUid() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  public long getSerialUid() {
    return serialUID_;
  }

  public static final int ADDURL_FIELD_NUMBER = 2;
  Object addUrl_;

  public boolean hasAddUrl() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  public String getAddUrl() {
    Object ref = addUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.g bs =
          (com.google.a.g) ref;
      String s = bs.e();
      if (bs.f()) {
        addUrl_ = s;
      }
      return s;
    }
  }

  public static final int NAME_FIELD_NUMBER = 3;
  Object name_;

  public boolean hasName() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }

  public String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.g bs =
          (com.google.a.g) ref;
      String s = bs.e();
      if (bs.f()) {
        name_ = s;
      }
      return s;
    }
  }

  public static final int THEMEVERSION_FIELD_NUMBER = 4;
  Object themeVersion_;

  public boolean hasThemeVersion() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }

  public String getThemeVersion() {
    Object ref = themeVersion_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.g bs =
          (com.google.a.g) ref;
      String s = bs.e();
      if (bs.f()) {
        themeVersion_ = s;
      }
      return s;
    }
  }

  public static final int AUTHORNAME_FIELD_NUMBER = 5;
  Object authorName_;

  public boolean hasAuthorName() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }

  public String getAuthorName() {
    Object ref = authorName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.g bs =
          (com.google.a.g) ref;
      String s = bs.e();
      if (bs.f()) {
        authorName_ = s;
      }
      return s;
    }
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 6;
  Object description_;

  public boolean hasDescription() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }

  public String getDescription() {
    Object ref = description_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.g bs =
          (com.google.a.g) ref;
      String s = bs.e();
      if (bs.f()) {
        description_ = s;
      }
      return s;
    }
  }

  public static final int THEMEENCRYPTKEY_FIELD_NUMBER = 7;
  Object themeEncryptKey_;

  public boolean hasThemeEncryptKey() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }

  public String getThemeEncryptKey() {
    Object ref = themeEncryptKey_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.g bs =
          (com.google.a.g) ref;
      String s = bs.e();
      if (bs.f()) {
        themeEncryptKey_ = s;
      }
      return s;
    }
  }

  public static final int ZIPURL_FIELD_NUMBER = 8;
  Object zipUrl_;

  public boolean hasZipUrl() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }

  public String getZipUrl() {
    Object ref = zipUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.g bs =
          (com.google.a.g) ref;
      String s = bs.e();
      if (bs.f()) {
        zipUrl_ = s;
      }
      return s;
    }
  }

  public static final int PACKAGENAME_FIELD_NUMBER = 9;
  Object packageName_;

  public boolean hasPackageName() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }

  public String getPackageName() {
    Object ref = packageName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.g bs =
          (com.google.a.g) ref;
      String s = bs.e();
      if (bs.f()) {
        packageName_ = s;
      }
      return s;
    }
  }

  public static final int THEMETAG_FIELD_NUMBER = 10;
  Object themeTag_;

  public boolean hasThemeTag() {
    return ((bitField0_ & 0x00000200) == 0x00000200);
  }

  public String getThemeTag() {
    Object ref = themeTag_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.g bs =
          (com.google.a.g) ref;
      String s = bs.e();
      if (bs.f()) {
        themeTag_ = s;
      }
      return s;
    }
  }

  public static final int PICURL_FIELD_NUMBER = 11;
  ep picUrl_;
  public List
      getPicUrl() {
    return picUrl_;
  }

  public static final int PACKAGESIZE_FIELD_NUMBER = 12;
  long packageSize_;

  public boolean hasPackageSize() {
    return ((bitField0_ & 0x00000400) == 0x00000400);
  }

  public long getPackageSize() {
    return packageSize_;
  }

  public static final int PREPICCOUNT_FIELD_NUMBER = 13;
  int prePicCount_;

  public boolean hasPrePicCount() {
    return ((bitField0_ & 0x00000800) == 0x00000800);
  }

  public int getPrePicCount() {
    return prePicCount_;
  }

  public static final int UPDATETIME_FIELD_NUMBER = 14;
  long updateTime_;

  public boolean hasUpdateTime() {
    return ((bitField0_ & 0x00001000) == 0x00001000);
  }

  public long getUpdateTime() {
    return updateTime_;
  }

  private void initFields() {
    serialUID_ = 0L;
    addUrl_ = "";
    name_ = "";
    themeVersion_ = "";
    authorName_ = "";
    description_ = "";
    themeEncryptKey_ = "";
    zipUrl_ = "";
    packageName_ = "";
    themeTag_ = "";
    picUrl_ = eo.a;
    packageSize_ = 0L;
    prePicCount_ = 0;
    updateTime_ = 0L;
  }
  private byte memoizedIsInitialized;
  @Override
  public final boolean a() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasSerialUid()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasAddUrl()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasName()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasThemeVersion()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasAuthorName()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasDescription()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasZipUrl()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasPackageSize()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasPrePicCount()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasUpdateTime()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  private int memoizedSerializedSize;

  public static ez PARSER = new ThemeInfoParser();

  public static ThemeInfoBuilder newBuilder() { return ThemeInfoBuilder.create(); }
  public ThemeInfoBuilder newBuilderForType() { return newBuilder(); }
  public static ThemeInfoBuilder newBuilder(ThemeInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public ThemeInfoBuilder toBuilder() { return newBuilder(this); }

    protected ThemeInfoBuilder newBuilderWithParent(
        dx parent) {
      ThemeInfoBuilder builder = new ThemeInfoBuilder(parent);
      return builder;
    }
      
}
