package wordml.model;

import textutil.TextBuilderHelper;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * CompatSetting .
 * <p>
 * class CompatSetting is</br>
 * Compatibility Setting
 * <p>
 * contains three attributes
 * 
 * */
public class CompatSetting {

	/**
	 *	Name of a single compatibility setting
	 * */
	public String name;
	
	/**
	 *	Namespace * */
	public String uri;
	
	/**
	 *	Value to which the compatibility setting <name> shall be set. * */
	public String value;
	
	
  @Override
  public Object clone() {
	  	CompatSetting compatSetting = new CompatSetting(); 
	  	
	  	compatSetting.name=name;
	  	compatSetting.uri=uri;
	  	compatSetting.value=value;
		
		return compatSetting;
  }

  
  @Override
  public String toString() {

		// <w:compatSetting>
		String ret = "";
		if (name != null)
			ret += " w:name=\"" + name + "";
		if (uri != null)
			ret += " w:uri=\"" + uri + "";
		if (value != null)
			ret += " w:val=\"" + value + "";
		ret = TextBuilderHelper.enclose("<w:compatSetting", ret, "/>");

		return ret;
		  
  }
}
