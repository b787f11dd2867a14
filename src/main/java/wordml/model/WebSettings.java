/*
 * Builds the whole webSettings XML part. Output is the XML declaration and root element with its
 * namespaces, then optional divs, encoding, browser and file-saving flags, pixels per inch, target
 * screen size and the smart-tag setting, then the closing root tag. Unset values use sentinels set
 * in the constructor (OptionalBool.FALSE, -1, TargetScreenSize.NONE) and are skipped. The static
 * header is shared by all instances and written by toString, and isEmpty compares against it, so
 * isEmpty only matches a real header after some toString call. clone copies the scalar fields and
 * clones every div.
 */
package wordml.model;

import java.util.ArrayList;
import java.util.List;
import textutil.TextBuilderHelper;
import wordml.OptionalBool;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * WebSettings .
 * <p>
 * class WebSettings is</br>
 * the <w:webSettings> part.
 * 
 * [Member] List div, Encoding
 *  */
public class WebSettings {

  /**
   * Xml header. Set on every toString() and used by isEmpty().
   * */
	public static String header="";

  /**
   * Encoding.
   * */
	public String encoding;

 
	/**
	 * All eight flags start as FALSE in the constructor, and toString reads FALSE as leaving the
	 * element out.
	 */
	public OptionalBool optimizeForBrowser;
	public OptionalBool allowPNG;
	public OptionalBool doNotSaveAsSingleFile;
	public OptionalBool doNotOrganizeInFolder;
  
	public OptionalBool doNotUseLongFileNames;
	public OptionalBool doNotRelyOnCSS;

	public OptionalBool additionalSetting;
	public OptionalBool saveSmartTagsAsXml;

	 /**
	 * Pixels per inch; negative means not set.
	  *  *  */
	public int pixelsPerInch;
	
	
	 /**
	 * Target screen size.
	 *  */
	public TargetScreenSize targetScreenSz;

	
	/**
	 * Div list.
	 *  */
	public List<Div> divs;
	
	/**
	 * Sets every sentinel, so a new instance renders only the header and the closing tag; divs
	 * starts empty and encoding stays null.
	 */
	public WebSettings(){
		pixelsPerInch=-1;
		
		optimizeForBrowser=OptionalBool.FALSE;
		allowPNG=OptionalBool.FALSE;
		doNotSaveAsSingleFile=OptionalBool.FALSE;
		doNotOrganizeInFolder=OptionalBool.FALSE;
		doNotUseLongFileNames=OptionalBool.FALSE;
		doNotRelyOnCSS=OptionalBool.FALSE;
		additionalSetting=OptionalBool.FALSE;
		saveSmartTagsAsXml=OptionalBool.FALSE;
		targetScreenSz=TargetScreenSize.NONE;
		
		divs = new ArrayList<Div>();
	}

	
	/**
	 * Compares rendered text with the last header built plus the closing tag. header is empty
	 * until toString has run once, so before that only the bare closing tag counts as empty. A
	 * null argument throws NullPointerException.
	 */
	public static boolean isEmpty(String xml){

		if(xml.equals(header+"</w:webSettings>")){
			return true;
		}else{
			return false;
		}

	}
	
