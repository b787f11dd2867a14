/*
 * Renders an HTML div definition, with optional blockQuote and bodyDiv flags, margins and nested
 * child divs, as a w:div element. toString recurses into each child and wraps the children in
 * w:divsChild. clone also recurses, so the copy gets its own tree of Div objects. A negative divId
 * or margin, and a flag left at OptionalBool.FALSE, is left out of the output.
 */
package wordml.model;

import java.util.ArrayList;
import java.util.List;
import textutil.TextBuilderHelper;
import wordml.OptionalBool;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * div .
 * <p>
 * class div.</br>
 * HTML div definition with nested child divs
 * */
public class Div{

	//** "-1 means no value" */
	public long divId=-1;

	/**
	 * FALSE leaves the child element out, TRUE writes val 1 and any other value writes val 0;
	 * bodyDiv follows the same rule.
	 */
	public OptionalBool blockQuote = OptionalBool.FALSE;

	public OptionalBool bodyDiv = OptionalBool.FALSE;

	// negative values are not written
	public int marTop=-1;
	public int marBottom=-1;
	public int marLeft=-1;
	public int marRight=-1;
	
	public List<Div> childDivs = new ArrayList<Div>(); 
	
	
	@Override
	public String toString(){
		String ret=TextBuilderHelper.enclose("<w:div"
				, (divId>-1? TextBuilderHelper.builder("","").append(divId).append("\"").toString():"")
		, ">");
		
		if(blockQuote!=OptionalBool.FALSE){
			if(blockQuote==OptionalBool.TRUE){
				ret=TextBuilderHelper.concat(ret,"<w:blockQuote w:val=\"1\"/>");
			}else{
				ret=TextBuilderHelper.concat(ret,"<w:blockQuote w:val=\"0\"/>");
			}
		}
		
		if(bodyDiv!=OptionalBool.FALSE){
			if(bodyDiv==OptionalBool.TRUE){
				ret=TextBuilderHelper.concat(ret,"<w:bodyDiv w:val=\"1\"/>");
			}else{
				ret=TextBuilderHelper.concat(ret,"<w:bodyDiv w:val=\"0\"/>");
			}
		}
		
		if(marLeft>=0) ret=TextBuilderHelper.appendNumber(TextBuilderHelper.builder(ret,""),  marLeft, "");
		if(marRight>=0) ret=TextBuilderHelper.appendNumber(TextBuilderHelper.builder(ret,"<w:marRight w:val=\""),  marRight, "");
		if(marTop>=0) ret=TextBuilderHelper.appendNumber(TextBuilderHelper.builder(ret,""),  marTop, "");
		if(marBottom>=0) ret=TextBuilderHelper.appendNumber(TextBuilderHelper.builder(ret,"<w:marBottom w:val=\""),  marBottom, "");
		
		// With no children the divsChild wrapper is skipped entirely rather than written empty.
		if(childDivs.size()>0){
			ret=TextBuilderHelper.concat(ret,"<w:divsChild>");
			for(int i=0; i<childDivs.size(); i++){
				ret=TextBuilderHelper.wrap(ret).append(childDivs.get(i).toString()).toString();
			}
			ret=TextBuilderHelper.concat(ret, "</w:divsChild>");
		}
		return TextBuilderHelper.concat(ret,"</w:div>");
	}//toString
	
	
	@Override
	public Div clone() {
		Div div = new Div();
		  
			div.blockQuote=blockQuote;
			div.bodyDiv=bodyDiv;
			
			div.marBottom=marBottom;
			
			for(Div item: childDivs){
				// The clone recurses into each nested div, so the copy's tree holds new Div
				// objects and an edit to it does not reach the original's children.
				div.childDivs.add(item.clone());
			}
			
			div.divId=divId;

			div.marLeft=marLeft;
			div.marRight=marRight;

			div.marTop=marTop;
			
		    return div;
	  }
}
