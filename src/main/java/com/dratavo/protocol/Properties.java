/*
 * Shared payload for operations, where group and type (see the GROUP_ and TYPE_ constants) select
 * what the remaining fields mean. parse and toString use a default Gson, so @Expose filters
 * nothing here. Transient fields are skipped, null boxed fields are left out of the output, and
 * JSON keys that are absent leave a field at its initializer. The nested classes describe
 * sub-objects such as status, PDF state, pages, toolbar entries and saved versions.
 */
package com.dratavo.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.dratavo.common_uses.tools.Id;

import java.util.ArrayList;
import java.util.List;

public class Properties {
	public static final String GROUP_EDITOR = "editor";
	public static final String GROUP_TOOLS = "tools";
	public static final String GROUP_SIGNATRUES = "signatures";
	public static final String GROUP_IMAGES = "images";
	public static final String GROUP_MODE = "tools";
	public static final String GROUP_MODE_SUBTYPE_INIT = "init";
	public static final String GROUP_MODE_SUBTYPE_MAIN = "main";


	public static final String TYPE_ADD = "add";
	public static final String TYPE_DELETE = "delete";
	public static final String TYPE_UPDATE = "update";
	public static final String TYPE_LIST = "list";
	@Expose
	public String group;
	@Expose
	public String type;
	@Expose
	public String subType;
	@Expose
	public String sid;
	@Expose
	public String fillableVersion;
	@Expose
	public String from;
	@Expose
	public String to;
	@Expose
	public String cc;
	@Expose
	public String subject;
	@Expose
	public String dateStamp;
	@Expose
	public String company;
	@Expose
	public String fax;
    @Expose
    public Long imageId;
	@Expose
	public SublayerModel date;
	@Expose
	public Integer pageId;
	@Expose
	public String id;
	@Expose
	public String owner;
	@Expose
	public String access;
	@Expose
	public String color;
	@Expose
	public String fontColor;
	/**
	 * This is a primitive with initializer 1, so it is written even when untouched and stays 1
	 * when the JSON lacks the key. Boxed fields instead stay null and are left out.
	 */
	@Expose
	public int alpha = 1;
	@Expose
	public Float fillAlpha;
	@Expose
	public String borderColor;
	@Expose
	public String fillColor;
	@Expose
	public Float borderLineWidth;
	@Expose
	public Pdf pdf;
	@Expose
	public Float width;
	@Expose
	public Float height;
	@Expose
	Float size;
	@Expose
	public ImageProtocol[] images;
	/**
	 * Declared as Object, so Gson parses it into generic values such as maps, lists, strings and
	 * Double numbers, and callers must check the runtime type.
	 */
	@Expose
	public Object content;
	@Expose
	public String templateContent;
	@Expose
	public String direction;
	@Expose
	public String name;
	@Expose
	public String brushType;
	@Expose
	public float[] controlPoints;
	@Expose
	public Curve[] curves;
	/**
	 * Kept as an unparsed JSON tree, so any validator shape survives a parse and re-serialize
	 * round trip.
	 */
	@Expose
	public JsonElement validators;
	@Expose
	public Signature[] signatures;
	@Expose
	public Float lineWidth;
	/**
	 * Defaults to -1 when the JSON has no linkId key, and that -1 is written back out.
	 */
	@Expose
	public long linkId = -1;
	@Expose
	public Id element;
	@Expose
	public FeatureItem[] toolbar;
	@Expose
	public FeatureItem[] misc;
	@Expose
	public FeatureItem[] extrasbar;
	@Expose
	public DoneButton doneButton;
	@Expose
	public Status status;
	@Expose
	public Page[] pages;
	@Expose
	public Float fs;
	@Expose
	public String ff;
	@Expose
	public String text;
	@Expose
	public Float fontSize;
	@Expose
	public String fontFamily;
	@Expose
	public Boolean italic;
	@Expose
	public Boolean bold;
	@Expose
	public Boolean underline;
	@Expose
	public String url;
	/**
	 * maxLines, maxChars and allowCustomText are primitives, so a missing key reads as 0 or false,
	 * and they are always written.
	 */
	@Expose
	public int maxLines;
	@Expose
	public int maxChars;
	@Expose
	public boolean allowCustomText;
	@Expose
	public Scenario[] onStart;
	@Expose
	public String arrangement;
	@Expose
	public String message;
    @Expose
    public int versionId;
	@Expose
	public String basicContent;
	@Expose
	public String mode;
	@Expose
	public String clientType;
	@Expose
	public Long viewerId;
	@Expose
	public Long systemId;
	@Expose
	public SublayerModel watermark;
	@Expose
	public SublayerModel numbering;
	@Expose
	public String valign;
	@Expose
	public String align;
	@Expose
	public float contentDPI;
	@Expose
	public float pdfDPI;
	@Expose
	public Version[] versionList;
	@Expose
    public Boolean visible;
    @Expose
	public Object template;
	@Expose
	public String bgColor;
	@Expose
	public Float x;
	@Expose
	public Float y;
    @Expose
    public transient boolean isNumberType = false;
    
