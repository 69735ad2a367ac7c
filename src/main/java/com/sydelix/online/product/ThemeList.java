package com.sydelix.online.product;

import com.google.a.dp;
import com.google.a.dt;
import com.google.a.dv;
import com.google.a.dx;
import com.google.a.eb;
import com.google.a.em;
import com.google.a.et;
import com.google.a.eu;
import com.google.a.ew;
import com.google.a.ez;
import com.google.a.fz;
import com.google.a.gb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ThemeList extends dt implements ProductCategoryOrBuilder {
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

  private ThemeList(dv builder) {
    super(builder);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = builder.e();
  }

  private ThemeList(boolean noInit) {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = fz.c();
  }

  private static final ThemeList defaultInstance = new ThemeList(true);

  static {
    defaultInstance.initFields();
  }

  public static ThemeList getDefaultInstance() {
    return defaultInstance;
  }

  public ThemeList getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final fz unknownFields;

  @Override
  public final fz e() {
    return this.unknownFields;
  }

  // Reads fields from the stream until end of input; unknown tags are kept in unknownFields.
  private ThemeList( com.google.a.i input,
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
            totalCount_ = input.g();
            break;
          }
          case 18: {
            if (!
                ((mutable_bitField0_ & 0x00000002)
                 == 0x00000002)) {
              items_ = new ArrayList();
              mutable_bitField0_ |= 0x00000002;
            }
            items_.add(
                input.a(AdInfo.PARSER, extensionRegistry));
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
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        items_ = Collections.unmodifiableList(items_);
      }
      this.unknownFields = unknownFields.b();
      E();
    }
  }

  @Override
  protected eb f() {
    return ProtoDescriptors.themeListAccessor
        .a(ThemeList.class, ThemeListBuilder.class);
  }

  @Override
  public ez b_() {
    return PARSER;
  }

  int bitField0_;
  public static final int TOTALCOUNT_FIELD_NUMBER = 1;
  int totalCount_;

  public boolean hasTotalCount() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  public int getTotalCount() {
    return totalCount_;
  }

  public static final int ITEMS_FIELD_NUMBER = 2;
  List items_;

  public List getItemsList() {
    return items_;
  }

  public int getItemsCount() {
    return items_.size();
  }

  public AdInfo getItems(int index) {
    return (AdInfo) items_.get(index);
  }

  private void initFields() {
    totalCount_ = 0;
    items_ = Collections.emptyList();
  }
  private byte memoizedIsInitialized;
  @Override
  public final boolean a() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasTotalCount()) {
      memoizedIsInitialized = 0;
      return false;
    }
    for (int i = 0; i < getItemsCount(); i++) {
      if (!getItems(i).a()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  private int memoizedSerializedSize;

  public static ez PARSER = new ThemeListParser();

  public static ThemeList parseFrom(
      byte[] data)
      throws em {
    return (ThemeList) PARSER.b(data);
  }
  public static ThemeListBuilder newBuilder() { return ThemeListBuilder.create(); }
  public ThemeListBuilder newBuilderForType() { return newBuilder(); }
public static ThemeListBuilder newBuilder(ThemeList prototype) {
          return newBuilder().mergeFrom(prototype);
        }
        public ThemeListBuilder toBuilder() { return newBuilder(this); }

        protected ThemeListBuilder newBuilderWithParent(
            dx parent) {
          ThemeListBuilder builder = new ThemeListBuilder(parent);
          return builder;
        }
          
}
