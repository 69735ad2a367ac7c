/*
 * Protobuf message holding theme metadata: a 64-bit id, nine string fields, a repeated picture URL
 * list and three numeric fields. The stream constructor decodes wire tags into the fields, records
 * each singular field it sees as a bit in bitField0_, and makes the list read-only at the end. The
 * has* methods read those bits, and isInitialized requires a fixed subset of them. String fields
 * hold raw bytes after parsing and switch to a cached String after the first valid UTF-8 decode.
 * Builders come from ThemeInfoBuilder and parsing from ThemeInfoParser.
 */
package com.sydelix.online.product;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;


import java.io.IOException;
import java.util.List;

public final class ThemeInfo extends GeneratedMessage implements ThemeInfoOrBuilder {
  private static final long serialVersionUID = 0L;

  @Override
  protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
    return newBuilderWithParent(parent);
  }





  /**
   * Memo fields start at -1, meaning not yet computed; unknown fields are taken over from the
   * builder.
   */
  ThemeInfo(GeneratedMessage.Builder builder) {
    super(builder);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Used only for the default instance; the flag is ignored, and the fields get their defaults
   * from initFields in the static block below.
   */
  private ThemeInfo(boolean noInit) {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }

  /**
   * Without the initFields call that follows, the string fields of this shared instance would be
   * null rather than empty.
   */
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

  private final UnknownFieldSet unknownFields;

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  // Reads fields from the stream until end of input; unknown tags are kept in unknownFields.
  ThemeInfo( CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    // Defaults come first, so a field absent from the stream reads as empty or zero.
    initFields();
    // Tracks which repeated lists were allocated during this parse; it is separate from the
    // presence bits in bitField0_.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left three bits, ORed with the wire type; field 2 as
        // length-delimited (type 2) gives 2<<3|2 = 18, and 0 means end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Stores the unrecognized field in unknownFields; a false result, such as on an
            // end-group tag, ends this message.
            if (!parseUnknownField(input, unknownFields,
                extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            // A repeated occurrence of a singular field overwrites the earlier value, so the last
            // one wins.
            serialUID_ = input.readInt64();
            break;
          }
          case 18: {
            bitField0_ |= 0x00000002;
            // Bytes are kept undecoded here; the getter converts them to a String on first access.
            ByteString bs = input.readBytes();
            addUrl_ = bs;
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            ByteString bs = input.readBytes();
            name_ = bs;
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            ByteString bs = input.readBytes();
            themeVersion_ = bs;
            break;
          }
          case 42: {
            bitField0_ |= 0x00000010;
            ByteString bs = input.readBytes();
            authorName_ = bs;
            break;
          }
          case 50: {
            bitField0_ |= 0x00000020;
            ByteString bs = input.readBytes();
            description_ = bs;
            break;
          }
          case 58: {
            bitField0_ |= 0x00000040;
            ByteString bs = input.readBytes();
            themeEncryptKey_ = bs;
            break;
          }
          case 66: {
            bitField0_ |= 0x00000080;
            ByteString bs = input.readBytes();
            zipUrl_ = bs;
            break;
          }
          case 74: {
            bitField0_ |= 0x00000100;
            ByteString bs = input.readBytes();
            packageName_ = bs;
            break;
          }
          case 82: {
            bitField0_ |= 0x00000200;
            ByteString bs = input.readBytes();
            themeTag_ = bs;
            break;
          }
          case 90: {
            // The list starts as the shared empty list, so a fresh list is allocated the first
            // time field 11 appears and reused for later occurrences.
            if (!
                ((mutable_bitField0_ & 0x00000400)
                 == 0x00000400)) {
              picUrl_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000400;
            }
            picUrl_.add(input.readBytes());
            break;
          }
          case 96: {
            bitField0_ |= 0x00000400;
            // Tag 96 is field 12 with wire type 0 (varint): 12<<3|0 = 96.
            packageSize_ = input.readInt64();
            break;
          }
          case 104: {
            bitField0_ |= 0x00000800;
            prePicCount_ = input.readInt32();
            break;
          }
          case 112: {
            bitField0_ |= 0x00001000;
            updateTime_ = input.readInt64();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the exception, so a caller can see what was read
      // before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // The list is wrapped read-only only if it was allocated during this parse; otherwise it
      // stays the shared empty list.
      if (((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
        picUrl_ = new UnmodifiableLazyStringList(picUrl_);
      }
      // This runs in finally, so unknown fields are captured even when parsing throws.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  @Override
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    // Reflection uses ProductProto's accessor table, initialized lazily for this class and its
    // builder.
    return ProductProto.productItemFieldAccessorTable
        .ensureFieldAccessorsInitialized(ThemeInfo.class, ThemeInfoBuilder.class);
  }

  @Override
  public Parser getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits for the singular fields, set while parsing: 0x1 for serialUID_ through 0x1000
   * for updateTime_.
   */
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

  /**
   * Returns the cached String if present; otherwise it decodes the bytes as UTF-8 and caches the
   * result only when they are valid. Invalid bytes are decoded again on every call, with malformed
   * sequences replaced.
   */
  public String getAddUrl() {
    Object ref = addUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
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

  /**
   * Same lazy decode-and-cache as getAddUrl; the other string getters below follow the same
   * pattern.
   */
  public String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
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
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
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
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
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
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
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

  /**
   * Returns "" when field 7 never appeared, because initFields set that default.
   */
  public String getThemeEncryptKey() {
    Object ref = themeEncryptKey_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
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
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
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
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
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
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        themeTag_ = s;
      }
      return s;
    }
  }

  public static final int PICURL_FIELD_NUMBER = 11;
  LazyStringList picUrl_;
  /**
   * Returns the parsed list, which is read-only after parsing, or the shared empty list when field
   * 11 never appeared; the list has no presence bit.
   */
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

  /**
   * Resets every field to its default: zero for numbers, "" for strings, and the shared empty
   * list.
   */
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
    picUrl_ = LazyStringArrayList.EMPTY;
    packageSize_ = 0L;
    prePicCount_ = 0;
    updateTime_ = 0L;
  }
  /**
   * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // A later call returns the answer stored by the first call without rechecking the bits.
    if (isInitialized != -1) return isInitialized == 1;

    // Ten fields must be present; themeEncryptKey, packageName, themeTag and picUrl are not
    // checked. The first missing field stores 0 and returns false.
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

  /**
   * Shared parser returned by getParserForType.
   */
  public static Parser PARSER = new ThemeInfoParser();

  public static ThemeInfoBuilder newBuilder() { return ThemeInfoBuilder.create(); }
  public ThemeInfoBuilder newBuilderForType() { return newBuilder(); }
  /**
   * Starts a fresh builder and copies the prototype's fields into it.
   */
  public static ThemeInfoBuilder newBuilder(ThemeInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public ThemeInfoBuilder toBuilder() { return newBuilder(this); }

    /**
     * The returned builder is not connected to the given parent.
     */
    protected ThemeInfoBuilder newBuilderWithParent(
        GeneratedMessage.BuilderParent parent) {
      ThemeInfoBuilder builder = new ThemeInfoBuilder();
      return builder;
    }
      
}
