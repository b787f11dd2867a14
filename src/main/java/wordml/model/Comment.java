/*
 * Models one w:comment annotation: author, id and date come from Annotation, while initials and an
 * ordered list of content items belong to this class. toString writes the attributes into the
 * opening tag, then each content's own text, then the closing tag; clone copies the scalar fields
 * and rebuilds the content list.
 */
package wordml.model;

import java.util.ArrayList;
import java.util.List;
import textutil.TextBuilderHelper;
import wordml.DateFormatter;

/**
 * ISO/IEC 29500-1 :
 * [Member] <w:comment> comment ; Single annotation
 *  */
public class Comment extends Annotation {

	// Initials of the Person associated with this Comment
	public String initials;
	public List<CommentContent> contents=new ArrayList<CommentContent>();
	
	  @Override
	  public Comment clone() {
		  
		  Comment comment = new Comment();

			comment.author=author;
			comment.date=date;
			comment.id=id;
			comment.initials=initials;
			for(CommentContent item : contents){
				// Each item is cast to CopyableContent and its copy is added, so the clone gets
				// its own list filled with copies rather than the original list.
				comment.contents.add(((CopyableContent) item).copy()); 
			}

			return comment;
		  
	  }
	  
	  @Override
	  public String toString() {

			// <w:comment>
			String ret = "";
			if(author!=null) ret+=" w:author=\""+author+"";
			
			if(id>-1) ret+=""+id+"\"";
			if(date!=null) ret+=" w:date=\""+DateFormatter.format(date)+"\"";
			
			if(initials!=null) ret+=" w:initials=\""+initials+"";
			
			ret=TextBuilderHelper.enclose("<w:comment", ret, ">");
			for(int i=0; i<contents.size(); i++){
				if(contents.get(i)!=null) ret= TextBuilderHelper.wrap(ret).append(contents.get(i).toString()).toString();
			}
			ret=TextBuilderHelper.concat(ret, "</w:comment>");

			return ret;
		  
	  }
}
