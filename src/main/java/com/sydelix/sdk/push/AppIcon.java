package com.sydelix.sdk.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sydelix.sdk.util.BitmapSaver;
import com.sydelix.sdk.util.ObjectFileUtil;
import com.sydelix.sdk.util.PathUtil;

import java.io.File;
import java.io.Serializable;

public class AppIcon implements Parcelable,Serializable{

    private static final long serialVersionUID = 1L;
    public static final String TAG = AppIcon.class.getSimpleName();
    public static final String ACTION_UPDATE_APPICON = AppIcon.class.getName()+".update_appicon";
    private static final String FILENAME_INFO = ".appicon";
    private static final String FILENAME_IMG = "icon.png";
    
    public int anim;
    public String title;
    public String desc;
    public String uri;
    
    public transient Bitmap icon;
    public AppIcon(int anim,String title,String desc,String uri,Bitmap icon) {
        super();
        this.anim = anim;
        this.title=title;
        this.desc = desc;
        this.uri = uri;
        this.icon = icon;
    }
    public AppIcon(){}
    
    
    public void save(Context context){
        AppIcon.saveIcon(context, this);
    }
    
    public static void saveIcon(Context context,AppIcon info){
        if(info != null){
            ObjectFileUtil.saveObject(getInfoPath(context), info);
            BitmapSaver.saveBitmap(info.icon, getIconPath(context),100,false);
        }
    }
    public static AppIcon load(Context context){
        AppIcon info = null;
        Object obj = ObjectFileUtil.loadObject(getInfoPath(context));
        if(obj != null && obj instanceof AppIcon){
            info = (AppIcon) obj;
        }
        if(info != null){
            info.title = info.title;
            info.desc = info.desc;
            info.uri = info.uri;
            info.anim = info.anim;
            try{
                info.icon = BitmapFactory.decodeFile(getIconPath(context));
            }
            catch(Exception e){}
        }
        return info;
    }
    
    public static void deleteFiles(Context context){
        String[] paths = new String[]{getInfoPath(context),getIconPath(context)};
        for(String path : paths){
            if(!TextUtils.isEmpty(path)){
                File file = new File(path);
                if(file.exists()){
                    file.delete();
                }
            }
        }
    }
    
    public static String getIconPath(Context context){
        return PathUtil.join(context.getFilesDir().getAbsolutePath(),FILENAME_IMG);
    }
    public static String getInfoPath(Context context){
        return PathUtil.join(context.getFilesDir().getAbsolutePath(),FILENAME_INFO);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(anim);
        out.writeString(title);
        out.writeString(desc);
        out.writeString(uri);
        if(icon == null){
            out.writeInt(0);
        }
        else{
            out.writeInt(1);
            icon.writeToParcel(out, flags);
        }
    }
    
    AppIcon(Parcel in){
        anim = in.readInt();
        title = in.readString();
        desc = in.readString();
        uri = in.readString();
        if(in.readInt()==1){
            icon = Bitmap.CREATOR.createFromParcel(in);
        }
        else{
            icon =null;
        }
    }
    
    public static final Creator CREATOR = new AppIconCreator();
}
