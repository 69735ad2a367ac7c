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

public final class ProductList extends dt implements ProductItemOrBuilder{

    @Override
    protected eu b(dx parent) {
        return newBuilderWithParent(parent);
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

    private ProductList(dv builder) {
        super(builder);
        this.unknownFields = builder.e();
    }
    private ProductList(boolean noInit) {
        this.unknownFields = fz.c();
    }

    private static final ProductList defaultInstance;

    public static ProductList getDefaultInstance() {
        return defaultInstance;
    }

    public ProductList getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final fz unknownFields;

    @Override
    public final fz e() {
        return unknownFields;
    }

    private ProductList(com.google.a.i input,
            dp extensionRegistry)
            throws em {
        initFields();
        int mutable_bitField0_ = 0;
        gb unknownFields = fz
                .b();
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
                case 16: {
                    bitField0_ |= 0x00000002;
                    totalCount_ = input.g();
                    break;
                }
                case 26: {
                    if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                        productlist_ = new ArrayList();
                        mutable_bitField0_ |= 0x00000004;
                    }
                    productlist_.add(input.a(ProductCategory.PARSER, extensionRegistry));
                    break;
                }
                }
            }
        } catch (em e) {
            throw e.a(this);
        } catch (IOException e) {
            throw new em(e.getMessage()).a(this);
        } finally {
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                productlist_ = Collections.unmodifiableList(productlist_);
            }
            this.unknownFields = unknownFields.b();
            E();
        }
    }

    public static ProductListBuilder newBuilder() { return ProductListBuilder.p(); }


    public ProductListBuilder newBuilderForType() {
        return newBuilder();
    }


    public static ProductListBuilder newBuilder(ProductList prototype) {
        return newBuilder().a(prototype);
    }


    public ProductListBuilder toBuilder() {
        return newBuilder(this);
    }


    protected ProductListBuilder newBuilderWithParent(
            dx parent) {
        ProductListBuilder builder = new ProductListBuilder(parent);
        return builder;
    }
    public static ez PARSER =new ProductListParser();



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

    int totalCount_;

    public boolean hasTotalCount() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public int getTotalCount() {
        return totalCount_;
    }

    public static final int PRODUCTLIST_FIELD_NUMBER = 3;

    List productlist_;

    public int getProductlistCount() {
        return productlist_.size();
    }
    public ProductCategory getProductlist(int index) {
        return (ProductCategory) productlist_.get(index);
    }

    private void initFields() {
        serialUID_ = 0L;
        totalCount_ = 0;
        productlist_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean a() {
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
            if (!getProductlist(i).a()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    private int memoizedSerializedSize = -1;

    public static ProductList parseFrom(
            byte[] data) throws em {
        return (ProductList) PARSER.b(data);
    }

    @Override
    protected eb
    f() {
        return ProductProtoOuter.productListFieldAccessorTable
                .a(
                        ProductList.class,
                        ProductListBuilder.class);
    }

    @Override
    public ez b_() {
        return PARSER;
    }

    private static final long serialVersionUID = 0L;

    static {
        defaultInstance = new ProductList(true);
        defaultInstance.initFields();
    }
}
