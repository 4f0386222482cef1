/*
 * Sub-layer description (date, page numbering, watermark or bates, per the TYPE_ constants) whose
 * styling and placement sit in SublayerContent. parse builds it from JSON with a default Gson and
 * then sets type from the caller's argument, which replaces any type read from the JSON.
 */
package com.dratavo.protocol;

import com.google.gson.Gson;

public class SublayerModel {

   public static final int ROTATION_TYPE_HORIZONTAL = 1;
   public static final int ROTATION_TYPE_VERTICAL = 1;
   public static final int ROTATION_TYPE_DIAGONAL = 315;
   public static final String TYPE_DATE = "date";
   public static final String TYPE_PAGE_NUMBERING = "numbering";
   public static final String TYPE_WATERMARK = "watermark";

    public static final String TYPE_BATES = "bates";
    private static final String DEFAULT_TEXT_COLOR = "0F0F0F";
    public SublayerContent content;
    public String type;
    
   	public static SublayerModel parse(String json, String type) {
       	// Gson returns null for empty input, so json must hold an object, or the next line throws
       	// NullPointerException.
       	SublayerModel sublayerModel =  new Gson().fromJson(json, SublayerModel.class);
       	sublayerModel.type = type;
    	return sublayerModel;
   	}
    
    public class SublayerContent {
    	public boolean bold = false;
    	public boolean italic = false;
     	public boolean underline = false;
     	public String fontFamily;
     	public float fontSize;
     	public long timeUTC;
     	public String text;
     	public String format;
     	public String align;
     	public String fontColor = DEFAULT_TEXT_COLOR;
     	public boolean visible = false;
     	public float alpha;
     	/**
     	 * Transient, so Gson never fills it, and it must be assigned in code.
     	 */
     	public transient NumberExpression pageMatcher;
     	public String pagesRange;
     	public int startNumber;
     	public int offsetL;
     	public int offsetT;
     	public int offsetR;
     	public int offsetB;
     	public int rotation;
         public String prefix;
         public String suffix;
         public int digitCount;
    }
}
