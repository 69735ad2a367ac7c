/*
 * Protobuf message for the server's version reply, holding twelve string fields numbered 1 to 12;
 * isInitialized requires the first five. The parsing constructor reads wire tags from a
 * CodedInputStream, stores each known field's raw ByteString and sets that field's bit in
 * bitField0_. The has-methods test those bits, and the string getters decode UTF-8 lazily, caching
 * the String when the bytes are valid. Reflective access goes through the accessor table in
 * ProtoDescriptors, and every parse enters through the shared PARSER.
 */
package com.sydelix.sdk.version;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;


import java.io.IOException;

public final class VersionResponse extends GeneratedMessage implements VersionResponseOrBuilder {
	private static final long serialVersionUID = 0L;

	@Override
	protected Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		return newBuilderWithParent(parent);
	}





	VersionResponse(GeneratedMessage.Builder builder) {
		super(builder);
		// Copies the builder's unknown fields so unmapped data survives a build.
		this.unknownFields = builder.getUnknownFields();
	}

	/**
	 * The flag is unused; this constructor serves only the default instance below.
	 */
	private VersionResponse(boolean noInit) {
		this.unknownFields = UnknownFieldSet.getDefaultInstance();
	}

	private static final VersionResponse defaultInstance = new VersionResponse(true);

	static {
		// Gives the default instance empty strings, since the noInit constructor leaves every
		// field null.
		defaultInstance.initFields();
	}

	public static VersionResponse getDefaultInstance() {
		return defaultInstance;
	}

	public VersionResponse getDefaultInstanceForType() {
		return defaultInstance;
	}

	private final UnknownFieldSet unknownFields;

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}
	VersionResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		// Fields start as empty strings so any field absent from the input reads as "" rather than
		// null.
		initFields();
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				// A tag is the field number shifted left 3 bits plus the wire type. All known
				// fields are length-delimited (type 2), so field 3 gives (3 << 3) | 2 = 26, and a
				// tag of 0 marks the end of input.
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				default:
					// Unrecognised tags are kept in unknownFields; a false return (an end-group
					// tag) stops the loop.
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				case 10:
					bitField0_ |= 0x00000001;
					// Stores the raw bytes; conversion to String waits until the getter is first
					// called.
					oSType_ = input.readBytes();
					break;
				case 18:
					bitField0_ |= 0x00000002;
					version_ = input.readBytes();
					break;
				case 26:
					bitField0_ |= 0x00000004;
					apkurl_ = input.readBytes();
					break;
				case 34:
					bitField0_ |= 0x00000008;
					description_ = input.readBytes();
					break;
				case 42:
					bitField0_ |= 0x00000010;
					isForce_ = input.readBytes();
					break;
				case 50:
					bitField0_ |= 0x00000020;
					backendURL_ = input.readBytes();
					break;
				case 58:
					bitField0_ |= 0x00000040;
					weatherkey_ = input.readBytes();
					break;
				case 66:
					bitField0_ |= 0x00000080;
					sdkenable_ = input.readBytes();
					break;
				case 74:
					bitField0_ |= 0x00000100;
					reserved1_ = input.readBytes();
					break;
				case 82:
					bitField0_ |= 0x00000200;
					reserved2_ = input.readBytes();
					break;
				case 90:
					bitField0_ |= 0x00000400;
					reserved3_ = input.readBytes();
					break;
				case 98:
					bitField0_ |= 0x00000800;
					reserved4_ = input.readBytes();
					break;
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message to the exception so callers can inspect what was
			// read.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Wraps plain I/O errors so callers need to catch only InvalidProtocolBufferException.
			throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure alike, so unknownFields is assigned on every path out
			// of the constructor.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
		// Binds the table's accessors to this class and VersionResponseBuilder on first use; first
		// access also loads ProtoDescriptors, which builds the table.
		return ProtoDescriptors.fieldAccessorTable.ensureFieldAccessorsInitialized(VersionResponse.class, VersionResponseBuilder.class);
	}

	/**
	 * Shared by parseFrom and getParserForType; reassigning it changes how every later parse is
	 * done.
	 */
	public static Parser PARSER = new VersionResponseParser();

	@Override
	public Parser getParserForType() {
		return PARSER;
	}

	/**
	 * One presence bit per field, bit n-1 for field n: 0x1 for OSType up to 0x800 (1 << 11) for
	 * Reserved4.
	 */
	int bitField0_;
	// required string OSType = 1;
	public static final int OSTYPE_FIELD_NUMBER = 1;
	Object oSType_;

	/**
	 * <code>required string OSType = 1;</code>
	 */
	public boolean hasOsType() {
		return ((bitField0_ & 0x00000001) == 0x00000001);
	}

	// required string Version = 2;
	public static final int VERSION_FIELD_NUMBER = 2;
	Object version_;

	/**
	 * <code>required string Version = 2;</code>
	 */
	public boolean hasVersion() {
		return ((bitField0_ & 0x00000002) == 0x00000002);
	}

	/**
	 * <code>required string Version = 2;</code>
	 */
	public String getVersion() {
		// Holds a String once decoded, and a ByteString straight after parsing.
		Object ref = version_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			// Invalid UTF-8 is not cached, so each call decodes again and returns text with
			// replacement characters.
			if (bs.isValidUtf8()) {
				version_ = s;
			}
			return s;
		}
	}

	// required string APKURL = 3;
	public static final int APKURL_FIELD_NUMBER = 3;
	Object apkurl_;

	/**
	 * <code>required string APKURL = 3;</code>
	 */
	public boolean hasApkUrl() {
		return ((bitField0_ & 0x00000004) == 0x00000004);
	}

	/**
	 * <code>required string APKURL = 3;</code>
	 */
	public String getApkUrl() {
		// Same lazy decode and cache as getVersion.
		Object ref = apkurl_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				apkurl_ = s;
			}
			return s;
		}
	}

	// required string Description = 4;
	public static final int DESCRIPTION_FIELD_NUMBER = 4;
	Object description_;

	/**
	 * <code>required string Description = 4;</code>
	 */
	public boolean hasDescription() {
		return ((bitField0_ & 0x00000008) == 0x00000008);
	}

	/**
	 * <code>required string Description = 4;</code>
	 */
	public String getDescription() {
		// Same lazy decode and cache as getVersion.
		Object ref = description_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				description_ = s;
			}
			return s;
		}
	}

	// required string IsForce = 5;
	public static final int ISFORCE_FIELD_NUMBER = 5;
	Object isForce_;

	/**
	 * <code>required string IsForce = 5;</code>
	 */
	public boolean hasIsForce() {
		return ((bitField0_ & 0x00000010) == 0x00000010);
	}

	/**
	 * <code>required string IsForce = 5;</code>
	 */
	public String getIsForce() {
		// Returned as raw text; CheckUpdateTask treats only "true" as forced.
		Object ref = isForce_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				isForce_ = s;
			}
			return s;
		}
	}

	// optional string BackendURL = 6;
	public static final int BACKENDURL_FIELD_NUMBER = 6;
	Object backendURL_;

	/**
	 * <code>optional string BackendURL = 6;</code>
	 */
	public boolean hasBackendUrl() {
		return ((bitField0_ & 0x00000020) == 0x00000020);
	}


	// optional string Weatherkey = 7;
	public static final int WEATHERKEY_FIELD_NUMBER = 7;
	Object weatherkey_;

	/**
	 * <code>optional string Weatherkey = 7;</code>
	 */
	public boolean hasWeatherKey() {
		return ((bitField0_ & 0x00000040) == 0x00000040);
	}

	/**
	 * <code>optional string Weatherkey = 7;</code>
	 */
	public String getWeatherKey() {
		// Same lazy decode and cache as getVersion.
		Object ref = weatherkey_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				weatherkey_ = s;
			}
			return s;
		}
	}

	// optional string Sdkenable = 8;
	public static final int SDKENABLE_FIELD_NUMBER = 8;
	Object sdkenable_;

	/**
	 * <code>optional string Sdkenable = 8;</code>
	 */
	public boolean hasSdkEnable() {
		return ((bitField0_ & 0x00000080) == 0x00000080);
	}

	// optional string Reserved1 = 9;
	public static final int RESERVED1_FIELD_NUMBER = 9;
	Object reserved1_;

	/**
	 * <code>optional string Reserved1 = 9;</code>
	 */
	public boolean hasReserved1() {
		return ((bitField0_ & 0x00000100) == 0x00000100);
	}

	// optional string Reserved2 = 10;
	public static final int RESERVED2_FIELD_NUMBER = 10;
	Object reserved2_;

	/**
	 * <code>optional string Reserved2 = 10;</code>
	 */
	public boolean hasReserved2() {
		return ((bitField0_ & 0x00000200) == 0x00000200);
	}

	// optional string Reserved3 = 11;
	public static final int RESERVED3_FIELD_NUMBER = 11;
	Object reserved3_;

	/**
	 * <code>optional string Reserved3 = 11;</code>
	 */
	public boolean hasReserved3() {
		return ((bitField0_ & 0x00000400) == 0x00000400);
	}

	// optional string Reserved4 = 12;
	public static final int RESERVED4_FIELD_NUMBER = 12;
	Object reserved4_;

	/**
	 * <code>optional string Reserved4 = 12;</code>
	 */
	public boolean hasReserved4() {
		return ((bitField0_ & 0x00000800) == 0x00000800);
	}

	/**
	 * Every field, optional ones included, defaults to ""; the bits stay clear, so the has-methods
	 * still report absence.
	 */
	private void initFields() {
		oSType_ = "";
		version_ = "";
		apkurl_ = "";
		description_ = "";
		isForce_ = "";
		backendURL_ = "";
		weatherkey_ = "";
		sdkenable_ = "";
		reserved1_ = "";
		reserved2_ = "";
		reserved3_ = "";
		reserved4_ = "";
	}

	/**
	 * Tri-state cache: -1 means not yet checked, 0 means a required field is missing, 1 means
	 * complete.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

		// Required fields are 1 to 5, checked in order. Example: a reply with Version but no
		// OSType fails here and caches 0, so later calls skip the checks.
		if (!hasOsType()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasVersion()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasApkUrl()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasDescription()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasIsForce()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	private int memoizedSerializedSize = -1;

	public static VersionResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		// Called by CheckUpdateTask on the raw reply; malformed bytes surface as
		// InvalidProtocolBufferException.
		return (VersionResponse) PARSER.parseFrom(data);
	}

	public static VersionResponseBuilder newBuilder() {
		return VersionResponseBuilder.create();
	}

	public VersionResponseBuilder newBuilderForType() {
		return newBuilder();
	}

	public static VersionResponseBuilder newBuilderFrom(VersionResponse prototype) {
		// Starts from an empty builder and merges the prototype's fields into it.
		return newBuilder().mergeFrom(prototype);
	}

	public VersionResponseBuilder toBuilder() {
		return newBuilderFrom(this);
	}

	protected VersionResponseBuilder newBuilderWithParent(GeneratedMessage.BuilderParent parent) {
		VersionResponseBuilder builder = new VersionResponseBuilder();
		return builder;
	}

}
