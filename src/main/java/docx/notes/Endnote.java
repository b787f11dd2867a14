/*
 * Models one endnote with an id, a type and ordered content, and writes it as a w:endnote element
 * whose children are each content entry's toString in list order.
 */
package docx.notes;

import docx.AttributeValues;

import wordml.model.CopyableContent;
import wordml.model.CommentContent;

import java.util.ArrayList;
import java.util.List;

public class Endnote {
	public long						id;
	public FootnoteType				type;
	public List<CommentContent>		content;

	public Endnote() {
		// Integer.MIN_VALUE means no id is written
		this.id = Integer.MIN_VALUE;
		this.type = FootnoteType.NONE;
		this.content = new ArrayList<CommentContent>();
	}

	@Override
	public String toString() {
		String val = "<w:endnote";
		if(this.type != FootnoteType.NONE) {
			val += " w:type=\"" + AttributeValues.of(this.type) + "\"";
		}
		// Any id above Integer.MIN_VALUE is written, so zero and negative ids still appear, e.g.
		// id -1 gives w:id="-1".
		if(this.id > Integer.MIN_VALUE) {
			val += " w:id=\"" + this.id + "\"";
		}
		val += ">";
		for(int i = 0; i < this.content.size(); i++) {
			// Null entries are skipped, so they leave no trace in the output.
			if(this.content.get(i) == null) {
				continue;
			}
			val += this.content.get(i).toString();
		}
		val += "</w:endnote>";
		return val;
	}

	/**
	 * Every content entry must be non-null and implement CopyableContent, or cloning fails.
	 */
	@Override
	public Endnote clone() {
		Endnote e = new Endnote();
		for(CommentContent cc : this.content) {
			e.content.add(((CopyableContent) cc).copy());
		}
		e.id = this.id;
		e.type = this.type;

		return e;
	}
}
