/*
 * Holds one ad record decoded from protocol buffer wire format. It has four int64 values, several
 * text values kept as raw bytes or as decoded Strings, and one repeated text list. The stream
 * constructor reads tag by tag. It sets a presence bit in bitField0_ for each singular field it
 * sees and keeps fields it does not recognize. The has* methods test those bits, and the text
 * getters decode bytes to String on first use. isInitialized checks which fields must be present
 * and caches the answer, since the message does not change after it is built.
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

public final class AdInfo extends GeneratedMessage implements
	AdInfoOrBuilder {

    public static final int AD_ID_FIELD_NUMBER = 1;
    /**
     * Each value field below holds its value whether or not it came from the wire, so presence
     * must be read from bitField0_ and not inferred from a zero value.
     */
    long adId_;
    public static final int CTYPE_FIELD_NUMBER = 2;
    long ctype_;
    public static final int WIDTH_FIELD_NUMBER = 3;
    long width_;
    public static final int HEIGHT_FIELD_NUMBER = 4;
    long height_;
    public static final int TITLE_FIELD_NUMBER = 5;
    /**
     * Holds either the ByteString stored by the parser or, after getTitle has decoded it
     * successfully, the String; the other Object text fields follow the same rule.
     */
    Object title_;
    public static final int MCONTENT_FIELD_NUMBER = 6;
    Object mcontent_;
    public static final int MIMGURL_FIELD_NUMBER = 7;
    Object mimgurl_;
    public static final int CLKRURL_FIELD_NUMBER = 8;
    Object clkRurl_;
    public static final int CLKTURL_FIELD_NUMBER = 9;
    Object clkTurl_;
    public static final int SNIPPET_FIELD_NUMBER = 10;
    Object snippet_;
    public static final int STYPE_FIELD_NUMBER = 11;
    Object stype_;
    public static final int PKGNAME_FIELD_NUMBER = 12;
    Object pkgname_;
    public static final int ICONURL_FIELD_NUMBER = 13;
    /**
     * Starts as the shared empty list and is only replaced when the parser meets a field 13 entry,
     * which is why it has no presence bit.
     */
    LazyStringList iconurl_;
    public static final int RESERVED1_FIELD_NUMBER = 15;
    Object reserved1_;
    public static final int RESERVED2_FIELD_NUMBER = 16;
    Object reserved2_;
    public static final int RESERVED3_FIELD_NUMBER = 17;
    Object reserved3_;

    /**
     * Delegates to newBuilderWithParent so both builder-creation paths share one method.
     */
    @Override
    protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return newBuilderWithParent(parent);
    }





    /**
     * One shared parser instance, also returned by getParserForType.
     */
    public static Parser PARSER = new AdInfoParser();

    /**
     * Presence bits in declaration order: 0x1 adId, 0x2 ctype, 0x4 width, 0x8 height, 0x10 title
     * up to 0x800 pkgname, then 0x1000, 0x2000 and 0x4000 for reserved1 to reserved3.
     */
    int bitField0_;

    AdInfo(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set first, so fields missing from the input keep them.
        initFields();
        // Local flag recording whether iconurl_ now holds a fresh list; it is separate from
        // bitField0_, so its 0x1000 does not mix with reserved1's presence bit.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input; otherwise the tag is field number shifted
                // left by 3, OR'ed with the wire type.
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    done = true;
                    break;
                default: {
                    // Unrecognized tags are copied into unknownFields; a false return (end-group
                    // tag) stops the loop.
                    if (!parseUnknownField(input,unknownFields,
                            extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
                }
                // 8 = field 1 << 3 with wire type 0 (varint); the same scheme gives 16, 24 and 32
                // for fields 2 to 4.
                case 8: {
                    bitField0_ |= 0x00000001;
                    adId_ = input.readInt64();
                    break;
                }
                case 16: {
                    bitField0_ |= 0x00000002;
                    ctype_ = input.readInt64();
                    break;
                }
                case 24: {
                    bitField0_ |= 0x00000004;
                    width_ = input.readInt64();
                    break;
                }
                case 32: {
                    bitField0_ |= 0x00000008;
                    height_ = input.readInt64();
                    break;
                }
                // 42 = field 5 << 3 with wire type 2 (length-delimited); readBytes keeps raw bytes
                // and UTF-8 decoding waits for the getter.
                case 42: {
                    bitField0_ |= 0x00000010;
                    title_ = input.readBytes();
                    break;
                }
                case 50: {
                    bitField0_ |= 0x00000020;
                    mcontent_ = input.readBytes();
                    break;
                }
                case 58: {
                    bitField0_ |= 0x00000040;
                    mimgurl_ = input.readBytes();
                    break;
                }
                case 66: {
                    bitField0_ |= 0x00000080;
                    clkRurl_ = input.readBytes();
                    break;
                }
                case 74: {
                    bitField0_ |= 0x00000100;
                    clkTurl_ = input.readBytes();
                    break;
                }
                
                case 82: {
                    bitField0_ |= 0x00000200;
                    snippet_ = input.readBytes();
                    break;
                }
                case 90: {
                    bitField0_ |= 0x00000400;
                    stype_ = input.readBytes();
                    break;
                }
                case 98: {
                	bitField0_ |= 0x00000800;
                	pkgname_ = input.readBytes();
                	break;
                }
                case 106: {
                    // The first entry swaps the shared empty list for a new one, and later entries
                    // append, so two field-13 entries give a list of size 2 in wire order.
                    if (!((mutable_bitField0_ & 0x00001000) == 0x00001000)) {
                        iconurl_ = new LazyStringArrayList();
                        mutable_bitField0_ |= 0x00001000;
                    }
                    iconurl_.add(input.readBytes());
                    break;
                }
                // 122 = field 15 << 3 | 2; field 14 has no case and so lands in unknownFields.
                case 122: {
                    bitField0_ |= 0x00001000;
                    reserved1_ = input.readBytes();
                    break;
                }
                // 130 = field 16 << 3 | 2, which on the wire is a two-byte varint tag.
                case 130: {
                    bitField0_ |= 0x00002000;
                    reserved2_ = input.readBytes();
                    break;
                }
                case 138: {
                    bitField0_ |= 0x00004000;
                    reserved3_ = input.readBytes();
                    break;
                }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message so a caller can see what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped as InvalidProtocolBufferException with the same
            // partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message has a read-only list
            // and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00001000) == 0x00001000)) {
                iconurl_ = new UnmodifiableLazyStringList(
                        iconurl_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The reflection table comes from ProtoDescriptors.itemAccessor and is bound to AdInfo and
     * AdInfoBuilder on first use.
     */
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.itemAccessor
                .ensureFieldAccessorsInitialized(
                        AdInfo.class,
                        AdInfoBuilder.class);
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    /**
     * Presence test used by every has* method; after reading only tag 8, bitField0_ is 0x1, so
     * hasAdId is true and hasCtype is false.
     */
    public boolean hasAdId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Returns the stored value even when absent; use hasAdId to tell an explicit 0 from a missing
     * field.
     */
    public long getAdId() {
        return adId_;
    }

    public boolean hasCtype() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public long getCtype() {
        return ctype_;
    }

    public boolean hasWidth() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public long getWidth() {
        return width_;
    }

    public boolean hasHeight() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public long getHeight() {
        return height_;
    }

    public boolean hasTitle() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    /**
     * A String is returned as is; bytes are decoded with toStringUtf8 and written back only when
     * valid UTF-8, so invalid bytes stay stored and are decoded again on each call.
     */
    public String getTitle() {
        Object ref = title_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                title_ = s;
            }
            return s;
        }
    }

    public boolean hasMcontent() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    /**
     * Same lazy decode and write-back rule as getTitle.
     */
    public String getMcontent() {
        Object ref = mcontent_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                mcontent_ = s;
            }
            return s;
        }
    }

    public boolean hasMimgurl() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    /**
     * Same lazy decode and write-back rule as getTitle.
     */
    public String getMimgurl() {
        Object ref = mimgurl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                mimgurl_ = s;
            }
            return s;
        }
    }

    public boolean hasClkRurl() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    /**
     * Same lazy decode and write-back rule as getTitle.
     */
    public String getClkRurl() {
        Object ref = clkRurl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                clkRurl_ = s;
            }
            return s;
        }
    }

    public boolean hasClkTurl() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
    }

    /**
     * Same lazy decode and write-back rule as getTitle.
     */
    public String getClkTurl() {
        Object ref = clkTurl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                clkTurl_ = s;
            }
            return s;
        }
    }

    public boolean hasSnippet() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    
    public boolean hasStype() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    
    public boolean hasPkgname() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
    }

    /**
     * An index outside 0 to size minus 1 makes the list throw IndexOutOfBoundsException.
     */
    public String getIconurl(int index) {
        return iconurl_.get(index);
    }

    /**
     * Uses bitField0_ bit 0x1000, the same number as the parser's local iconurl flag but in a
     * different variable.
     */
    public boolean hasReserved1() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
    }


    public boolean hasReserved2() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
    }

    public boolean hasReserved3() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
    }

    /**
     * Called by the stream constructor and for the default instance; iconurl_ gets the shared
     * empty list, which is never written to.
     */
    private void initFields() {
        adId_ = 0L;
        ctype_ = 0L;
        width_ = 0L;
        height_ = 0L;
        title_ = "";
        mcontent_ = "";
        mimgurl_ = "";
        clkRurl_ = "";
        clkTurl_ = "";
        snippet_ = "";
        stype_ = "";
        pkgname_ = "";
        iconurl_ = LazyStringArrayList.EMPTY;
        reserved1_ = "";
        reserved2_ = "";
        reserved3_ = "";

    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Requires adId, ctype, width, height, clkRurl, clkTurl, snippet and stype to be present;
     * title, mcontent, mimgurl, pkgname, iconurl and the reserved fields are not checked. For
     * example, a message with all but stype gives false, and that answer is cached.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // Caching is sound because the presence bits do not change after construction.
        if (isInitialized != -1)
            return isInitialized == 1;

        if (!hasAdId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCtype()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasWidth()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasHeight()) {
            memoizedIsInitialized = 0;
            return false;
        }
        
        if (!hasClkRurl()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasClkTurl()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasSnippet()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasStype()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    private int memoizedSerializedSize = -1;

    public static AdInfoBuilder newBuilder() {
        return AdInfoBuilder.create();
    }

    public AdInfoBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges every field of prototype into it.
     */
    public static AdInfoBuilder newBuilder(
            AdInfo prototype) {
        return newBuilder().mergeFrom(
                prototype);
    }

    public AdInfoBuilder toBuilder() {
        return newBuilder(this);
    }

    protected AdInfoBuilder newBuilderWithParent(
            GeneratedMessage.BuilderParent parent) {
        AdInfoBuilder builder = new AdInfoBuilder();
        return builder;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Fields the parser did not recognize, returned by getUnknownFields.
     */
    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Builder path: the unknown fields are taken from the builder and not parsed.
     */
    AdInfo(GeneratedMessage.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only to make the default instance; the flag is ignored and fields stay at Java defaults
     * until initFields runs.
     */
    private AdInfo(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final AdInfo defaultInstance;

    public static AdInfo getDefaultInstance() {
        return defaultInstance;
    }

    public AdInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    static {
        // The default instance gets defaults from initFields and no presence bits, so every has*
        // method returns false on it.
        defaultInstance = new AdInfo(true);
        defaultInstance.initFields();
    }
}
