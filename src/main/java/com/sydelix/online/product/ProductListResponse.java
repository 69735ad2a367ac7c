/*
 * Holds a parsed response with a serial UID, a total count and a repeated list of ThemeInfo
 * entries. The stream constructor reads tags until end of input. It marks the two scalar fields as
 * present through bits in bitField0_ and collects entries into a list made read-only when parsing
 * ends. isInitialized accepts a message only when both scalars are present and every entry passes
 * its own check, and it caches that result. Reflection uses the accessor table held in
 * ProductProto, and builders come from ProductListResponseBuilder.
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

public final class ProductListResponse extends GeneratedMessage implements ThemeOrBuilder {

    /**
     * Shared empty response, set up in the static block with initFields defaults.
     */
    private static final ProductListResponse defaultInstance;
    public static Parser PARSER = new ProductListResponseParser();
    public static final int PRODUCTLIST_FIELD_NUMBER = 2;
    public static final int SERIALUID_FIELD_NUMBER = 1;
    public static final int TOTALCOUNT_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    /**
     * -1 until isInitialized runs, then 0 for false or 1 for true.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits: 1 for serialUID_, 2 for totalcount_. The repeated productlist_ has no bit
     * here, so bit 2 here is unrelated to bit 2 of mutableBitField0 in the stream constructor.
     */
    int bitField0_;
    long serialUID_;
    /**
     * Holds the shared empty list until the first field-2 entry arrives, then a read-only wrapper
     * around the parsed entries.
     */
    List productlist_;
    int totalcount_;

    static {
        defaultInstance = new ProductListResponse(true);
        // Must run after the no-init constructor, which leaves the list null.
        defaultInstance.initFields();
    }

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilderForParent(parent);
    }





    ProductListResponse(GeneratedMessage.Builder builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.getUnknownFields();
    }

    private ProductListResponse(boolean noInit) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ProductListResponse getDefaultInstance() {
        return defaultInstance;
    }

    public ProductListResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    ProductListResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        // Defaults come first, so absent fields read as zero or as the empty list.
        initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        // Bit 2 here records that productlist_ was replaced by a mutable ArrayList during this
        // parse.
        int mutableBitField0 = 0;
        try {
            boolean done = false;
            while (!done) {
                // tag = (field number << 3) | wire type
                int tag = input.readTag();
                // Tags combine field number and wire type: 8 is field 1, varint; 18 = (2 << 3) | 2
                // is field 2, length-delimited; 24 = (3 << 3) | 0 is field 3, varint; 0 marks end
                // of input.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField0_ |= 1;
                        serialUID_ = input.readInt64();
                        break;
                    case 18:
                        if ((mutableBitField0 & 2) != 2) {
                            productlist_ = new ArrayList();
                            mutableBitField0 |= 2;
                        }
                        // Each entry is read as a nested ThemeInfo using the same extension
                        // registry and is appended in wire order.
                        productlist_.add(input.readMessage(ThemeInfo.PARSER, extensionRegistry));
                        break;
                    case 24:
                        bitField0_ |= 2;
                        totalcount_ = input.readInt32();
                        break;
                    default:
                        // Unrecognized tags go to unknownFieldsBuilder; a false return stops the
                        // loop.
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception for callers that want it.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so the list is frozen only if it was allocated
            // here and unknownFields is always assigned; with no field-2 entries productlist_
            // stays the empty list from initFields.
            if ((mutableBitField0 & 2) == 2)
                productlist_ = Collections.unmodifiableList(productlist_);
            unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProductProto.productListFieldAccessorTable.ensureFieldAccessorsInitialized(ProductListResponse.class, ProductListResponseBuilder.class);
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    public boolean hasSerialUID() {
        return (bitField0_ & 1) == 1;
    }

    public long getSerialUID() {
        return serialUID_;
    }

    public int getProductlistCount() {
        // Zero when no field-2 entries were read.
        return productlist_.size();
    }

    public ThemeInfo getProductlist(int index) {
        return (ThemeInfo)productlist_.get(index);
    }

    public boolean hasTotalcount() {
        return (bitField0_ & 2) == 2;
    }

    public int getTotalcount() {
        return totalcount_;
    }

    private void initFields() {
        serialUID_ = 0L;
        productlist_ = Collections.emptyList();
        totalcount_ = 0;
    }

    @Override
    public final boolean isInitialized() {
        // Example: a response with serialUID set but no totalcount caches 0 and returns false
        // without looking at the entries; with both set, a single failing entry also caches 0.
        byte byte0 = memoizedIsInitialized;
        if (byte0 != -1)
            return byte0 == 1;
        if (!hasSerialUID())
        {
            memoizedIsInitialized = 0;
            return false;
        } else
        if (!hasTotalcount())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        for (int index = 0; index < getProductlistCount(); index++)
            if (!getProductlist(index).isInitialized())
            {
                memoizedIsInitialized = 0;
                return false;
            }

        memoizedIsInitialized = 1;
        return true;
    }

    public static ProductListResponseBuilder newBuilder() {
        return ProductListResponseBuilder.create();
    }

    public ProductListResponseBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Builds a copy by merging the given response into a fresh builder; toBuilder calls it with
     * this.
     */
    public static ProductListResponseBuilder newBuilderFrom(ProductListResponse productlistresponse) {
        return newBuilder().mergeFrom(productlistresponse);
    }

    public ProductListResponseBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    protected ProductListResponseBuilder newBuilderForParent(GeneratedMessage.BuilderParent parent) {
        return new ProductListResponseBuilder();
    }

}
