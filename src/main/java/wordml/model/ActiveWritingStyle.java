/*
 * Holds the proofing-tool settings of one activeWritingStyle element as public fields and renders
 * them as a single self-closing w:activeWritingStyle tag. Unset values are marked by null strings,
 * negative numbers or OptionalBool.FALSE, and toString leaves those attributes out. clone copies
 * all six fields into a new instance.
 */
package wordml.model;

import textutil.TextBuilderHelper;
import wordml.OptionalBool;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * activeWritingStyle .
 * <p>
 * class activeWritingStyle is</br>
 * Properties Associated With Proofing Tools for a Specific Language
 *  */
public class ActiveWritingStyle {	

	  /**
	   * attr. appName.
	   * * */
	public String appName;
	
	  /**
	   * attr. checkStyle
	   * * */
	public OptionalBool checkStyle=OptionalBool.FALSE;
	
	  /**
	   * attr. dllVersion.
	   * * */
	public int dllVersion=-1;
	
	  /**
	   * attr. lang
	   * * */
	public String lang;
	
    /**
   * attr. nlCheck.
   * * */
	public OptionalBool nlCheck=OptionalBool.FALSE;
	
    /**
   * attr. vendorID.
   * * */
	public int vendorID=-1;
	

  @Override
  public ActiveWritingStyle clone() {
	  ActiveWritingStyle activeWritingStyle = new ActiveWritingStyle(); 
	  
	  activeWritingStyle.appName=appName;
	  activeWritingStyle.checkStyle=checkStyle;
	  activeWritingStyle.dllVersion=dllVersion;
	  activeWritingStyle.lang=lang;
	  
	  activeWritingStyle.nlCheck=nlCheck;
	  activeWritingStyle.vendorID=vendorID;
	  
	  return activeWritingStyle;
  }


  @Override
  public String toString() {
  
		// <w:activeWritingStyle>
		String ret = "";
		if(lang!=null) ret+=" w:lang=\""+lang+"";
		
		if(vendorID>=0) ret+=" w:vendorID=\""+vendorID+"";
		if(dllVersion>=0) ret+=" w:dllVersion=\""+dllVersion+"";
		if(nlCheck!=OptionalBool.FALSE){
			if(nlCheck==OptionalBool.TRUE){
				ret=TextBuilderHelper.concat(ret," w:nlCheck=\"1\"");
			}else{
				ret=TextBuilderHelper.concat(ret," w:nlCheck=\"0\"");
			}
		}
		if(checkStyle!=OptionalBool.FALSE){
			if(checkStyle==OptionalBool.TRUE){
				ret=TextBuilderHelper.concat(ret," w:checkStyle=\"1\"");
			}else{
				ret=TextBuilderHelper.concat(ret," w:checkStyle=\"0\"");
			}
		}
		
		if(appName!=null) ret+=" w:appName=\""+appName+"";
		
		ret=TextBuilderHelper.enclose("<w:activeWritingStyle", ret, "/>");

		return ret;
	  }
}
