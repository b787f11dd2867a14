/*
 * Serializes its Font list as a standalone font table part, one w:font per entry in list order; an
 * empty list gives an empty w:fonts root.
 */
package docx.fonts;

import java.util.ArrayList;
import java.util.List;

public class FontTable {
	public List<Font> fonts;

	public FontTable() {
		this.fonts = new ArrayList<Font>();
	}

	/**
	 * Returns the live list, so fonts added through it are serialized later.
	 */
	public List<Font> getFonts() {
		return this.fonts;
	}

	@Override
	public String toString() {
		String val = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
		val += "<w:fonts xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\">";

		for(int i = 0; i < this.fonts.size(); i++) {
			val += this.fonts.get(i).toString();
		}

		val += "</w:fonts>";

		return val;
	}

	@Override
	public FontTable clone() {
		FontTable ft = new FontTable();

		for(Font f : this.fonts) {
			ft.fonts.add(f.clone());
		}

		return ft;
	}
}
