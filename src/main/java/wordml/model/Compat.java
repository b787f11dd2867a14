/*
 * Collects compatibility flags and custom compatSetting entries and renders them as one w:compat
 * element. Each true flag becomes an empty child element, written in a fixed order before the
 * settings, and each setting then adds its own toString text. clone copies the flags and clones
 * every setting into the new instance's list. isEmpty checks already rendered text against the
 * bare opening and closing tags to tell whether anything was written.
 */
package wordml.model;

import java.util.ArrayList;
import java.util.List;
import textutil.TextBuilderHelper;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * Compat .
 * <p>
 * class Compat is</br>
 * Compatibility Settings
 *  */
public class Compat {

	/**
	 * Element spaceForUL
	 * */
	public boolean spaceForUL;

	/**
	 * Element balanceSingleByteDoubleByteWidth
	 * */
	public boolean balanceSingleByteDoubleByteWidth;

	/**
	 * Element doNotLeaveBackslashAlone
	 * */
	public boolean doNotLeaveBackslashAlone;

	/**
	 * Element ulTrailSpace
	 * */
	public boolean ulTrailSpace;

	/**
	 * Element doNotExpandShiftReturn
	 * */
	public boolean doNotExpandShiftReturn;

	/**
	 * Element adjustLineHeightInTable
	 * */
	public boolean adjustLineHeightInTable;

	/**
	 * Element applyBreakingRules
	 * */
	public boolean applyBreakingRules;
	
	/**
	 * Element compatSetting
	 * 
	 * Compatibility Setting
	 * * */
	public List<CompatSetting> compatSettings;
	
	public Compat(){
		// The list starts empty rather than null, which toString and clone rely on when they
		// iterate it.
		compatSettings =new ArrayList<CompatSetting>();
	}
	
	/**
	 * Works on rendered XML, not on a Compat. It is true only for the opening and closing tags
	 * with nothing between them, which is what toString gives for a new Compat. A null argument
	 * throws NullPointerException.
	 */
	public static boolean isEmpty(String xml){
	
		 if(xml.equals("<w:compat></w:compat>")) return true;
		 else return false;
	}
	
	
	
	  @Override
	  public Compat clone() {
		  Compat compat = new Compat();
		  
		  compat.spaceForUL=spaceForUL;
		  compat.balanceSingleByteDoubleByteWidth=balanceSingleByteDoubleByteWidth;
		  compat.doNotLeaveBackslashAlone=doNotLeaveBackslashAlone;
		  compat.ulTrailSpace=ulTrailSpace;
		  compat.doNotExpandShiftReturn=doNotExpandShiftReturn;
		  compat.adjustLineHeightInTable=adjustLineHeightInTable;
		  compat.applyBreakingRules=applyBreakingRules;
		  for(CompatSetting item: compatSettings){
			  compat.compatSettings.add((CompatSetting) item.clone());
		  }
		  
		  return compat;
	  }
	  
	  @Override
	  public String toString() {
		  String ret="<w:compat>";
		  if(spaceForUL) ret=TextBuilderHelper.concat(ret, "<w:spaceForUL/>");
		  if(balanceSingleByteDoubleByteWidth) ret=TextBuilderHelper.concat(ret,"<w:balanceSingleByteDoubleByteWidth/>");
		  if(doNotLeaveBackslashAlone) ret=TextBuilderHelper.concat(ret,"<w:doNotLeaveBackslashAlone/>");
		  if(ulTrailSpace) ret=TextBuilderHelper.concat(ret,"<w:ulTrailSpace/>");
		  if(doNotExpandShiftReturn) ret=TextBuilderHelper.concat(ret,"<w:doNotExpandShiftReturn/>");
		  if(adjustLineHeightInTable) ret=TextBuilderHelper.concat(ret,"<w:adjustLineHeightInTable/>");
		  if(applyBreakingRules) ret=TextBuilderHelper.concat(ret,"<w:applyBreakingRules/>");

		  for(int i=0; i<compatSettings.size(); i++){
			  ret= TextBuilderHelper.wrap(ret).append(compatSettings.get(i).toString()).toString();
		  }
		  return TextBuilderHelper.concat(ret,"</w:compat>");
	  }
}