	@Expose
	public String biu;
	
	/**
	 * Also transient, so it stays null after parse and is never serialized, and it has to be set
	 * in code.
	 */
	@Expose
	public transient String dateFormat;

	/**
	 * GsonBuilder().create() with no options behaves like new Gson(). An empty input string yields
	 * null rather than an object.
	 */
	public static Properties parse(String json) {
	    return new GsonBuilder().create().fromJson(json, Properties.class);
	}
	
	@Override
	public String toString() {
	    return new Gson().toJson(this);
	}
	
	/**
	 * Non-static inner class, so building one in code needs an enclosing Properties instance.
	 */
	public class Status {
    	@Expose
    	public String code;
    	@Expose
    	public String message;
    	@Expose
    	public String location;
    	@Expose
    	public String pdfUrl;
    }
    
    public static class Version {
        @Expose
        public String date;

        @Expose
        public String name;

        @Expose
        public int id;
    }
    
    /**
     * It has no no-argument constructor, so code builds pages through the three-field constructor.
     */
    public static class Page {
        @Expose
        public int source;
        @Expose
        public int rotation;
        @Expose
        public boolean visible;
        
        public Page(int source, int rotation, boolean visible) {
            this.source = source;
            this.rotation = rotation;
            this.visible = visible;
        }

        @Override
        public String toString() {
            return "Page{" +
                    "source=" + source +
                    ", rotation=" + rotation +
                    ", visible=" + visible +
                    '}';
        }
    }
	
    /**
     * Entry that is both Gson-mapped and Parcelable. The Parcel constructor reads id, then label,
     * then a visible byte, in the same order writeToParcel writes them.
     */
    public static class FeatureItem implements Parcelable {
        @Expose
        public String id;
        @Expose
        public String label;
        @Expose
        public boolean visible;


        protected FeatureItem(Parcel in) {
            id = in.readString();
            label = in.readString();
            visible = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(label);
            dest.writeByte((byte) (visible ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<FeatureItem> CREATOR = new Creator<FeatureItem>() {
            @Override
            public FeatureItem createFromParcel(Parcel in) {
                return new FeatureItem(in);
            }

            @Override
            public FeatureItem[] newArray(int size) {
                return new FeatureItem[size];
            }
        };

        public FeatureItem() {
        }

        /**
         * Turns a Parcelable array into a list. Null in gives null, an empty array gives an empty
         * list, and any element that is not a FeatureItem throws ClassCastException.
         */
        public static List<FeatureItem> getArray(Parcelable[] parcelables) {
            if (parcelables == null) return null;

            List<FeatureItem> res = new ArrayList<>();
            for (Parcelable p : parcelables) {
                res.add((FeatureItem) p);
            }
            return res;
        }
    }
    
    /**
     * Inner class, and errorCode is primitive, so it reads 0 when the key is absent.
     */
    public class Pdf {
        @Expose
    	public String status;
        @Expose
    	public String url;
        @Expose
    	public String version;
        @Expose
    	public int errorCode;
    	
    }
    
	public class DoneButton {
		@Expose
		public FeatureItem[] list;
	}
}
