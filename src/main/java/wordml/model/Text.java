package wordml.model;

import textutil.TextBuilderHelper;

/**
 * Description of Text.
 * Text content with an optional space preservation flag.
 *  */
public class Text implements CopyableElement {

	public String text;

	//** "Preserve Spaces within the Text Element" */
	public boolean preserveSpace;
	
	// default is true
	public Text(){
		preserveSpace=true;
	}

	@Override
	public CopyableElement copy() {
		Text ret = new Text();
		ret.preserveSpace = this.preserveSpace;
		ret.text = this.text;

		return ret;
	}
	
	@Override
	public String toString(){
		
		String ret="";
		if(text!=null){
			
			if(preserveSpace){
				ret=TextBuilderHelper.concat(ret,"");
			}
			
			StringBuilder builder=TextBuilderHelper.builder(ret,"");
			return TextBuilderHelper.appendTo(this.text, builder, "");
		}
		return ret;
	}
	
	
	public Text(String _text, boolean _preserveSpace){
		this.text = _text;
		this.preserveSpace = _preserveSpace;
	}

	
	  @Override
	  public Object clone() {
		  Text text = new Text();
		  
		  text.preserveSpace=preserveSpace;
		  text.text=this.text;
		  
		  return text;
	  }
}//public class Text
