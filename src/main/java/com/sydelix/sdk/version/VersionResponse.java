package com.sydelix.sdk.version;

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

public final class VersionResponse extends dt implements VersionResponseOrBuilder {
	private static final long serialVersionUID = 0L;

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
		return getDefaultInstanceView();
	}

	private VersionResponse(dv builder) {
		super(builder);
		this.unknownFields = builder.e();
	}

	private VersionResponse(boolean noInit) {
		this.unknownFields = fz.c();
	}

	private static final VersionResponse defaultInstance = new VersionResponse(true);

	static {
		defaultInstance.initFields();
	}

	public static VersionResponse getDefaultInstance() {
		return defaultInstance;
	}

	public VersionResponse getDefaultInstanceView() {
		return defaultInstance;
	}

	private final fz unknownFields;

	@Override
	public final fz e() {
		return this.unknownFields;
	}
	private VersionResponse(com.google.a.i input, dp extensionRegistry) throws em {
		initFields();
		gb unknownFields = fz.b();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.a();
				switch (tag) {
				case 0:
					done = true;
					break;
				default:
					if (!a(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				case 10:
					bitField0_ |= 0x00000001;
					oSType_ = input.l();
					break;
				case 18:
					bitField0_ |= 0x00000002;
					version_ = input.l();
					break;
				case 26:
					bitField0_ |= 0x00000004;
					apkurl_ = input.l();
					break;
				case 34:
					bitField0_ |= 0x00000008;
					description_ = input.l();
					break;
				case 42:
					bitField0_ |= 0x00000010;
					isForce_ = input.l();
					break;
				case 50:
					bitField0_ |= 0x00000020;
					backendURL_ = input.l();
					break;
				case 58:
					bitField0_ |= 0x00000040;
					weatherkey_ = input.l();
					break;
				case 66:
					bitField0_ |= 0x00000080;
					sdkenable_ = input.l();
					break;
				case 74:
					bitField0_ |= 0x00000100;
					reserved1_ = input.l();
					break;
				case 82:
					bitField0_ |= 0x00000200;
					reserved2_ = input.l();
					break;
				case 90:
					bitField0_ |= 0x00000400;
					reserved3_ = input.l();
					break;
				case 98:
					bitField0_ |= 0x00000800;
					reserved4_ = input.l();
					break;
				}
			}
		} catch (em e) {
			throw e.a(this);
		} catch (IOException e) {
			throw new em(e.getMessage()).a(this);
		} finally {
			this.unknownFields = unknownFields.b();
			E();
		}
	}

	@Override
	protected eb f() {
		return ProtoDescriptors.fieldAccessorTable.a(VersionResponse.class, VersionResponseBuilder.class);
	}

	public static ez PARSER = new VersionResponseParser();

	@Override
	public ez b_() {
		return PARSER;
	}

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
		Object ref = version_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.a.g bs = (com.google.a.g) ref;
			String s = bs.e();
			if (bs.f()) {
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
		Object ref = apkurl_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.a.g bs = (com.google.a.g) ref;
			String s = bs.e();
			if (bs.f()) {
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
		Object ref = description_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.a.g bs = (com.google.a.g) ref;
			String s = bs.e();
			if (bs.f()) {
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
		Object ref = isForce_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.a.g bs = (com.google.a.g) ref;
			String s = bs.e();
			if (bs.f()) {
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
		Object ref = weatherkey_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.a.g bs = (com.google.a.g) ref;
			String s = bs.e();
			if (bs.f()) {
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

	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean a() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized != -1)
			return isInitialized == 1;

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

	public static VersionResponse parseFrom(byte[] data) throws em {
		return (VersionResponse) PARSER.b(data);
	}

	public static VersionResponseBuilder newBuilder() {
		return VersionResponseBuilder.create();
	}

	public VersionResponseBuilder newBuilderForType() {
		return newBuilder();
	}

	public static VersionResponseBuilder newBuilderFrom(VersionResponse prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	public VersionResponseBuilder toBuilder() {
		return newBuilderFrom(this);
	}

	protected VersionResponseBuilder newBuilderWithParent(dx parent) {
		VersionResponseBuilder builder = new VersionResponseBuilder(parent);
		return builder;
	}

}
