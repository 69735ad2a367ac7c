/*
 * Protobuf message for a list: an int32 total count and a repeated list of AdInfo messages. The
 * stream constructor reads tag 8 into the count and decodes each tag-18 payload with
 * AdInfo.PARSER, then makes the list read-only. isInitialized requires the count to be present and
 * every item to be initialized. Reflection goes through the accessor table that
 * DescriptorInitializer stores in ProtoDescriptors, and parseFrom and the builders delegate to
 * ThemeListParser and ThemeListBuilder.
 */
package com.sydelix.online.product;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ThemeList extends GeneratedMessage implements ProductCategoryOrBuilder {
  private static final long serialVersionUID = 0L;

  @Override
  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    return newBuilderWithParent(parent);
  }





  ThemeList(GeneratedMessage.Builder builder) {
    super(builder);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Used only for the default instance; its fields get their defaults from initFields in the
   * static block.
   */
  private ThemeList(boolean noInit) {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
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

  private final UnknownFieldSet unknownFields;

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  // Reads fields from the stream until end of input; unknown tags are kept in unknownFields.
  ThemeList( CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    // Defaults first, so a missing count reads as 0 and missing items as the empty list.
    initFields();
    // Records whether items_ was allocated during this parse, separate from the presence bits.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Tag 8 is field 1 as a varint (1<<3|0), and tag 18 is field 2 length-delimited (2<<3|2);
        // 0 ends input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!parseUnknownField(input, unknownFields,
                extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            totalCount_ = input.readInt32();
            break;
          }
          case 18: {
            // The first item replaces the shared empty list with a growable one; later items are
            // appended in stream order.
            if (!
                ((mutable_bitField0_ & 0x00000002)
                 == 0x00000002)) {
              items_ = new ArrayList();
              mutable_bitField0_ |= 0x00000002;
            }
            items_.add(
                input.readMessage(AdInfo.PARSER, extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly built list to the exception, so a caller can see the items read so
      // far.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // The list is wrapped read-only only if it was allocated here, so the shared empty list is
      // left as it is.
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        items_ = Collections.unmodifiableList(items_);
      }
      // This runs in finally, so unknown fields are kept even when parsing throws.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return ProtoDescriptors.themeListAccessor
        .ensureFieldAccessorsInitialized(ThemeList.class, ThemeListBuilder.class);
  }

  @Override
  public Parser getParserForType() {
    return PARSER;
  }

  /**
   * Bit 0x1 marks totalCount_ as present; the items list has no presence bit.
   */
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
    // Returns 0 when field 2 never appeared.
    return items_.size();
  }

  public AdInfo getItems(int index) {
    // The list is raw, so each element is cast to AdInfo; an index out of range throws from the
    // list.
    return (AdInfo) items_.get(index);
  }

  private void initFields() {
    totalCount_ = 0;
    items_ = Collections.emptyList();
  }
  private byte memoizedIsInitialized;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    if (!hasTotalCount()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Checks items in order and stops at the first uninitialized one, caching false.
    for (int i = 0; i < getItemsCount(); i++) {
      if (!getItems(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  private int memoizedSerializedSize;

  public static Parser PARSER = new ThemeListParser();

  public static ThemeList parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    // Throws InvalidProtocolBufferException when the bytes cannot be decoded.
    return (ThemeList) PARSER.parseFrom(data);
  }
  public static ThemeListBuilder newBuilder() { return ThemeListBuilder.create(); }
  public ThemeListBuilder newBuilderForType() { return newBuilder(); }
/**
 * Starts a fresh builder and copies the prototype's count and items into it.
 */
public static ThemeListBuilder newBuilder(ThemeList prototype) {
          return newBuilder().mergeFrom(prototype);
        }
        public ThemeListBuilder toBuilder() { return newBuilder(this); }

        /**
         * The returned builder is not connected to the given parent.
         */
        protected ThemeListBuilder newBuilderWithParent(
            GeneratedMessage.BuilderParent parent) {
          ThemeListBuilder builder = new ThemeListBuilder();
          return builder;
        }
          
}
