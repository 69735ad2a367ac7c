/*
 * Holds a product list decoded from protocol buffer wire format: an int64 serial number, an int32
 * count and a repeated list of nested ProductCategory messages. The stream constructor sets
 * presence bits for the two scalars, appends each nested category read with
 * ProductCategory.PARSER, and keeps tags it does not recognize. parseFrom(byte[]) runs this
 * through PARSER. isInitialized requires both scalars and every category to be initialized, and
 * caches the result. Reflection uses the accessor table that DescriptorAssigner stores in
 * ProductProtoOuter.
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

public final class ProductList extends GeneratedMessage implements ProductItemOrBuilder{

    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }





    /**
     * Builder path: the unknown fields are taken from the builder and not parsed.
     */
    ProductList(GeneratedMessage.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to make the default instance; the flag is ignored.
     */
    private ProductList(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final ProductList defaultInstance;

    public static ProductList getDefaultInstance() {
        return defaultInstance;
    }

    public ProductList getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    ProductList(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set first, so absent fields keep them and productlist_ starts as the shared
        // empty list.
        initFields();
        // Local flag recording whether productlist_ now holds a fresh ArrayList.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    done = true;
                    break;
                default: {
                    // Unrecognized tags go to unknownFields; a false return stops the loop.
                    if (!parseUnknownField(input, unknownFields,
                            extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
                }
                // 8 = field 1 << 3 | 0, a varint read as int64.
                case 8: {
                    bitField0_ |= 0x00000001;
                    serialUID_ = input.readInt64();
                    break;
                }
                // 16 = field 2 << 3 | 0, a varint read as int32.
                case 16: {
                    bitField0_ |= 0x00000002;
                    totalCount_ = input.readInt32();
                    break;
                }
                // 26 = field 3 << 3 | 2; each entry is one length-delimited nested message, and
                // the first entry replaces the shared empty list so later ones append in wire
                // order.
                case 26: {
                    if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                        productlist_ = new ArrayList();
                        mutable_bitField0_ |= 0x00000004;
                    }
                    productlist_.add(input.readMessage(ProductCategory.PARSER, extensionRegistry));
                    break;
                }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message so a caller can see what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even after an error, so the list is always read-only once construction ends.
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                productlist_ = Collections.unmodifiableList(productlist_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static ProductListBuilder newBuilder() { return ProductListBuilder.create(); }


    public ProductListBuilder newBuilderForType() {
        return newBuilder();
    }


    /**
     * Starts from an empty builder and merges every field of prototype into it.
     */
    public static ProductListBuilder newBuilder(ProductList prototype) {
        return newBuilder().mergeFrom(prototype);
    }


    public ProductListBuilder toBuilder() {
        return newBuilder(this);
    }


    protected ProductListBuilder newBuilderWithParent(
            GeneratedMessage.BuilderParent parent) {
        ProductListBuilder builder = new ProductListBuilder();
        return builder;
    }
    public static Parser PARSER =new ProductListParser();



    /**
     * Presence bits: 0x1 for serialUID and 0x2 for totalCount; the list has no bit.
     */
    int bitField0_;

    public static final int SERIALUID_FIELD_NUMBER = 1;

    long serialUID_;

    public boolean hasSerialUID() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public long getSerialUID() {
        return serialUID_;
    }

    public static final int TOTALCOUNT_FIELD_NUMBER = 2;

    /**
     * Kept apart from the list; nothing in this class compares it with getProductlistCount.
     */
    int totalCount_;

    public boolean hasTotalCount() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getTotalCount() {
        return totalCount_;
    }

    public static final int PRODUCTLIST_FIELD_NUMBER = 3;

    /**
     * Raw list whose entries are ProductCategory messages, cast on read in getProductlist.
     */
    List productlist_;

    public int getProductlistCount() {
        return productlist_.size();
    }
    /**
     * An index outside 0 to count minus 1 makes the list throw IndexOutOfBoundsException.
     */
    public ProductCategory getProductlist(int index) {
        return (ProductCategory) productlist_.get(index);
    }

    private void initFields() {
        serialUID_ = 0L;
        totalCount_ = 0;
        productlist_ = Collections.emptyList();
    }
    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        if (!hasSerialUID()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasTotalCount()) {
            memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < getProductlistCount(); i++) {
            if (!getProductlist(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    private int memoizedSerializedSize = -1;

    /**
     * Parses a whole byte array; malformed input throws InvalidProtocolBufferException.
     */
    public static ProductList parseFrom(
            byte[] data) throws InvalidProtocolBufferException {
        return (ProductList) PARSER.parseFrom(data);
    }

    /**
     * The table is set by DescriptorAssigner and bound to ProductList and ProductListBuilder on
     * first use.
     */
    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ProductProtoOuter.productListFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ProductList.class,
                        ProductListBuilder.class);
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    private static final long serialVersionUID = 0L;

    static {
        // The default instance gets defaults from initFields and no presence bits, so hasSerialUID
        // and hasTotalCount are false on it.
        defaultInstance = new ProductList(true);
        defaultInstance.initFields();
    }
}
