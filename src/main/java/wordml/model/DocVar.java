package wordml.model;

import textutil.TextBuilderHelper;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * DocVar .
 * <p>
 * class DocVar is</br>
 * Document Variable Element
 * 
 * [Member] <w:docVar> DocVar
 *  */
public class DocVar {
	
	/**
	 * DocVar attr 1 (name)
	 *  * */
	public String name;
	
	/**
	 * DocVar attr 2 (val)
	 *  * */
	public String value;
	

	  @Override
	  public Object clone() {
		  DocVar docVar = new DocVar();
		  
		  docVar.name=name;
		  docVar.value=value;
		  
		  return docVar;
	  }
	  
	@Override
	public String toString(){
		String ret="";
		if(name!=null) ret=TextBuilderHelper.appendTo(name, TextBuilderHelper.builder("", " w:name=\""), "");
		if(value!=null) ret=TextBuilderHelper.appendTo(value, TextBuilderHelper.builder(ret, " w:val=\""), "");
		return TextBuilderHelper.enclose("<w:docVar", ret, "/>");
	}
}