	  @Override
	  public String toString() {
		String ret="";

		// Rebuilt on each call and stored in the static field so that isEmpty, on any instance,
		// sees it; the value is the same every time.
		header = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
				+ "<w:webSettings xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\">";

		ret=header;
		// Children are wrapped in w:divs only when the list is non-empty.
		if(divs.size()>0){
			ret=TextBuilderHelper.concat(ret,"<w:divs>");
			for(int i=0; i<divs.size(); i++){
				ret=TextBuilderHelper.wrap(ret).append(divs.get(i).toString()).toString();
			}
			ret=TextBuilderHelper.concat(ret, "</w:divs>");
		}
		
		if(encoding!=null){
			ret=TextBuilderHelper.appendTo(encoding, TextBuilderHelper.builder(ret,"<w:encoding w:val=\""), "");
		}
		if(optimizeForBrowser!=OptionalBool.FALSE){
			if(optimizeForBrowser==OptionalBool.TRUE){
				ret=TextBuilderHelper.concat(ret,"<w:optimizeForBrowser/>");
			}else{
				ret=TextBuilderHelper.concat(ret,"<w:optimizeForBrowser w:val=\"0\"/>");
			}
		}
		if(additionalSetting!=OptionalBool.FALSE){
			if(additionalSetting==OptionalBool.TRUE){
				ret=TextBuilderHelper.concat(ret,"");
			}else{
				ret=TextBuilderHelper.concat(ret,"");
			}
		}
		if(allowPNG!=OptionalBool.FALSE){
			if(allowPNG==OptionalBool.TRUE){
				ret=TextBuilderHelper.concat(ret,"<w:allowPNG/>");
			}else{
				ret=TextBuilderHelper.concat(ret,"<w:allowPNG w:val=\"0\"/>");
			}
		}
		if(doNotRelyOnCSS!=OptionalBool.FALSE){
			if(doNotRelyOnCSS==OptionalBool.TRUE){
				ret=TextBuilderHelper.concat(ret,"<w:doNotRelyOnCSS/>");
			}else{
				ret=TextBuilderHelper.concat(ret,"<w:doNotRelyOnCSS w:val=\"0\"/>");
			}
		}
		if(doNotSaveAsSingleFile!=OptionalBool.FALSE){
			if(doNotSaveAsSingleFile==OptionalBool.TRUE){
				ret=TextBuilderHelper.concat(ret,"<w:doNotSaveAsSingleFile/>");
			}else{
				ret=TextBuilderHelper.concat(ret,"<w:doNotSaveAsSingleFile w:val=\"0\"/>");
			}
		}
		if(doNotOrganizeInFolder!=OptionalBool.FALSE){
			if(doNotOrganizeInFolder==OptionalBool.TRUE){
				ret=TextBuilderHelper.concat(ret,"<w:doNotOrganizeInFolder/>");
			}else{
				ret=TextBuilderHelper.concat(ret,"<w:doNotOrganizeInFolder w:val=\"0\"/>");
			}
		}
		if(doNotUseLongFileNames!=OptionalBool.FALSE){
			if(doNotUseLongFileNames==OptionalBool.TRUE){
				ret=TextBuilderHelper.concat(ret,"<w:doNotUseLongFileNames/>");
			}else{
				ret=TextBuilderHelper.concat(ret,"<w:doNotUseLongFileNames w:val=\"0\"/>");
			}
		}
		// A negative pixelsPerInch means not set; zero is still written.
		if(pixelsPerInch>=0) ret=TextBuilderHelper.appendNumber(TextBuilderHelper.builder(ret,"<w:pixelsPerInch w:val=\""),  pixelsPerInch, "");
		if(targetScreenSz!=TargetScreenSize.NONE){
			ret= TextBuilderHelper.appendText(TextBuilderHelper.builder(ret,"<w:targetScreenSz w:val=\"")
			,(targetScreenSz==TargetScreenSize.SIZE_1024x768?""
			:(targetScreenSz==TargetScreenSize.SIZE_1152x882?""
			:(targetScreenSz==TargetScreenSize.SIZE_1152x900?""
			:(targetScreenSz==TargetScreenSize.SIZE_1280x1024? ""
			:(targetScreenSz==TargetScreenSize.SIZE_1600x1200?""
			:(targetScreenSz==TargetScreenSize.SIZE_1800x1440?""
			:(targetScreenSz==TargetScreenSize.SIZE_1920x1200?""
			:(targetScreenSz==TargetScreenSize.SIZE_544x376?""
			:(targetScreenSz==TargetScreenSize.SIZE_640x480?""
			:(targetScreenSz==TargetScreenSize.SIZE_720x512?""
			:(targetScreenSz==TargetScreenSize.SIZE_800x600?""
			:"")))))))))))
			, "");
		}
		if(saveSmartTagsAsXml!=OptionalBool.FALSE){
			if(saveSmartTagsAsXml==OptionalBool.TRUE){
				ret=TextBuilderHelper.concat(ret,"<w:saveSmartTagsAsXml/>");
			}else{
				ret=TextBuilderHelper.concat(ret,"<w:saveSmartTagsAsXml w:val=\"0\"/>");
			}
		}
		// The closing tag is appended last, so a new instance renders exactly header plus this
		// tag, which is the case isEmpty detects.
		ret=TextBuilderHelper.concat(ret,"</w:webSettings>");
		return ret;
	  }
	  
	  @Override
	  public WebSettings clone() {
		  // Starting from a new instance gives the copy its own empty div list, and each div is
		  // then cloned into it. Flags, encoding, pixelsPerInch and targetScreenSz are assigned
		  // directly.
		  WebSettings webSettings = new WebSettings();
		  
		  webSettings.allowPNG=allowPNG;
		  
		  for(Div item : divs){
			  webSettings.divs.add(item.clone());
		  }
		  
		  webSettings.doNotOrganizeInFolder=doNotOrganizeInFolder;
		  webSettings.doNotRelyOnCSS=doNotRelyOnCSS;
		  webSettings.doNotSaveAsSingleFile=doNotSaveAsSingleFile;
		  webSettings.doNotUseLongFileNames=doNotUseLongFileNames;
		  webSettings.encoding=encoding;
		  webSettings.optimizeForBrowser=optimizeForBrowser;
		  webSettings.pixelsPerInch=pixelsPerInch;
		  webSettings.additionalSetting=additionalSetting;
		  webSettings.saveSmartTagsAsXml=saveSmartTagsAsXml;
		  webSettings.targetScreenSz=targetScreenSz;
		  
		  return webSettings;
	  }
}
