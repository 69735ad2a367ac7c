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
import com.google.a.i;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductListResponse extends dt implements ThemeOrBuilder {

    private static final ProductListResponse defaultInstance;
    public static ez PARSER = new ProductListResponseParser();
    public static final int PRODUCTLIST_FIELD_NUMBER = 2;
    public static final int SERIALUID_FIELD_NUMBER = 1;
    public static final int TOTALCOUNT_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private final fz unknownFields;
    int bitField0_;
    long serialUID_;
    List productlist_;
    int totalcount_;

    static {
        defaultInstance = new ProductListResponse(true);
        defaultInstance.initFields();
    }

    @Override
    protected eu b(dx parent) {
        return newBuilderForParent(parent);
    }

    @Override
    public eu t() {
        return toBuilder();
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
        return getDefaultInstanceForType();
    }

    private ProductListResponse(dv builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.e();
    }

    private ProductListResponse(boolean noInit) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = fz.c();
    }

    public static ProductListResponse getDefaultInstance() {
        return defaultInstance;
    }

    public ProductListResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final fz e() {
        return unknownFields;
    }

    private ProductListResponse(i input, dp extensionRegistry) throws em {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        initFields();
        gb unknownFieldsBuilder = fz.b();
        int mutableBitField0 = 0;
        try {
            boolean done = false;
            while (!done) {
                // tag = (field number << 3) | wire type
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField0_ |= 1;
                        serialUID_ = input.f();
                        break;
                    case 18:
                        if ((mutableBitField0 & 2) != 2) {
                            productlist_ = new ArrayList();
                            mutableBitField0 |= 2;
                        }
                        productlist_.add(input.a(ThemeInfo.PARSER, extensionRegistry));
                        break;
                    case 24:
                        bitField0_ |= 2;
                        totalcount_ = input.g();
                        break;
                    default:
                        if (!a(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (em e) {
            throw e.a(this);
        } catch (IOException e) {
            throw new em(e.getMessage()).a(this);
        } finally {
            if ((mutableBitField0 & 2) == 2)
                productlist_ = Collections.unmodifiableList(productlist_);
            unknownFields = unknownFieldsBuilder.b();
            E();
        }
    }

    @Override
    protected eb f() {
        return ProductProto.productListFieldAccessorTable.a(ProductListResponse.class, ProductListResponseBuilder.class);
    }

    @Override
    public ez b_() {
        return PARSER;
    }

    public boolean hasSerialUID() {
        return (bitField0_ & 1) == 1;
    }

    public long getSerialUID() {
        return serialUID_;
    }

    public int getProductlistCount() {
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
    public final boolean a() {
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
            if (!getProductlist(index).a())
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

    public static ProductListResponseBuilder newBuilderFrom(ProductListResponse productlistresponse) {
        return newBuilder().mergeFrom(productlistresponse);
    }

    public ProductListResponseBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    protected ProductListResponseBuilder newBuilderForParent(dx parent) {
        return new ProductListResponseBuilder(parent);
    }

}
