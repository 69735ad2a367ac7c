/*
 * Data holder for one downloadable theme item. The list parser and ListActivity.resolveUrls fill
 * it, and it travels between activities as a Parcelable. writeToParcel and the Parcel constructor
 * must write and read the fields in the same order, and ItemCreator, exposed as CREATOR, calls
 * that constructor. Several fields have only setters and appear only in toString and the parcel.
 */
package com.sydelix.online.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * //下载、解压、加载，在activity之间传递，序列化后每对象含有的所有参数的信息
 */
public class LocalPublishProductItem implements Parcelable {

	private long serialUid;
	private String addUrl;
	private String name;
	private String themeVersion;
	private String authorName;
	private String description;
	private String themeEncryptKey;
	private String zipUrl;
	private String packageName;
	/**
	 * Key under which AppDatabaseHelper stores this item's download record.
	 */
	private String themeTag;
	/**
	 * Path of the finished theme file; the download writes to this path plus .tmp.
	 */
	private String localFile;
	/**
	 * Raw list of picture URL strings, made absolute by resolveUrls.
	 */
	private List picUrls;
	private long packageSize;
	private int prePicCount;
	private long updateTime;
	/**
	 * Carried through the parcel, but left out of toString.
	 */
	private String cachePath;

	//用于打印LocalPublishProductItem
	@Override
	public String toString() {
		// Lists every field except cachePath.
		StringBuilder buf = new StringBuilder();
		buf.append("LocalPublishProductItem [");
		buf.append("serialUID=");
		buf.append(serialUid);
		buf.append(", ");
		buf.append("addUrl=");
		buf.append(addUrl);
		buf.append(", ");
		buf.append("name=");
		buf.append(name);
		buf.append(", ");
		buf.append("themeVersion=");
		buf.append(themeVersion);
		buf.append(", ");
		buf.append("authorName=");
		buf.append(authorName);
		buf.append(", ");
		buf.append("descripTion=");
		buf.append(description);
		buf.append(", ");
		buf.append("themeEncryptKey=");
		buf.append(themeEncryptKey);
		buf.append(", ");
		buf.append("zipUrl=");
		buf.append(zipUrl);
		buf.append(", ");
		buf.append("packageName=");
		buf.append(packageName);
		buf.append(", ");
		buf.append("themeTag=");
		buf.append(themeTag);
		buf.append(", ");
		buf.append("localFile=");
		buf.append(localFile);
		buf.append(", ");
		buf.append("picUrl=");
		buf.append(picUrls);
		buf.append(", ");
		buf.append("packageSize=");
		buf.append(packageSize);
		buf.append(", ");
		buf.append("prePicCount=");
		buf.append(prePicCount);
		buf.append(", ");
		buf.append("updateTime=");
		buf.append(updateTime);
		buf.append("]");
		return buf.toString();
	}

	public void setSerialUid(long serialUid) {
		this.serialUid = serialUid;
	}

	public String getAddUrl() {
		return addUrl;
	}

	public void setAddUrl(String addUrl) {
		this.addUrl = addUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setThemeVersion(String themeVersion) {
		this.themeVersion = themeVersion;
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setThemeEncryptKey(String themeEncryptKey) {
		this.themeEncryptKey = themeEncryptKey;
	}

	public String getZipUrl() {
		return zipUrl;
	}

	public void setZipUrl(String zipUrl) {
		this.zipUrl = zipUrl;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getThemeTag() {
		return themeTag;
	}

	public void setThemeTag(String themeTag) {
		this.themeTag = themeTag;
	}

	public List getPicUrls() {
		return picUrls;
	}

	public void setPicUrls(List picUrls) {
		this.picUrls = picUrls;
	}

	public void setPackageSize(long packageSize) {
		this.packageSize = packageSize;
	}

	public void setPrePicCount(int prePicCount) {
		this.prePicCount = prePicCount;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * The parcel holds no file descriptors, so the flags are 0.
	 */
	public int describeContents() {
		return 0;
	}

	//参数写入Parcel中
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the parcel layout. localFile and cachePath come last, after updateTime,
		// not in declaration order, and the Parcel constructor reads them back in exactly this
		// sequence. Changing the order on one side only would shift every later value.
		dest.writeLong(serialUid);
		dest.writeString(addUrl);
		dest.writeString(name);
		dest.writeString(themeVersion);
		dest.writeString(authorName);
		dest.writeString(description);
		dest.writeString(themeEncryptKey);
		dest.writeString(zipUrl);
		dest.writeString(packageName);
		dest.writeString(themeTag);
		dest.writeList(picUrls);
		dest.writeLong(packageSize);
		dest.writeInt(prePicCount);
		dest.writeLong(updateTime);
		dest.writeString(localFile);
		dest.writeString(cachePath);
	}

	//回复成item对象
	LocalPublishProductItem(Parcel source) {
		serialUid = source.readLong();
		addUrl = source.readString();
		name = source.readString();
		themeVersion = source.readString();
		authorName = source.readString();
		description = source.readString();
		themeEncryptKey = source.readString();
		zipUrl = source.readString();
		packageName = source.readString();
		themeTag = source.readString();
		// readList fills a new list in place, so picUrls is not null after unparcelling, even when
		// a null list was written.
		picUrls = new ArrayList();
		source.readList(picUrls, ArrayList.class.getClassLoader());
		packageSize = source.readLong();
		prePicCount = source.readInt();
		updateTime = source.readLong();
		localFile = source.readString();
		cachePath = source.readString();
	}

	/**
	 * Android finds this static field by name when it rebuilds items from intents, as
	 * ListItemActivity does with getParcelableExtra.
	 */
	public static final Parcelable.Creator<LocalPublishProductItem> CREATOR = new ItemCreator();

	/**
	 * Constructor for parsers that fill the item through its setters.
	 */
	public LocalPublishProductItem() {
	}

	public String getLocalFile() {
		return localFile;
	}

	public void setLocalFile(String localFile) {
		this.localFile = localFile;
	}

	public void setCachePath(String cachePath) {
		this.cachePath = cachePath;
	}

}
