/*
 * Holds one parsed product category message: a numeric type ID, a name, a description, a picture
 * URL, a total count and a repeated list of ThemeInfo entries. The stream constructor reads wire
 * tags one at a time. It records which scalar fields arrived as bits in bitField0_ and collects
 * repeated entries into a list that is frozen in the finally block. The has methods read those
 * bits. isInitialized requires all five scalar fields plus every nested ThemeInfo to be
 * initialized, and caches its answer. Builders come from ProductCategoryBuilder, and reflection
 * goes through the accessor table in ProductProtoOuter.
 */
package com.sydelix.online.product;

import com.google.protobuf.ByteString;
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

public final class ProductCategory extends GeneratedMessage implements ProductCategoryOrBuilder2 {

    /**
     * Shared empty message returned by both default-instance getters; it is built once in the
     * static block with every field at its initFields value and an empty unknown-field set.
     */
    private static final ProductCategory defaultInstance;
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int PICURL_FIELD_NUMBER = 4;
    /**
     * Parser shared by all instances; getParserForType returns it.
     */
    public static Parser PARSER = new ProductCategoryParser();
    public static final int SUBPRODUCTSLIST_FIELD_NUMBER = 6;
    public static final int TOTALCOUNT_FIELD_NUMBER = 5;
    public static final int TYPEID_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    /**
     * Holds fields whose tags this class does not handle, so they are kept rather than dropped;
     * filled by the stream constructor or taken from the builder.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits for the scalar fields: 1 typeID, 2 name, 4 description, 8 picurl, 0x10
     * totalCount; the repeated list has no bit here.
     */
    int bitField0_;
    long typeID_;
    List subproductslist_;
    /**
     * name_, description_ and picurl_ start as String from initFields and become a ByteString when
     * read from the wire; getPicurl shows how the String form is recovered.
     */
    Object name_;
    Object description_;
    Object picurl_;
    int totalCount_;

    static {
        // The no-init constructor leaves fields at Java defaults, so initFields must run before
        // the instance is shared; otherwise string fields and the list would be null.
        defaultInstance = new ProductCategory(true);
        defaultInstance.initFields();
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilderForParent(parent);
    }





    ProductCategory(GeneratedMessage.Builder builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only for the default instance; unknownFields is set directly because there is no
     * builder to copy from.
     */
    private ProductCategory(boolean noInit) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ProductCategory getDefaultInstance() {
        return defaultInstance;
    }

    public ProductCategory getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    ProductCategory(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        // Sets defaults first, so fields absent from the input read as zero or empty instead of
        // null.
        initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        // Local flag recording that subproductslist_ was replaced by a mutable ArrayList during
        // this parse; bit 0x20 stands for repeated field 6.
        int mutableBitField0 = 0;
        try {
            boolean done = false;
            while (!done) {
                // tag = (field number << 3) | wire type
                int tag = input.readTag();
                // Each case is a whole tag. For example, 50 = (6 << 3) | 2 is field 6,
                // length-delimited, and 40 = (5 << 3) | 0 is field 5, varint; tag 0 means end of
                // input.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField0_ |= 1;
                        typeID_ = input.readInt64();
                        break;
                    case 18:
                        bitField0_ |= 2;
                        // Kept as raw bytes; conversion to a String is deferred to the getter, as
                        // getPicurl does.
                        name_ = input.readBytes();
                        break;
                    case 26:
                        bitField0_ |= 4;
                        description_ = input.readBytes();
                        break;
                    case 34:
                        bitField0_ |= 8;
                        picurl_ = input.readBytes();
                        break;
                    case 40:
                        bitField0_ |= 0x10;
                        totalCount_ = input.readInt32();
                        break;
                    case 50:
                        // The first field-6 entry swaps the immutable empty list for a fresh
                        // ArrayList; later entries append to it, so entries keep their wire order.
                        if ((mutableBitField0 & 0x20) != 32) {
                            subproductslist_ = new ArrayList();
                            mutableBitField0 |= 0x20;
                        }
                        subproductslist_.add(input.readMessage(ThemeInfo.PARSER, extensionRegistry));
                        break;
                    default:
                        // Unrecognized tags are saved into unknownFieldsBuilder; a false return
                        // stops the loop.
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed message to the exception so callers can see what was read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are rewrapped so the constructor throws only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even when parsing fails, so the list is made read-only whenever it was
            // allocated and unknownFields is assigned on every path; with no field-6 entries the
            // list stays the empty list set by initFields.
            if ((mutableBitField0 & 0x20) == 32)
                subproductslist_ = Collections.unmodifiableList(subproductslist_);
            unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProductProtoOuter.productCategoryFieldAccessorTable.ensureFieldAccessorsInitialized(ProductCategory.class, ProductCategoryBuilder.class);
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    public boolean hasTypeID() {
        return (bitField0_ & 1) == 1;
    }

    public long getTypeID() {
        return typeID_;
    }

    public boolean hasName() {
        return (bitField0_ & 2) == 2;
    }

    public boolean hasDescription() {
        return (bitField0_ & 4) == 4;
    }

    public boolean hasPicurl() {
        return (bitField0_ & 8) == 8;
    }

    /**
     * When the field holds a ByteString, this decodes it as UTF-8 but caches the String only if
     * the bytes are valid UTF-8, so invalid input is decoded again on every call.
     */
    public String getPicurl() {
        Object obj1 = picurl_;
        if (obj1 instanceof String)
        {
            return (String)obj1;
        } else
        {
            ByteString bytes = (ByteString)obj1;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8())
                picurl_ = s;
            return s;
        }
    }

    public boolean hasTotalCount() {
        return (bitField0_ & 0x10) == 16;
    }

    public int getTotalCount() {
        return totalCount_;
    }

    public int getSubproductslistCount() {
        return subproductslist_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to count minus one.
     */
    public ThemeInfo getSubproductslist(int index) {
        return (ThemeInfo)subproductslist_.get(index);
    }

    private void initFields() {
        typeID_ = 0L;
        name_ = "";
        description_ = "";
        picurl_ = "";
        totalCount_ = 0;
        subproductslist_ = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        // For example, a message with all five scalars set but one ThemeInfo failing its own check
        // caches 0 and returns false; a missing scalar returns false before any entry is examined.
        byte byte0 = memoizedIsInitialized;
        if (byte0 != -1)
            return byte0 == 1;
        if (!hasTypeID())
        {
            memoizedIsInitialized = 0;
            return false;
        } else
        if (!hasName())
        {
            memoizedIsInitialized = 0;
            return false;
        } else
        if (!hasDescription())
        {
            memoizedIsInitialized = 0;
            return false;
        } else
        if (!hasPicurl())
        {
            memoizedIsInitialized = 0;
            return false;
        } else
        if (!hasTotalCount())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        // Each nested ThemeInfo must pass its own required-field check.
        for (int index = 0; index < getSubproductslistCount(); index++)
            if (!getSubproductslist(index).isInitialized())
            {
                memoizedIsInitialized = 0;
                return false;
            }

        memoizedIsInitialized = 1;
        return true;
    }

    public static ProductCategoryBuilder newBuilder() {
        return ProductCategoryBuilder.create();
    }

    public ProductCategoryBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies a message by merging it over a fresh, empty builder.
     */
    public static ProductCategoryBuilder newBuilderFrom(ProductCategory productcategory) {
        return newBuilder().mergeFrom(productcategory);
    }

    public ProductCategoryBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    protected ProductCategoryBuilder newBuilderForParent(GeneratedMessage.BuilderParent parent) {
        return new ProductCategoryBuilder();
    }

}
