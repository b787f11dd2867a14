/*
 * Models one footnote with an id, a type and ordered content, writing it as a w:footnote element
 * whose body is each non-null content entry's toString in list order.
 */
package docx.notes;

import docx.AttributeValues;

import wordml.model.CopyableContent;
import wordml.model.CommentContent;

import java.util.ArrayList;
import java.util.List;

public class Footnote {
	public long						id;
	public FootnoteType				type;
	public List<CommentContent>		content;

	public Footnote() {
		// Integer.MIN_VALUE means no id is written
		this.id = Integer.MIN_VALUE;
		this.type = FootnoteType.NONE;
		this.content = new ArrayList<CommentContent>();
	}

	@Override
	public String toString() {
		String val = "<w:footnote";
		if(this.type != FootnoteType.NONE) {
			val += " w:type=\"" + AttributeValues.of(this.type) + "\"";
		}
		// Ids above Integer.MIN_VALUE are written, including zero and negatives, e.g. id -1 gives
		// w:id="-1".
		if(this.id > Integer.MIN_VALUE) {
			val += " w:id=\"" + this.id + "\"";
		}
		val += ">";
		for(int i = 0; i < this.content.size(); i++) {
			if(this.content.get(i) == null) {
				continue;
			}
			val += this.content.get(i).toString();
		}
		val += "</w:footnote>";
		return val;
	}

	/**
	 * Every content entry must be non-null and implement CopyableContent, or cloning fails.
	 */
	@Override
	public Footnote clone() {
		Footnote f = new Footnote();
		for(CommentContent cc : this.content) {
			f.content.add(((CopyableContent) cc).copy());
		}
		// Content is copied first through CopyableContent.copy; id and type are plain values
		// copied afterwards.
		f.id = this.id;
		f.type = this.type;
		return f;
	}
}
